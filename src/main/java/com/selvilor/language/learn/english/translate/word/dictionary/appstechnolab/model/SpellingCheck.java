package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * Reply type of ApiInterface.getSpellCheck; no screen reads a field of it.
 */
public class SpellingCheck {
}
