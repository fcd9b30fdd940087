package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * Reply type of ApiInterface.getTranslation; no screen reads a field of it.
 */
public class TranslatedText {
}
