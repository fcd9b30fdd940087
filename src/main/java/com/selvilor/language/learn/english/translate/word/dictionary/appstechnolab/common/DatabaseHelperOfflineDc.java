/*
 * A SQLite store of offline dictionary names, kept in one table with an autoincrement id and a
 * name. insertDictionary opens the writable database and closes it afterwards, while
 * getAllDictionaries closes only its cursor. A name inserted twice gets two rows, because NAME has
 * no unique constraint.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Names of the offline dictionaries that were downloaded, one row each.
 */
public class DatabaseHelperOfflineDc extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "OfflineDictionary.db";
    public static final String TABLEDICTIONARY = "TABLEDICTIONARY";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_NAME = "NAME";

    public static final String CREATE_TABLE_DICTIONARY = "CREATE TABLE " + TABLEDICTIONARY + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_NAME + " TEXT"
            + ")";

    public DatabaseHelperOfflineDc(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_DICTIONARY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so every stored name is lost on upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + TABLEDICTIONARY);
        onCreate(db);
    }

    /**
     * Returns true when the row was written.
     */
    public boolean insertDictionary(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        long value = db.insert(TABLEDICTIONARY, null, values);
        db.close();
        // SQLiteDatabase.insert returns -1 on error and otherwise the new row id, so any id counts
        // as success.
        return value != -1;
    }

    /**
     * The stored names, in the order SQLite returns them.
     */
    public ArrayList<String> getAllDictionaries() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT " + COLUMN_NAME + " FROM " + TABLEDICTIONARY, null);
        while (cursor.moveToNext()) {
            // Index 0 is NAME, the only column selected.
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
