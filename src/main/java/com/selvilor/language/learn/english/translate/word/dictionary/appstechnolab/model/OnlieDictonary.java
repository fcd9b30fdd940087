/*
 * Parses the online dictionary reply into a bare list of strings; splitting each string into its
 * two sides is left to the caller.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Online dictionary reply. Each word is "hindi:english".
 */
public class OnlieDictonary {

    @SerializedName("words")
    @Expose
    private ArrayList<String> words = null;

    public ArrayList<String> getWords() {
        return words;
    }
}
