/*
 * Lists saved words, each row showing the English and Hindi text from a SaveWorkModel. The speaker
 * button reads a phrase through the static TextToSpeech of LearningWordSentenceSaveActivity, but
 * only when that engine is set. Tapping a row goes through an interstitial ad call using the same
 * ad constants as the saved-sentence list. Its callback shuts down that engine and opens the
 * detail screen with "from" set to "word". The save icon is hidden because every row is already
 * saved.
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LearningWordSentenceSaveActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class LearningSaveWordAdapter extends RecyclerView.Adapter<LearningSaveWordAdapter.MyViewHolder> {

    Activity activity;
    /**
     * Held by reference, so entries the caller later removes or adds change what rows and clicks
     * read.
     */
    ArrayList<SaveWorkModel> data;
    SaveDBHelperWord dbHelper;
    private boolean isfound = false;

    public LearningSaveWordAdapter(Activity activity, ArrayList<SaveWorkModel> data) {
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
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvEnglish.setText(data.get(position).getEnglish());
        holder.tvHindi.setText(data.get(position).getHindi());
        holder.ivSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from the row's English and Hindi text; trim removes only outer whitespace
                // before speaking.
                String s = data.get(position).getEnglish() + " ka matlab " + data.get(position).getHindi() + " Hota hai";
                // Speech is skipped when the save screen has no engine. QUEUE_FLUSH replaces
                // anything still being spoken.
                if (LearningWordSentenceSaveActivity.tvSpeech != null)
                    LearningWordSentenceSaveActivity.tvSpeech.speak(s.trim(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen starts only from the callback, and the callback's string is
                // just logged, so any result still opens it.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String isSuccess) {
                        Log.e("is Suc==>", isSuccess);

                        // The shared engine is shut down here because the detail screen is opened
                        // next.
                        if (LearningWordSentenceSaveActivity.tvSpeech != null) {
                            LearningWordSentenceSaveActivity.tvSpeech.stop();
                            LearningWordSentenceSaveActivity.tvSpeech.shutdown();
                        }

                        Intent i = new Intent(activity, LearninWordSentenceDetailActivity.class);
                        i.putExtra("from", "word");
                        i.putExtra("eng", data.get(position).getEnglish());
                        i.putExtra("hindi", data.get(position).getHindi());
                        // "mean" carries the saved meaning stored with the word.
                        i.putExtra("mean", data.get(position).getMeaning());
                        activity.startActivity(i);
                    }
                }, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivSave, ivSpeak;
        private TextView tvEnglish, tvHindi;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View v) {
            super(v);

            ivSave = (ImageView) v.findViewById(R.id.ivSave);
            ivSpeak = (ImageView) v.findViewById(R.id.ivSpeak);
            tvEnglish = (TextView) v.findViewById(R.id.tvEnglish);
            tvHindi = (TextView) v.findViewById(R.id.tvHindi);
            llMain = (LinearLayout) v.findViewById(R.id.llMain);

            // Items here are already saved, so the save icon is removed from every row.
            ivSave.setVisibility(View.GONE);
        }
    }
}
