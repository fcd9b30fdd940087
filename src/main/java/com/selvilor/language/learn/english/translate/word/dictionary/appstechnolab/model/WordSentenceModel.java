/*
 * Gson maps the words & sentences reply into a status, a message and a list of items; each item
 * holds an English and a Hindi word plus an English sentence, its Hindi form and a meaning line.
 * HistoryModel.Word extends the item type, so history pages reuse this mapping.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Words & sentences reply; status 1 means success.
 */
public class WordSentenceModel {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<DataModel> data = null;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataModel> getData() {
        return data;
    }

    /**
     * One item: a word with its sentence. The list travels to the fragments in a Bundle.
     */
    public static class DataModel implements Serializable {

        /**
         * Boxed Integer, unlike the int ids of the lesson models: a missing id stays null, and
         * unboxing it then throws.
         */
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
        /**
         * Text shown under Meaning on the sentence detail screen, as LearningTest's detail
         * assertion expects.
         */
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
