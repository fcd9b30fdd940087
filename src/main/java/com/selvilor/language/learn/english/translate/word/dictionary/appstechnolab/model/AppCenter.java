package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model;

/**
 * One entry of the "app_center" array; same fields as HomeExitModel.
 */
public class AppCenter extends HomeExitModel {
}
