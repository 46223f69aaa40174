/*
 * Persisted recognition result holding text content, page count, creation time and file path,
 * stored in the ORMLite table ResultModel. ResultDbManager queries it through COLUMN_CREATE_TIME.
 */
package com.misaren.recognition.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "ResultModel")
public class ResultModel implements Serializable {
    public static final String COLUMN_CONTENT = "content";
    public static final String COLUMN_PAGES = "pages";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_CREATE_TIME = "createTime";

    /**
     * generatedId means the database assigns columId on insert, so new objects can leave it at 0.
     */
    @DatabaseField(generatedId = true)
    private int columId;
    @DatabaseField
    private String content;
    @DatabaseField
    private int pages;
    /**
     * createTime is the field ResultDbManager uses both for ordering and for exact lookup.
     */
    @DatabaseField
    private long createTime;
    @DatabaseField
    private String filePath;

    public int getColumId() {
        return columId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getPages() {
        return pages;
    }

    public void setColumId(int columId) {
        this.columId = columId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
