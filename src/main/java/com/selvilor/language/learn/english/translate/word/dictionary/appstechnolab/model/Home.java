package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * One entry of the top-level "home" array (the app hub list); same fields as HomeExitModel.
 */
public class Home extends HomeExitModel {
}
