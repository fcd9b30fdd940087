/*
 * Immutable triple of ints built from one lesson database row: the constructor sets all three and
 * there is no setter, so an instance never changes after creation.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * A visited chapter as recorded in the lesson database: chapter id, day id and chapter number.
 */
public class LessonModel {

    private int id;
    private int app_id;
    private int position;

    public LessonModel(int id, int app_id, int position) {
        this.id = id;
        this.app_id = app_id;
        this.position = position;
    }

    public int getId() {
        return id;
    }

    public int getApp_id() {
        return app_id;
    }

    public int getPosition() {
        return position;
    }
}
