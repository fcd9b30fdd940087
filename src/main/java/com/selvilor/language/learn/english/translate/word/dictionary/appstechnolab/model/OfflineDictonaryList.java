/*
 * Combines three Gson-mapped strings for a downloadable dictionary with two screen-side flags;
 * both flags start false after parsing and change only through their setters.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downloadable dictionary. The downloaded and selected marks are set by the screen, not sent.
 */
public class OfflineDictonaryList {

    /**
     * Also the downloaded file's name, without ".sqlite".
     */
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("word")
    @Expose
    private String word;
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * Marks that this dictionary's file is already on the device; a freshly parsed list starts
     * with it false, so the screen must set it again after each fetch.
     */
    private boolean downlaod;
    private boolean selectedDataBased;

    public String getLanguage() {
        return language;
    }

    public String getWord() {
        return word;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDownlaod() {
        return downlaod;
    }

    public void setDownlaod(boolean downlaod) {
        this.downlaod = downlaod;
    }

    public boolean isSelectedDataBased() {
        return selectedDataBased;
    }

    public void setSelectedDataBased(boolean selectedDataBased) {
        this.selectedDataBased = selectedDataBased;
    }
}
