/*
 * Describes one entry of the reply's package_data list. Gson maps four JSON strings (full_url,
 * download, img and is_play_store), and SaveImageOffline is set through its setter.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageNameImageClass implements Serializable {

    @SerializedName("full_url")
    @Expose
    private String fullUrl;
    @SerializedName("download")
    @Expose
    private String download;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("is_play_store")
    @Expose
    private String isPlayStore;


    private String SaveImageOffline;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public void setIsPlayStore(String isPlayStore) {
        this.isPlayStore = isPlayStore;
    }

    public String getSaveImageOffline() {
        return SaveImageOffline;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        SaveImageOffline = saveImageOffline;
    }
}
