/*
 * Plain mutable holder that a caller creates empty and fills through the setters, so any field
 * never set stays null, or 0 for wordId.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * A saved word or sentence as SaveDBHelperWord stores it. Plain holder with no Gson mapping.
 */
public class SaveWorkModel {

    private String type;
    private int wordId;
    private String english;
    private String hindi;
    private String meaning;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWordId() {
        return wordId;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getHindi() {
        return hindi;
    }

    public void setHindi(String hindi) {
        this.hindi = hindi;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }
}
