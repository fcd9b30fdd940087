/*
 * Reads and writes rows of the lesson table, each holding a chapter id, an app id and a position,
 * through a SQLiteDatabase opened by LessonDataBaseHelper. The database field is set only by
 * readableData or writeableData, so any query or insert needs one of them first. getChapId,
 * getAllData and getRepeatedCount call readableData themselves. insertData and getAllData close
 * the database when they finish, so the next use has to open it again. writeableData reuses the
 * helper created by openDb or readableData.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonModel;

import java.util.ArrayList;

public class DBManager {
    /**
     * These table and column names must match the ones LessonDataBaseHelper.onCreate uses, because
     * every query here builds its SQL from them.
     */
    private static String table = "lesson";
    private static String colChapId = "colChapId";
    private static String colAppId = "colAppId";
    private static String colPosition = "colPosition";
    private static String selectPerticularId = "";

    private Context context;
    private SQLiteDatabase database;
    private LessonDataBaseHelper baseHelper;

    public DBManager(Context context) {
        this.context=context;
    }

    /**
     * Creates the helper only and leaves database as it was, so readableData or writeableData is
     * still needed before any query.
     */
    public DBManager openDb() throws SQLException {
        baseHelper = new LessonDataBaseHelper(context);
        return this;
    }

    /**
     * Returns a cursor over the position column of every row, already moved to the first row. On
     * an empty table moveToFirst returns false and the cursor stays before the first row. The
     * caller owns the cursor and must close it.
     */
    public Cursor getVisitedData() {
        String selectQuery = "SELECT " + colPosition+ " FROM " + table;

        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Needs a writable database from writeableData. Because it closes that database after the
     * insert, a second insert needs another writeableData call.
     */
    public void insertData(LessonModel lessonModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(colChapId, lessonModel.getId());
        contentValues.put(colAppId, lessonModel.getApp_id());
        contentValues.put(colPosition, lessonModel.getPosition());

        database.insert(table, null, contentValues);
        database.close();
    }


    public DBManager readableData() throws SQLException {
        baseHelper = new LessonDataBaseHelper(context);
        database = baseHelper.getReadableDatabase();
        return this;
    }


    /**
     * Because the filter is on colChapId itself, the result is chapId when a row exists and 0
     * when none does. For example, 7 present gives 7, and 7 absent gives 0. An id of 0 cannot be
     * told apart from "absent".
     */
    public  int getChapId(int chapId){
        readableData();
        int idDub=0;

        String selectQuery="SELECT "+colChapId +"  FROM  lesson WHERE colChapId= '"+chapId+"'";

        Cursor cursor=database.rawQuery(selectQuery,null);

        // When several rows match, the value from the last row read is kept, and every matching
        // row holds the same value.
        while (cursor.moveToNext()){
            idDub=cursor.getInt(cursor.getColumnIndex(colChapId));
        }
        cursor.close();

        return idDub;
    }


    public ArrayList<LessonModel> getAllData(int MenuId) {
        ArrayList<LessonModel> lessonList = new ArrayList<>();
        readableData();

        String select = "SELECT  *  FROM  lesson WHERE colAppId= '"+MenuId+"'";

        Cursor cursor = database.rawQuery(select, null);

        if (cursor.getCount()>0) {
            // The cursor starts before the first row, so calling moveToNext once per getCount pass
            // visits each row once. With no ORDER BY, the list follows the order SQLite returns.
            for (int i = 0; i < cursor.getCount(); i++) {

                cursor.moveToNext();
                int colChapId2=cursor.getInt(cursor.getColumnIndex(colChapId));
                int colAppId2=cursor.getInt(cursor.getColumnIndex(colAppId));
                int colPosition2=cursor.getInt(cursor.getColumnIndex(colPosition));
                lessonList.add(new LessonModel(colChapId2, colAppId2, colPosition2));
            }
        }
        cursor.close();
        closeDb();
        return lessonList;
    }


    public DBManager closeDb() throws SQLException {
        database.close();
        return this;
    }

    public DBManager writeableData() throws SQLException {
        // baseHelper must already exist from openDb or readableData; otherwise this throws a
        // NullPointerException.
        database = baseHelper.getWritableDatabase();
        return this;
    }

    /**
     * Counts the rows whose colAppId equals appId.
     */
    public int getRepeatedCount(int appId ) {
        readableData();
        String select = "SELECT " + colAppId +"  FROM " + table + " WHERE " + colAppId + " = " + appId;

        Cursor cursor = database.rawQuery(select, null);
        // getCount counts every matched row. For example, three inserts with app id 2 make
        // getRepeatedCount(2) return 3.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
