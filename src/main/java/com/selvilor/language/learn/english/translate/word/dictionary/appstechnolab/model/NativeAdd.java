package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * The "native_add" object of the splash response: a promoted app with the fields of
 * HomeExitModel. The splash stores it as JSON under the preference key "NATIVOBJ".
 */
public class NativeAdd extends HomeExitModel {
}
