/*
 * Passes database name, cursor factory and schema version straight to OrmLiteSqliteOpenHelper;
 * subclasses still supply the table creation and upgrade callbacks that helper leaves abstract.
 */
package com.misaren.recognition.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

/**
 * Base of the app's ORMLite database helpers.
 */
public abstract class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public BaseDatabaseHelper(Context context, String databaseName,
                              SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }
}
