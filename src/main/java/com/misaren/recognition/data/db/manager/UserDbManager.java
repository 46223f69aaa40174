/*
 * Reads and writes UserModel rows by their userId column. save first looks up any stored row for
 * the same userId and carries its uid over before writing.
 */
package com.misaren.recognition.data.db.manager;

import android.content.Context;
import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.misaren.recognition.data.db.RecognitionDbHelper;
import com.misaren.recognition.data.model.UserModel;

import java.sql.SQLException;

public class UserDbManager {
    public static UserModel loadByUserId(Context context, String userId) {
        UserModel model = null;
        try {
            model = RecognitionDbHelper.getInstance(context).getDao(UserModel.class).queryBuilder()
                    .where().eq("userId", userId)
                    .queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static void save(Context context, UserModel model) {
        if (model == null) return;
        String userId = model.getUserId();
        // Models without a userId are dropped, since the lookup below needs one.
        if (TextUtils.isEmpty(userId)) return;
        try {
            Dao<UserModel, ?> dao = RecognitionDbHelper.getInstance(context).getDao(UserModel.class);
            UserModel last = dao.queryBuilder().where().eq("userId", userId)
                    .queryForFirst();
            if (last != null) {
                // Example: with a stored row for userId "u1" whose uid is 5, the incoming model
                // for "u1" is given uid 5 before the write.
                model.setUid(last.getUid());
            }
            dao.createOrUpdate(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
