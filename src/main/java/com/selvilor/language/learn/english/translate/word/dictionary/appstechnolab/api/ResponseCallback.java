/*
 * Receives an endpoint's parsed body or its failure message, both typed as Object.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api;

public interface ResponseCallback {
    void ResponseSuccessCallBack(Object data);

    void ResponseFailCallBack(Object data);
}
