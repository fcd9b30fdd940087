/*
 * Holds one offline dictionary row, set once through the constructor; id is stored but has no
 * getter, so readers see only the word and its description.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * One row of a downloaded offline dictionary: toWord is the word, fromWord its description.
 */
public class OffLineTranslate {

    private int id;
    private String toWord;
    private String fromWord;

    public OffLineTranslate(int id, String toWord, String fromWord) {
        this.id = id;
        this.toWord = toWord;
        this.fromWord = fromWord;
    }

    public String getToWord() {
        return toWord;
    }

    public String getFromWord() {
        return fromWord;
    }
}
