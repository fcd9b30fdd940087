/*
 * Gson maps the day-wise lessons reply into a message and a list of lesson days, each with an id,
 * a title and a chapter count.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Day-wise lessons reply.
 */
public class DayWiseResponseModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply carries no "data", so callers must check it before building the day
     * list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<DataModel> data = null;

    public String getMessage() {
        return message;
    }

    public ArrayList<DataModel> getData() {
        return data;
    }

    /**
     * One lesson day. id and count are primitive ints because they go into intents as int extras.
     */
    public static class DataModel {

        /**
         * A missing "id" leaves 0, the int default, so an absent id cannot be told apart from an
         * id of 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Number of chapters of the day.
         */
        @SerializedName("count")
        @Expose
        private int count;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getCount() {
            return count;
        }
    }
}
