/*
 * Lists English words with their Hindi form in row_word rows, each offering three actions: speak
 * the pair, open the detail screen after an interstitial ad callback, or save the word locally.
 * Binding and each click read the shared data list at the position captured when the row was
 * bound. Speech uses the static engine on LearningWordSentenceActivity, which the detail action
 * stops and shuts down before starting the next screen. The database helper is not created up
 * front; each save tap builds a new one before checking for an existing record and inserting.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LearninWordSentenceDetailActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LearningWordSentenceActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.WordSentenceModel;

import java.util.ArrayList;

public class LearningWordAdapter extends RecyclerView.Adapter<LearningWordAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<WordSentenceModel.DataModel> data;
    /**
     * Null until the first save tap; each save tap replaces it with a newly built helper.
     */
    private SaveDBHelperWord dbHelper;

    public LearningWordAdapter(Activity activity, ArrayList<WordSentenceModel.DataModel> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_word, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {
        myViewHolder.tvEnglish.setText(data.get(i).getWordEng());
        myViewHolder.tvHindi.setText(data.get(i).getWordHin());

        myViewHolder.ivSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Joins the English word, a fixed connector, the Hindi word and a fixed ending;
                // trim removes spaces only at the two ends, not inside.
                String speak = data.get(i).getWordEng() + " ka matlab " + data.get(i).getWordHin() + " Hota hai";
                // Nothing is spoken while the static engine field is null; QUEUE_FLUSH cuts off
                // speech from an earlier tap.
                if (LearningWordSentenceActivity.tvSpeechWS != null) {
                    LearningWordSentenceActivity.tvSpeechWS.speak(speak.trim(), TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Navigation happens only in the callback, after the ad helper reports back; its
                // string argument is logged and otherwise unused.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_ws_AccountType, Constants.atl_int_ws_Id, Constants.atl_int_ws_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String isSuc) {
                        Log.e("is Suc==>", isSuc);
                        // Releases the shared engine before leaving, so it stops talking over the
                        // next screen; that instance cannot speak again afterwards.
                        if (LearningWordSentenceActivity.tvSpeechWS != null) {
                            LearningWordSentenceActivity.tvSpeechWS.stop();
                            LearningWordSentenceActivity.tvSpeechWS.shutdown();
                        }

                        Intent intent = new Intent(activity, LearninWordSentenceDetailActivity.class);
                        // The "Word" tag marks the row kind, and the "mean" extra carries the
                        // row's English sentence text, the same value the save action stores as
                        // the meaning.
                        intent.putExtra("from", "Word");
                        intent.putExtra("eng", data.get(i).getWordEng());
                        intent.putExtra("hindi", data.get(i).getWordHin());
                        intent.putExtra("mean", data.get(i).getSentEng());

                        activity.startActivity(intent);
                    }
                }, true);

            }
        });

        myViewHolder.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Built here on each tap with an empty second argument, so the field is set only
                // once a save has been tried.
                dbHelper = new SaveDBHelperWord(activity,"");
                // An equal id means the word is already stored, and only the already-added toast
                // is shown; any other value leads to an insert.
                int id = dbHelper.getWordIdFromWord(data.get(i).getId());
                if (id != data.get(i).getId()) {

                    SaveWorkModel workModel = new SaveWorkModel();
                    workModel.setType("Word");
                    workModel.setWordId(data.get(i).getId());
                    workModel.setEnglish(data.get(i).getWordEng());
                    workModel.setHindi(data.get(i).getWordHin());
                    workModel.setMeaning(data.get(i).getSentEng());
                    // A return of -1 is reported as failure and any other value as success.
                    long inserted = dbHelper.insertWord(workModel);
                    if (inserted != -1) {
                        Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_suc));
                    } else {
                        Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_fl));
                    }
                } else {
                    Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_alredy));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Empty data gives zero rows.
        return data.size();
    }

    /**
     * Caches the row_word views once per inflated row for reuse across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvEnglish;
        private TextView tvHindi;
        private ImageView ivSave;
        private ImageView ivSpeak;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSave = itemView.findViewById(R.id.ivSave);
            ivSpeak = itemView.findViewById(R.id.ivSpeak);
            tvEnglish = itemView.findViewById(R.id.tvEnglish);
            tvHindi = itemView.findViewById(R.id.tvHindi);
            llMain = itemView.findViewById(R.id.llMain);
        }
    }
}
