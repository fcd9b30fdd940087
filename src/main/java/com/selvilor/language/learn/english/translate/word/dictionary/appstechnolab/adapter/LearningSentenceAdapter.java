/*
 * Shows English sentences with their Hindi text, one per row_word row, and gives each row three
 * actions: speak the pair aloud, open a detail screen after an interstitial ad callback, or save
 * the sentence to a local store. Binding and every click handler read the shared data list by the
 * position captured when the row was bound. Speech goes both to Constants.speaking and to the
 * static text-to-speech engine held by LearningWordSentenceActivity. The detail action stops and
 * shuts that engine down before launching the next screen. Saving asks the helper whether a record
 * with the row's id exists before inserting one.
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

public class LearningSentenceAdapter extends RecyclerView.Adapter<LearningSentenceAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Held by reference, so getItemCount and every click handler see the caller's list; changing
     * it without notifying the adapter leaves bound positions out of step with its contents.
     */
    private ArrayList<WordSentenceModel.DataModel> data;
    /**
     * Created once in the constructor with an empty second argument and reused by every save tap.
     */
    private SaveDBHelperWord dbHelper;
    private ArrayList<SaveWorkModel> saveWorkModels;
    private boolean isfound = false;

    public LearningSentenceAdapter(Activity activity, ArrayList<WordSentenceModel.DataModel> data) {
        this.activity = activity;
        this.data = data;
        dbHelper = new SaveDBHelperWord(activity,"");
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches row views
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_word, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        myViewHolder.tvEnglish.setText(data.get(i).getSentEng());
        myViewHolder.tvHindi.setText(data.get(i).getSentHin());

        myViewHolder.ivSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The phrase is the English sentence, a fixed connector, the Hindi text and a
                // fixed ending, in that order; it is built the same way again below for the shared
                // engine.
                Constants.speaking(activity, data.get(i).getSentEng() + " ka matlab " + data.get(i).getSentHin() + " Hota hai");


                String speak = data.get(i).getSentEng() + " ka matlab " + data.get(i).getSentHin() + " Hota hai";
                // Speech through the static engine is skipped while that field is null;
                // QUEUE_FLUSH drops anything still queued, so only the most recently tapped row is
                // heard.
                if (LearningWordSentenceActivity.tvSpeechWS != null) {
                    LearningWordSentenceActivity.tvSpeechWS.speak(speak.trim(), TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });


        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The detail screen opens only inside the callback, so navigation waits for the ad
                // helper to report back; the string it passes is only logged.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_ws_AccountType, Constants.atl_int_ws_Id, Constants.atl_int_ws_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String isSuc) {
                        Log.e("is Suc==>", isSuc);
                        if (LearningWordSentenceActivity.tvSpeechWS != null) {
                            // After shutdown this engine instance can no longer speak, so speaking
                            // on the list again needs a new engine assigned to tvSpeechWS.
                            LearningWordSentenceActivity.tvSpeechWS.stop();
                            LearningWordSentenceActivity.tvSpeechWS.shutdown();
                        }

                        Intent intent = new Intent(activity, LearninWordSentenceDetailActivity.class);
                        // The "Sentence" tag marks which kind of row started the detail screen;
                        // eng, hindi and mean carry the row's three texts.
                        intent.putExtra("from", "Sentence");
                        intent.putExtra("eng", data.get(i).getSentEng());
                        intent.putExtra("hindi", data.get(i).getSentHin());
                        intent.putExtra("mean", data.get(i).getSentMean());

                        activity.startActivity(intent);

                    }
                }, true);

            }
        });


        myViewHolder.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A fresh empty list on every save tap; nothing in the save path adds to it.
                saveWorkModels = new ArrayList<>();

                // The row counts as already saved only when the returned id equals its own id; any
                // other returned value leads to an insert.
                int id = dbHelper.getWordIdFromSentence(data.get(i).getId());

                if (id != data.get(i).getId()) {

                    SaveWorkModel workModel = new SaveWorkModel();
                    workModel.setType("Sentence");
                    workModel.setWordId(data.get(i).getId());
                    workModel.setEnglish(data.get(i).getSentEng());
                    workModel.setHindi(data.get(i).getSentHin());
                    workModel.setMeaning(data.get(i).getSentMean());

                    // A result of -1 is treated as a failed insert and any other value as success,
                    // each with its own toast.
                    long inserted = dbHelper.insertSentence(workModel);
                    if (inserted != -1) {
                        Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_suc_sn));
                    } else {
                        Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_fl_sn));
                    }
                } else {
                    Constants.ShowCustomToastWordSantcance(activity, activity.getString(R.string.msg_add_sn_alredy));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size comes straight from the list, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Caches the five row_word views, looked up once per inflated row so binding does no repeated
     * findViewById.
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
