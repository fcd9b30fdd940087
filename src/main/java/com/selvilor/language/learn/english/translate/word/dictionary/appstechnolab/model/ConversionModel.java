/*
 * Gson maps the conversations reply into a status, a message and a list of conversations; each
 * conversation holds a title, a level, the partner's name and four line lists, English and Hindi,
 * for the user and for the partner.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Conversations reply; status 1 means success.
 */
public class ConversionModel {

    /**
     * Boxed, so it is null when the reply omits "status"; comparing it with 1 by unboxing then
     * throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no conversations under "data" or sends null, so a caller of getData
     * must check before iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One conversation. The four line lists travel to ChatActivity as Serializable extras.
     */
    public static class Data {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("friend_name")
        @Expose
        private String friendName;
        /**
         * Line i of this list is shown with line i of the matching Hindi list, so an index means
         * the same exchange in all four lists; each list is null if its key is missing.
         */
        @SerializedName("my_english_messages")
        @Expose
        private ArrayList<String> myEnglishMessages = null;
        @SerializedName("my_hindi_messages")
        @Expose
        private ArrayList<String> myHindiMessages = null;
        @SerializedName("friend_english_messages")
        @Expose
        private ArrayList<String> friendEnglishMessages = null;
        @SerializedName("friend_hindi_messages")
        @Expose
        private ArrayList<String> friendHindiMessages = null;

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public String getFriendName() {
            return friendName;
        }

        public ArrayList<String> getMyEnglishMessages() {
            return myEnglishMessages;
        }

        public ArrayList<String> getMyHindiMessages() {
            return myHindiMessages;
        }

        public ArrayList<String> getFriendEnglishMessages() {
            return friendEnglishMessages;
        }

        public ArrayList<String> getFriendHindiMessages() {
            return friendHindiMessages;
        }
    }
}
