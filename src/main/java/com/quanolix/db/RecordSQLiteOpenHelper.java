/*
 * Creates and opens the SQLite database records.db at schema version 1, with one table that stores
 * search history names under autoincrement ids.
 */
package com.quanolix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Search history database: table records(id, name).
 */
public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String NAME = "records.db";
    private static final int VERSION = 1;

    public RecordSQLiteOpenHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet, so changing this statement has no
        // effect on installs that already have the table.
        db.execSQL("create table records(id integer primary key autoincrement, name varchar(200))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
