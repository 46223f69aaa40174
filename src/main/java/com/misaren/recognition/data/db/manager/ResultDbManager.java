/*
 * Static queries and saves for ResultModel rows, each taking a DAO from the shared database
 * helper. Every SQLException is printed and swallowed, so the loaders return null on failure and
 * an empty list when nothing matches, while save fails silently.
 */
package com.misaren.recognition.data.db.manager;

import android.content.Context;

import com.misaren.recognition.data.db.RecognitionDbHelper;
import com.misaren.recognition.data.model.ResultModel;

import java.sql.SQLException;
import java.util.List;

public class ResultDbManager {
    public static List<ResultModel> loadAll(Context context) {
        List<ResultModel> models = null;
        try {
            // The false argument sorts createTime descending, so the newest result comes first.
            models = RecognitionDbHelper.getInstance(context).getDao(ResultModel.class).queryBuilder()
                    .orderBy(ResultModel.COLUMN_CREATE_TIME, false)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }

    public static List<ResultModel> loadByCreateTime(Context context, long createTime) {
        List<ResultModel> models = null;
        try {
            // Matches createTime exactly, so a value that differs by even one returns an empty
            // list.
            models = RecognitionDbHelper.getInstance(context).getDao(ResultModel.class)
                    .queryBuilder().where().eq(ResultModel.COLUMN_CREATE_TIME, createTime)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return models;
    }

    public static void save(Context context, ResultModel model) {
        if (model == null) return;
        try {
            // createOrUpdate inserts when no row has this model's columId and updates the row that
            // does; a new model left at columId 0 normally becomes an insert with a generated id.
            RecognitionDbHelper.getInstance(context).getDao(ResultModel.class).createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
