/*
 * Holds one developer name parsed by Gson; there is only a getter, so entries are read-only after
 * parsing.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "dev_data" array: a store developer name used by the More apps rotation.
 */
public class DevloModel implements Serializable {

    @SerializedName("dev_name")
    @Expose
    private String devName;

    public String getDevName() {
        return devName;
    }
}
