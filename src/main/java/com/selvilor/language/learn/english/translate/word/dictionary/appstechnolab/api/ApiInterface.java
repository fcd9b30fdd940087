/*
 * Declares the backend endpoints for Retrofit, each returning a Call of the model Gson parses from
 * the reply. Fixed paths resolve against the base address that the ApiClient constructor decrypts.
 * Methods marked @Url take their whole address per call. Form-encoded POSTs send their arguments
 * as fields, and every request also carries the interceptor's headers.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.ConversionModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DayWiseResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HistoryModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OfflineDictonary;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OnlieDictonary;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SpellingCheck;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.TranslatedText;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * The three parameters are added to the URL query string. Apart from that, the POST carries no
     * body.
     */
    @POST("api/v1.5/tr.json/translate")
    Call<TranslatedText> getTranslation(@Query("key") String key, @Query("text") String text, @Query("lang") String lang);

    /**
     * The caller passes the address; an absolute URL overrides the base address.
     */
    @GET
    Call<OnlieDictonary> getOnlieDictonaryCall(@Url String url);

    /**
     * Has no parameters, so the request is a POST with an empty body; the interceptor's headers
     * are its only input.
     */
    @POST("getDatabase")
    Call<OfflineDictonary> getDatabase();

    @FormUrlEncoded
    @POST("spell_check")
    Call<SpellingCheck> getSpellCheck(@Field("spell") String spell);

    @GET
    Call<AppsAdListDataResponse> getSplashMoreApp(@Url String url);

    @GET()
    Call<DayWiseResponseModel> getDayWise(@Url String url);

    @GET
    Call<LessonResponseModel> getDayWiseLesson(@Url String url);

    @GET
    Call<VocabularyResponseModel> getVocabulary(@Url String url);

    @GET()
    Call<ConversionModel> getConversion(@Url String url);

    @GET()
    Call<WordSentenceModel> getWordSent(@Url String url);

    /**
     * Both ints are sent as form fields, written as their decimal text.
     */
    @FormUrlEncoded
    @POST("translatorHistory")
    Call<HistoryModel> getHistory(@Field("limit") int limit, @Field("offset") int offset);


}
