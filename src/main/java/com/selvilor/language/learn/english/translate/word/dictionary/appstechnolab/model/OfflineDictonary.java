/*
 * Gson maps the getDatabase reply into a response message and the list of dictionaries; data stays
 * null when the reply omits it, so callers check before listing.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of getDatabase: the offline dictionaries that can be downloaded.
 */
public class OfflineDictonary {

    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("data")
    @Expose
    private ArrayList<OfflineDictonaryList> data = null;

    public String getResponseMsg() {
        return responseMsg;
    }

    public ArrayList<OfflineDictonaryList> getData() {
        return data;
    }
}
