/*
 * Holds one ad placement as Gson fills it: six string fields with getters and no setters, so code
 * outside Gson only reads them.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of the "adid" array: an ad placement. account_type and add_size are numbers sent as
 * text; the splash parses them with Integer.parseInt.
 */
public class AdsDataModelClass implements Serializable {

    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("add_type")
    @Expose
    private String addType;
    /**
     * Kept as a String, so parsing accepts any text here; a value that is not a whole number fails
     * only later, when a caller passes it to Integer.parseInt.
     */
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("account_no")
    @Expose
    private String accountNo;
    @SerializedName("add_size")
    @Expose
    private String addSize;

    public String getKey() {
        return key;
    }

    public String getAddType() {
        return addType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAddSize() {
        return addSize;
    }
}
