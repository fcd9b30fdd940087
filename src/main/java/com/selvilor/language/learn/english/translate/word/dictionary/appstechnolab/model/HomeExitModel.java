/*
 * Gson parses three strings describing one promoted app into this class; Home, AppCenter and
 * NativeAdd add no fields, so all four JSON entry kinds share this mapping and these getters.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One promoted app: its name, its icon URL and its package name (app_url), which follows
 * Constants.PLAYSTORE_URL in the store link. Home, AppCenter and NativeAdd carry the same fields.
 */
public class HomeExitModel implements Serializable {

    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("app_url")
    @Expose
    private String appUrl;
    @SerializedName("app_img")
    @Expose
    private String appImg;

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppImg() {
        return appImg;
    }
}
