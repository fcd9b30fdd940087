package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the learning history (translatorHistory); status 1 means success.
 */
public class HistoryModel {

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
     * One item: the word fragment shows the word, the sentence fragment its sentence.
     */
    public static class Word {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("word_eng")
        @Expose
        private String wordEng;
        @SerializedName("word_hin")
        @Expose
        private String wordHin;
        @SerializedName("sent_eng")
        @Expose
        private String sentEng;
        @SerializedName("sent_hin")
        @Expose
        private String sentHin;
        @SerializedName("sent_mean")
        @Expose
        private String sentMean;

        public Integer getId() {
            return id;
        }

        public String getWordEng() {
            return wordEng;
        }

        public String getWordHin() {
            return wordHin;
        }

        public String getSentEng() {
            return sentEng;
        }

        public String getSentHin() {
            return sentHin;
        }

        public String getSentMean() {
            return sentMean;
        }
    }
}
