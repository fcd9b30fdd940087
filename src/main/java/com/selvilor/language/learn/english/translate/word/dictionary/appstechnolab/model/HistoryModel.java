/*
 * Gson maps one history page into a status and a list of dates; each date holds its learned items,
 * which reuse the words & sentences item type, so both history tabs read the same objects.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the learning history (translatorHistory); status 1 means success.
 */
public class HistoryModel {

    /**
     * Boxed, so it is null when "status" is missing, and unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public Integer getStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * The items of one date.
     */
    public static class Data {

        @SerializedName("date")
        @Expose
        private String date;
        /**
         * Null when a date has no "words" key, so a loop over one date's items must check for it
         * first.
         */
        @SerializedName("words")
        @Expose
        private ArrayList<Word> words = null;

        public String getDate() {
            return date;
        }

        public ArrayList<Word> getWords() {
            return words;
        }
    }

    /**
     * One item, the same as a words & sentences item: the word fragment shows the word, the
     * sentence fragment its sentence.
     */
    public static class Word extends WordSentenceModel.DataModel {
    }
}
