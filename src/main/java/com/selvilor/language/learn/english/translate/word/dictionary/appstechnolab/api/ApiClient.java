/*
 * Builds the app's Retrofit access to its backend and offers one method per endpoint. Each method
 * queues the request asynchronously and reports the result through a ResponseCallback. The
 * constructor sets up OkHttp with body logging, timeouts and a header interceptor, chooses one of
 * two encrypted base addresses from its api argument, decrypts it with decrypttion and creates the
 * ApiInterface proxy. When decryption fails, decrypttion falls back to an address from a JSON
 * setting in assets. Each endpoint method depends on the proxy made during construction.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.api;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.EnglishHindiTranslato;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.AppsAdListDataResponse;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.ConversionModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DayWiseResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HistoryModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OfflineDictonary;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OnlieDictonary;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SpellingCheck;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Created at the end of the constructor; every endpoint method calls through this proxy.
     */
    private ApiInterface apiInterface;
    /**
     * Static, so each new ApiClient overwrites it. Each client still keeps its own apiInterface,
     * which stays tied to the Retrofit instance it was created from.
     */
    private static Retrofit retrofit;
    /**
     * AES accepts only 16, 24 or 32 key bytes in UTF-8; any other length makes decryption fail,
     * and decrypttion then answers from the setting.
     */
    private final static String key = "YOUR_AES_KEY_HERE";
    /**
     * CBC needs a 16-byte IV. This string has 16 ASCII characters, so its UTF-8 encoding gives
     * exactly 16 bytes.
     */
    private final static String initVector = "encryptionIntVec";
    /**
     * The encrypted default base address, used unless api equals "AppsApi" in any letter case.
     */
    private String baseURLsDb = "r38UhgtYzX2ouhycTbSmFA5khHjFuU08Sf1n2Vd4phVy4dTr5MS9LfABNVo/cKmPhHQEp5TwPhZOfqD3cCK36XEV2Wza8Lb3qB0j0V58mB8=";
    /**
     * The encrypted base address for "AppsApi" clients; the constructor copies it over baseURLsDb
     * in that case.
     */
    private String baseURLHistory = "4BCxl144rGnvc72iDG/yTZuRpICqLlBesvtaGw4CJuJjw0Y23rLxwVNuoFcO3S5d";

    /**
     * token may be null, in which case only the key header is sent. A null api throws at the
     * equalsIgnoreCase check.
     */
    public ApiClient(final String token, String api) {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the full request and response bodies of every call.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
        // The logger is added before the header interceptor, so it runs first and the requests it
        // logs do not show the key or token headers.
        httpClient.addInterceptor(logging);
        // A call that exceeds 10 s to connect or 30 s between reads ends in the callback's
        // onFailure.
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(10, TimeUnit.SECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = null;
                // token is fixed for the client's lifetime; it is captured once and checked again
                // on every request.
                if (token != null) {
                    request = original.newBuilder()
                            .addHeader("key", "YOUR_API_KEY_HERE")
                            .addHeader("token", token)
                            .build();
                } else {
                    request = original.newBuilder()
                            .addHeader("key", "YOUR_API_KEY_HERE")
                            .build();
                }
                return chain.proceed(request);
            }
        });

        // Lenient parsing lets Gson accept loosely formed JSON, such as unquoted names or
        // single-quoted strings, instead of failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = httpClient.build();

        // Because the comparison ignores case, "appsapi" also selects the history address.
        if (api.equalsIgnoreCase("AppsApi")) {
            baseURLsDb = baseURLHistory;


        }
        // If decryption fails, the setting's address is used; if that is missing too, baseUrl
        // receives null and the builder throws. The URL must end in "/" for Retrofit to accept it.
        retrofit = new Retrofit.Builder()
                .baseUrl(decrypttion(baseURLsDb))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build();

        apiInterface = retrofit.create(ApiInterface.class);

    }


    /**
     * Decrypts Base64 AES/CBC/PKCS5 text with the fixed key and IV. On any failure, including bad
     * Base64, wrong padding or a wrong key length, returns the setting's address for the text
     * (assets/hidden_addresses.json), or null when the setting has none. The bytes become text in
     * the platform default charset.
     */
    public static String decrypttion(String stringforDecrypt) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            // A new Cipher is created on each call, so this static method shares no cipher state
            // between callers.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] plnTxt = cipher.doFinal(Base64.decode(stringforDecrypt, Base64.DEFAULT));
            return new String(plnTxt);
        } catch (Exception e) {
            e.printStackTrace();
            // The stack trace is printed even when the setting supplies an address. The lookup key
            // is the encrypted input itself.
            return settingAddress(stringforDecrypt);
        }
    }

    /**
     * The setting: a JSON object in the app's assets whose keys are the hidden strings exactly as
     * the code holds them and whose values are addresses to use instead. Null when absent.
     */
    private static String settingAddress(String hidden) {
        // The asset is read and parsed again on every fallback, with no caching.
        // Try-with-resources closes the reader on both success and failure.
        try (InputStreamReader reader = new InputStreamReader(
                EnglishHindiTranslato.getAppContext().getAssets().open("hidden_addresses.json"), "UTF-8")) {
            JsonObject setting = new Gson().fromJson(reader, JsonObject.class);
            // has() avoids a null from get(). A value that is not a primitive makes getAsString
            // throw, which ends in the catch and returns null.
            return setting.has(hidden) ? setting.get(hidden).getAsString() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This sets the pattern every endpoint method below follows. enqueue runs the request off the
     * calling thread, and Retrofit on Android delivers the callbacks on the main thread.
     */
    public void getDatabaseList(final ResponseCallback responseCallback) {
        try {
            Call<OfflineDictonary> call = apiInterface.getDatabase();
            call.enqueue(new Callback<OfflineDictonary>() {
                @Override
                public void onResponse(Call<OfflineDictonary> call, retrofit2.Response<OfflineDictonary> response) {
                    // onResponse fires for any HTTP status. For a non-2xx response, body() is
                    // null, so the success callback receives null.
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<OfflineDictonary> call, Throwable t) {
                    // Only the exception message is passed on, and it can be null.
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSpellCheck(final ResponseCallback responseCallback, String text) {
        try {
            // The text is sent as the form field "spell".
            Call<SpellingCheck> call = apiInterface.getSpellCheck(text);
            call.enqueue(new Callback<SpellingCheck>() {
                @Override
                public void onResponse(Call<SpellingCheck> call, retrofit2.Response<SpellingCheck> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<SpellingCheck> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getSplashAppAds(final ResponseCallback responseCallback, String url) {
        try {
            // An absolute url replaces the base address; a relative one is resolved against the
            // decrypted base.
            Call<AppsAdListDataResponse> call = apiInterface.getSplashMoreApp(url);
            call.enqueue(new Callback<AppsAdListDataResponse>() {
                @Override
                public void onResponse(Call<AppsAdListDataResponse> call, retrofit2.Response<AppsAdListDataResponse> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<AppsAdListDataResponse> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getOnlieDictonary(final ResponseCallback responseCallback, String url) {
        try {
            // Addressed the same way as getSplashAppAds, with the whole url supplied by the
            // caller.
            Call<OnlieDictonary> call = apiInterface.getOnlieDictonaryCall(url);
            call.enqueue(new Callback<OnlieDictonary>() {
                @Override
                public void onResponse(Call<OnlieDictonary> call, retrofit2.Response<OnlieDictonary> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<OnlieDictonary> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLessonDaywise(final ResponseCallback responseCallback, String url) {
        try {
            // Uses the caller's url; the response is parsed as DayWiseResponseModel.
            Call<DayWiseResponseModel> call = apiInterface.getDayWise(url);
            call.enqueue(new Callback<DayWiseResponseModel>() {
                @Override
                public void onResponse(Call<DayWiseResponseModel> call, retrofit2.Response<DayWiseResponseModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<DayWiseResponseModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getLessonDayChpt(final ResponseCallback responseCallback, String url) {
        try {
            // Uses the caller's url; the response is parsed as LessonResponseModel.
            Call<LessonResponseModel> call = apiInterface.getDayWiseLesson(url);
            call.enqueue(new Callback<LessonResponseModel>() {
                @Override
                public void onResponse(Call<LessonResponseModel> call, retrofit2.Response<LessonResponseModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<LessonResponseModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getVocab(final ResponseCallback responseCallback, String url) {
        try {
            // Uses the caller's url; the response is parsed as VocabularyResponseModel.
            Call<VocabularyResponseModel> call = apiInterface.getVocabulary(url);
            call.enqueue(new Callback<VocabularyResponseModel>() {
                @Override
                public void onResponse(Call<VocabularyResponseModel> call, retrofit2.Response<VocabularyResponseModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<VocabularyResponseModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getConversion(final ResponseCallback responseCallback, String url) {
        try {
            // Uses the caller's url; the response is parsed as ConversionModel.
            Call<ConversionModel> call = apiInterface.getConversion(url);
            call.enqueue(new Callback<ConversionModel>() {
                @Override
                public void onResponse(Call<ConversionModel> call, retrofit2.Response<ConversionModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<ConversionModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getWordSent(final ResponseCallback responseCallback, String url) {
        try {
            // Uses the caller's url; the response is parsed as WordSentenceModel.
            Call<WordSentenceModel> call = apiInterface.getWordSent(url);
            call.enqueue(new Callback<WordSentenceModel>() {
                @Override
                public void onResponse(Call<WordSentenceModel> call, retrofit2.Response<WordSentenceModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<WordSentenceModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getHistory(final ResponseCallback responseCallback, int limit, int offset) {
        try {
            // limit and offset are sent as form fields of the same names to the fixed
            // translatorHistory path.
            Call<HistoryModel> call = apiInterface.getHistory(limit, offset);
            call.enqueue(new Callback<HistoryModel>() {
                @Override
                public void onResponse(Call<HistoryModel> call, retrofit2.Response<HistoryModel> response) {
                    responseCallback.ResponseSuccessCallBack(response.body());
                }

                @Override
                public void onFailure(Call<HistoryModel> call, Throwable t) {
                    responseCallback.ResponseFailCallBack(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
