/*
 * Static read/write helpers over one private SharedPreferences file named "EnglishHindiTranslato",
 * reached through the application context. Each getter has its own default: the developer_name
 * string resource, an empty string, false, or 1. Writes use apply, which updates memory at once
 * and saves to disk in the background.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.EnglishHindiTranslato;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;

public class SharedPrefrencesData {

    /**
     * Every method comes through here, so all keys share one preferences file.
     */
    private static SharedPreferences get() {
        return EnglishHindiTranslato.getAppContext().getSharedPreferences("EnglishHindiTranslato", Context.MODE_PRIVATE);
    }

    public static String getStringName(String key) {
        // A missing key returns the developer_name string resource, not null.
        return get().getString(key, EnglishHindiTranslato.getAppContext().getString(R.string.developer_name));
    }

    public static void SetStringName(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static boolean getBoolenValue(String key) {
        return get().getBoolean(key, false);
    }

    public static void setBoolenValue(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    public static String getLng(String key) {
        return get().getString(key, "");
    }

    public static void SetLngl(String key, String value) {
        get().edit().putString(key, value).apply();
    }

    public static void setInteger(String key, int value) {
        get().edit().putInt(key, value).apply();
    }

    public static int getInteger(String key) {
        // A key that was never set reads as 1, not 0.
        return get().getInt(key, 1);
    }

}
