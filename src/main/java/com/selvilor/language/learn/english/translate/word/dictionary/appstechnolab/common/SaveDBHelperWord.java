/*
 * Saved words and saved sentences live in two tables of one SQLite database, and both tables have
 * the same six columns. insertWord and insertSentence open a writable handle into the shared db
 * field, write one row built from a SaveWorkModel, and close that handle again. The lookup methods
 * and getAllData take their own readable handle and leave it open. getAllData picks the table from
 * a string argument and turns each row back into a SaveWorkModel. onUpgrade drops both tables and
 * recreates them, so every saved row is lost on a version change.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class SaveDBHelperWord extends SQLiteOpenHelper {

    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "SaveWorkWordSentance.db";
    /**
     * Shared by the two insert methods: openDatabase must set it before the insert, and
     * closeDatabase closes it afterwards. The read methods declare a local db instead.
     */
    SQLiteDatabase db;
    String from = "";
    public static final String TABLEWORDSENTENCE = "TABLEWORDSENTENCE";
    public static final String TABLESENTENCE = "TABLESENTENCE";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_TYPE = "TYPE";
    public static final String COLUMN_WORDID = "WORDID";
    public static final String COLUMN_ENG = "ENGLISH";
    public static final String COLUMN_HINDI = "HINDI";
    public static final String COLUMN_MEANING = "MEANING";


    /**
     * SQLite assigns ID itself, so the insert methods never fill it in and getAllData never reads
     * it back.
     */
    public static final String CREATE_TABLE_WORD = "CREATE TABLE " + TABLEWORDSENTENCE + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_TYPE + " TEXT,"
            + COLUMN_WORDID + " INTEGER,"
            + COLUMN_ENG + " TEXT,"
            + COLUMN_HINDI + " TEXT,"
            + COLUMN_MEANING + " TEXT"
            + ")";
    public static final String CREATE_TABLE_SENTENCE = "CREATE TABLE " + TABLESENTENCE + "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_TYPE + " TEXT,"
            + COLUMN_WORDID + " INTEGER,"
            + COLUMN_ENG + " TEXT,"
            + COLUMN_HINDI + " TEXT,"
            + COLUMN_MEANING + " TEXT"
            + ")";


    public SaveDBHelperWord(Context context, String from) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.from = from;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs this only when the database file does not exist yet, and it
        // creates both tables in one pass.
        db.execSQL(CREATE_TABLE_WORD);
        db.execSQL(CREATE_TABLE_SENTENCE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older tables if existed
        String upgradeQuery = "DROP TABLE IF EXISTS " + TABLEWORDSENTENCE;
        db.execSQL(upgradeQuery);
        db.execSQL("DROP TABLE IF EXISTS " + TABLESENTENCE);

        // Create tables again
        onCreate(db);
    }


    public long insertWord(SaveWorkModel saveWorkModel) {
        openDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, saveWorkModel.getType());
        values.put(COLUMN_WORDID, saveWorkModel.getWordId());
        values.put(COLUMN_ENG, saveWorkModel.getEnglish());
        values.put(COLUMN_HINDI, saveWorkModel.getHindi());
        values.put(COLUMN_MEANING, saveWorkModel.getMeaning());
        // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails. The caller gets
        // that value unchanged.
        long value = db.insert(TABLEWORDSENTENCE, null, values);

        closeDatabase();
        return value;
    }

    public long insertSentence(SaveWorkModel saveWorkModel) {
        openDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_TYPE, saveWorkModel.getType());
        values.put(COLUMN_WORDID, saveWorkModel.getWordId());
        values.put(COLUMN_ENG, saveWorkModel.getEnglish());
        values.put(COLUMN_HINDI, saveWorkModel.getHindi());
        values.put(COLUMN_MEANING, saveWorkModel.getMeaning());
        long value = db.insert(TABLESENTENCE, null, values);

        closeDatabase();
        return value;
    }


    /**
     * Works as an existence test: it returns Id when some row's WORDID equals Id, and 0 otherwise.
     * For example, with stored WORDIDs 3 and 5, a call with 5 returns 5 and a call with 4 returns
     * 0. An Id of 0 can't be told apart from "not found".
     */
    public int getWordIdFromWord(int Id) {
        int id = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + COLUMN_WORDID + "  FROM  " + TABLEWORDSENTENCE + " WHERE " + COLUMN_WORDID + "= '" + Id + "'";
        Cursor c = db.rawQuery(query, null);

        // Duplicate matches all carry the same value, so keeping the last row gives the same
        // result as keeping the first.
        while (c.moveToNext()) {
            id = c.getInt(c.getColumnIndex(COLUMN_WORDID));
        }
        c.close();
        return id;
    }

    /**
     * Same existence test as getWordIdFromWord, run against the sentence table.
     */
    public int getWordIdFromSentence(int Id) {
        int id = 0;
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT " + COLUMN_WORDID + "  FROM  " + TABLESENTENCE + " WHERE " + COLUMN_WORDID + "= '" + Id + "'";
        Cursor c = db.rawQuery(query, null);

        while (c.moveToNext()) {
            id = c.getInt(c.getColumnIndex(COLUMN_WORDID));
        }
        c.close();
        return id;
    }


    /**
     * Uses only the parameter, not the field of the same name. Exactly "saveword" selects the word
     * table, and any other string selects the sentence table. A null argument throws
     * NullPointerException at equals.
     */
    public ArrayList<SaveWorkModel> getAllData(String from) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        ArrayList<SaveWorkModel> list = new ArrayList<SaveWorkModel>();

        String select_query;
        if (from.equals("saveword")) {
            select_query = "SELECT *  FROM " + TABLEWORDSENTENCE;
            cursor = db.rawQuery(select_query, null);
        } else {
            select_query = "SELECT *  FROM " + TABLESENTENCE;
            cursor = db.rawQuery(select_query, null);
        }

        // An empty table skips the loop and returns an empty list. The cursor starts before the
        // first row, so moveToNext runs once before each read.
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToNext();
                int wordid = cursor.getInt(cursor.getColumnIndex(COLUMN_WORDID));
                String type = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
                String eng = cursor.getString(cursor.getColumnIndex(COLUMN_ENG));
                String hin = cursor.getString(cursor.getColumnIndex(COLUMN_HINDI));
                String meaning = cursor.getString(cursor.getColumnIndex(COLUMN_MEANING));

                // Logs every row at error level, once per row.
                Log.e("AAA", "db : " + wordid + "type : " + eng);

                SaveWorkModel model = new SaveWorkModel();
                model.setType(type);
                model.setWordId(wordid);
                model.setEnglish(eng);
                model.setHindi(hin);
                model.setMeaning(meaning);
                list.add(model);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Assumes openDatabase ran first; otherwise db is null.
     */
    private void closeDatabase() {
        db.close();
    }

    public void openDatabase() {
        db = getWritableDatabase();
    }

}
