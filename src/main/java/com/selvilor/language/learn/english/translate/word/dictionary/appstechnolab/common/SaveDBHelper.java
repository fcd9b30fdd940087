/*
 * A SQLite store of translate history, kept in one table with an autoincrement id and the text on
 * each side. getAllData reads every row into a TranslateSaveData and passes the id as a string.
 * DeleteRecord matches that string against ID, and DeleteAllRecord empties the table. The delete
 * methods close the database after use, while the read closes only its cursor.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.TranslateSaveData;

import java.util.ArrayList;

/**
 * Stores the translate history: one row per translation, its first-language and second-language
 * text.
 */
public class SaveDBHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "TranslateHistory.db";
    public static final String TABLETRANSLATE = "TABLETRANSLATE";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_FIRSTLNG = "FIRSTLNG";
    public static final String COLUMN_SECONDLNG = "SECONDLNG";

    public static final String CREATE_TABLE_TRANSLATE = "CREATE TABLE " + TABLETRANSLATE + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_FIRSTLNG + " TEXT,"
            + COLUMN_SECONDLNG + " TEXT"
            + ")";

    public SaveDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_TRANSLATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table together with its history and recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLETRANSLATE);
        onCreate(db);
    }

    /**
     * Every row, in the order SQLite returns them. An empty table gives an empty list.
     */
    public ArrayList<TranslateSaveData> getAllData() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<TranslateSaveData> list = new ArrayList<TranslateSaveData>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLETRANSLATE, null);
        while (cursor.moveToNext()) {
            // Columns are found by name, so this works whatever order SELECT * returns them in;
            // the integer id is read as text.
            String id = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
            String first = cursor.getString(cursor.getColumnIndex(COLUMN_FIRSTLNG));
            String second = cursor.getString(cursor.getColumnIndex(COLUMN_SECONDLNG));
            list.add(new TranslateSaveData(id, first, second));
        }
        cursor.close();
        return list;
    }

    public void DeleteRecord(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The id is bound as an argument, and an id that matches no row deletes nothing.
        db.delete(TABLETRANSLATE, COLUMN_ID + " = ?", new String[]{id});
        db.close();
    }

    public void DeleteAllRecord() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row; the AUTOINCREMENT counter is not reset, so new
        // ids keep rising from where they were.
        db.delete(TABLETRANSLATE, null, null);
        db.close();
    }
}
