/*
 * Describes one image or video file for the ORMLite table MediaModel, identified by its path, with
 * an upload status and file metadata. The COLUMN_ constants repeat the persisted field names for
 * use in queries. Only fields marked @DatabaseField are stored, so originalPos lives only in
 * memory.
 */
package com.misaren.recognition.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "MediaModel")
public class MediaModel extends BaseBean {
    /**
     * The path is the id column, so two rows can never share one path.
     */
    public final static String COLUMN_ID = "originalPath";
    public final static String COLUMN_STATUS = "status";
    public final static String COLUMN_DATE = "createDate";
    public final static String COLUMN_HEIGHT = "height";
    public final static String COLUMN_WIDTH = "width";
    public final static String COLUMN_SIZE = "size";
    public final static String COLUMN_LO = "longitude";
    public final static String COLUMN_LA = "latitude";
    public final static String COLUMN_ORIENTATION = "orientation";

    /**
     * 位图路径, 唯一指定位图/视频.
     */
    @DatabaseField(id = true)
    private String originalPath;

    /**
     * 上传状态
     */
    @DatabaseField
    private int status;

    private int originalPos;

    /**
     * 媒体文件相关信息
     * mediaType:位图/视频
     * createDate：文件创建时间
     * width：位图/视频宽度
     * height：位图/视频高度
     * latitude：纬度
     * longitude：经度
     * orientation：位图/视频方向
     * size：位图/视频文件大小
     */
    @DatabaseField
    private long createDate;

    /**
     * mediaType is plain text, so whatever string is set is stored as given.
     */
    @DatabaseField
    private String mediaType;

    @DatabaseField
    private int width;
    @DatabaseField
    private int height;
    @DatabaseField
    private int orientation;
    @DatabaseField
    private double size;

    @DatabaseField
    private double longitude;

    @DatabaseField
    private double latitude;

    /**
     * No-argument constructor that ORMLite needs to build objects from rows it reads.
     */
    public MediaModel() {
        super();
    }


    /**
     * Sets only path and status; e.g. new MediaModel("/a.jpg", 1) leaves width, height, size and
     * createDate at 0 and mediaType null.
     */
    public MediaModel( String path, int status) {
        this.originalPath = path;
        this.status = status;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getHeight() {
        return height;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public int getOriginalPos() {
        return originalPos;
    }

    public double getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getWidth() {
        return width;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setOriginalPos(int originalPos) {
        this.originalPos = originalPos;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
