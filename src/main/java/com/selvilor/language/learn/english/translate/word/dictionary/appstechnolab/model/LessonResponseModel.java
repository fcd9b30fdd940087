/*
 * Gson maps the chapters reply into a status, a message and a list of chapters; each chapter
 * points back to its day through appId and carries its text as HTML.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Chapters of one lesson day; status 1 means success.
 */
public class LessonResponseModel {

    /**
     * Boxed, so a missing "status" reads as null and unboxing it throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * ArrayList is itself Serializable, and so is each ResponseDataModel, so the whole list can go
     * into one intent extra; it is null when the reply has no data.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<ResponseDataModel> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ResponseDataModel> getData() {
        return data;
    }

    /**
     * One chapter; the list travels to LessonChapterDetailActivity as a Serializable extra.
     */
    public static class ResponseDataModel implements Serializable {

        /**
         * Primitive, so a missing key reads as 0 rather than null.
         */
        @SerializedName("id")
        @Expose
        private int id;
        /**
         * The id of the day the chapter belongs to.
         */
        @SerializedName("app_id")
        @Expose
        private int appId;
        /**
         * One-based chapter number within its day.
         */
        @SerializedName("position")
        @Expose
        private int position;
        /**
         * HTML text of the chapter.
         */
        @SerializedName("description")
        @Expose
        private String description;

        public int getId() {
            return id;
        }

        public int getAppId() {
            return appId;
        }

        public int getPosition() {
            return position;
        }

        public String getDescription() {
            return description;
        }
    }
}
