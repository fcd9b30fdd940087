/*
 * Models a vocabulary reply as Gson maps it: a status, a message and a data list of VocabDataModel
 * entries. Each entry has an id, titles under title_eng and title_hindi, and a vocability_data
 * list of VocabilityDataModel items, each with id, v_id, word_hindi and word_eng. Reaching a word
 * means walking data and then each entry's getVocabilityData list. Any of these lists is null when
 * its key is missing from the JSON.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VocabularyResponseModel implements Serializable {


    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private ArrayList<VocabDataModel> data = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<VocabDataModel> getData() {
        return data;
    }

    public void setData(ArrayList<VocabDataModel> data) {
        this.data = data;
    }

    /**
     * As an inner rather than static class, it can be created from outside only as response.new
     * VocabDataModel(). Java serialization also writes the enclosing VocabularyResponseModel along
     * with it.
     */
    public class VocabDataModel implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title_eng")
        @Expose
        private String titleEng;
        @SerializedName("title_hindi")
        @Expose
        private String titleHindi;
        @SerializedName("vocability_data")
        @Expose
        private ArrayList<VocabilityDataModel> vocabilityData = null;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitleHindi() {
            return titleHindi;
        }

        public void setTitleHindi(String titleHindi) {
            this.titleHindi = titleHindi;
        }

        public String getTitleEng() {
            return titleEng;
        }

        public void setTitleEng(String titleEng) {
            this.titleEng = titleEng;
        }

        public ArrayList<VocabilityDataModel> getVocabilityData() {
            return vocabilityData;
        }

        public void setVocabilityData(ArrayList<VocabilityDataModel> vocabilityData) {
            this.vocabilityData = vocabilityData;
        }
    }


    /**
     * The same inner-class rule applies here. Items of this class sit inside an entry's
     * vocability_data list.
     */
    public class VocabilityDataModel implements Serializable {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("v_id")
        @Expose
        private Integer vId;
        @SerializedName("word_hindi")
        @Expose
        private String wordHindi;
        @SerializedName("word_eng")
        @Expose
        private String wordEng;


        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getVId() {
            return vId;
        }

        public void setVId(Integer vId) {
            this.vId = vId;
        }

        public String getWordHindi() {
            return wordHindi;
        }

        public void setWordHindi(String wordHindi) {
            this.wordHindi = wordHindi;
        }

        public String getWordEng() {
            return wordEng;
        }

        public void setWordEng(String wordEng) {
            this.wordEng = wordEng;
        }

    }

}
