/*
 * Holds a language's display name, language code and an int icon value together. Being
 * Serializable, instances can be put into Intent or Bundle extras.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import java.io.Serializable;

public class SelectLanguage implements Serializable {

    private String LanguageName;
    private String LngCode;
    private int Icon;

    public SelectLanguage(String LanguageName, String LngCode, int Icon) {
        this.LanguageName = LanguageName;
        this.LngCode = LngCode;
        this.Icon = Icon;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String languageName) {
        LanguageName = languageName;
    }

    public String getLngCode() {
        return LngCode;
    }

    public void setLngCode(String lngCode) {
        LngCode = lngCode;
    }

    public int getIcon() {
        return Icon;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }
}
