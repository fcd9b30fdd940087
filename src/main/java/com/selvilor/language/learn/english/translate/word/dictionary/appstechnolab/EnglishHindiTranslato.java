package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the helpers that have no other, such as
 * SharedPrefrencesData.
 */
public class EnglishHindiTranslato extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
