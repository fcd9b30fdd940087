/*
 * Plain Serializable holder for an id and two strings named FirstLng and SecondLng; nothing here
 * checks or changes them.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

import java.io.Serializable;

public class TranslateSaveData implements Serializable {

    private String FirstLng;
    private String SecondLng;
    private String Id;


    /**
     * The arguments come in the order id, first, second, which differs from the field order, so
     * swapped string arguments still compile.
     */
    public TranslateSaveData(String id, String firstLng, String secondLng) {
        Id = id;
        FirstLng = firstLng;
        SecondLng = secondLng;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFirstLng() {
        return FirstLng;
    }

    public void setFirstLng(String firstLng) {
        FirstLng = firstLng;
    }

    public String getSecondLng() {
        return SecondLng;
    }

    public void setSecondLng(String secondLng) {
        SecondLng = secondLng;
    }

}
