/*
 * Creates and versions the LessonDetail.db SQLite file that DBManager uses. It holds one table,
 * lesson, with an autoincrement Id and three required integer columns.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LessonDataBaseHelper extends SQLiteOpenHelper {

    private static String database = "LessonDetail.db";
    private static String table = "lesson";
    private static String colChapId = "colChapId";
    private static String colAppId = "colAppId";
    private static String colPosition = "colPosition";
    private static String createTable = "CREATE TABLE lesson(Id INTEGER PRIMARY KEY AUTOINCREMENT,lesson_id INT NOT NULL,app_id INT NOT NULL,position INT NOT NULL)";

    public LessonDataBaseHelper(Context context) {
        // The version passed here is 1. Raising it makes SQLiteOpenHelper call onUpgrade on an
        // existing database.
        super(context, database, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE " + table + "(Id INTEGER PRIMARY KEY AUTOINCREMENT," + colChapId + " INT NOT NULL," + colAppId + " INT NOT NULL,"+ colPosition + " INT NOT NULL)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // An upgrade drops the table together with all its rows, and onCreate then rebuilds it
        // empty.
        db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);

    }
}
