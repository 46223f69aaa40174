/*
 * Opens the app's SQLite database "Recognition.db" through one shared ORMLite helper and creates
 * the UserModel and ResultModel tables in it. Callers get the helper from getInstance and then ask
 * it for DAOs, as the db managers do. The first getInstance call fixes the context the helper
 * keeps.
 */
package com.misaren.recognition.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.misaren.recognition.base.BaseDatabaseHelper;
import com.misaren.recognition.data.model.ResultModel;
import com.misaren.recognition.data.model.UserModel;

import java.sql.SQLException;

public class RecognitionDbHelper extends BaseDatabaseHelper {
    private static volatile RecognitionDbHelper instance;

    /**
     * 数据库初始化
     */
    private RecognitionDbHelper(Context context) {
        // Schema version 1 is passed here; the platform compares it with the stored version to
        // decide whether onCreate or onUpgrade runs.
        super(context, "Recognition.db", null, 1);
    }

    /**
     * 数据库单例
     */
    public synchronized static BaseDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the long-lived singleton does not hold a
            // caller's activity; the context given on later calls is ignored.
            instance = new RecognitionDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in this order; if the first throws, the exception is only printed
            // and the second is not attempted.
            TableUtils.createTable(connectionSource, UserModel.class);
            TableUtils.createTable(connectionSource, ResultModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only an oldVersion below 1 leads to table creation; any other upgrade leaves the schema
        // as it is.
        if (oldVersion < 1) {
            try {
                TableUtils.createTable(connectionSource, UserModel.class);
                TableUtils.createTable(connectionSource, ResultModel.class);
                onCreate(database, connectionSource);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
