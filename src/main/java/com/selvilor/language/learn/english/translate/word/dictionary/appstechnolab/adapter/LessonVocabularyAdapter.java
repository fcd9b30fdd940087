/*
 * Binds a list of vocabulary lessons into row_vocabulary rows, each showing an English title, a
 * Hindi title and a fixed ic_right icon. Tapping a lesson that holds at least one sub-entry calls
 * AllInterstitialNewAd.displayInterstitial. Only that call's callback builds the Intent for
 * LessonVocabularyDetailsActivity, which carries the lesson's English title and its sub-entry
 * list. The Activity passed in is both the inflater context and the launcher for that screen.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LessonVocabularyDetailsActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;

import java.util.ArrayList;

public class LessonVocabularyAdapter extends RecyclerView.Adapter<LessonVocabularyAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * The constructor keeps this reference rather than a copy, and getItemCount and
     * onBindViewHolder read it directly, so whoever changes the list must also notify the adapter.
     */
    private ArrayList<VocabularyResponseModel.VocabDataModel> vocabularylist;

    public LessonVocabularyAdapter(Activity activity, ArrayList<VocabularyResponseModel.VocabDataModel> vocabularylist) {
        this.activity = activity;
        this.vocabularylist = vocabularylist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_vocabulary, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        // Captured as final so the click listener below refers to the lesson bound at this moment.
        final VocabularyResponseModel.VocabDataModel current = vocabularylist.get(i);
        holder.ivSpeaker.setImageResource(R.drawable.ic_right);
        // A null or whitespace-only title is shown as empty; for example "  " trims to length 0
        // and falls to the else branch. The else still calls setText, because a recycled row would
        // otherwise keep the previous lesson's text.
        if (current.getTitleEng() != null && current.getTitleEng().trim().length() > 0) {
            holder.tvEnglish.setText(current.getTitleEng());
        } else {
            holder.tvEnglish.setText("");
        }

        if (current.getTitleHindi() != null && current.getTitleHindi().trim().length() > 0) {
            holder.tvHindi.setText(current.getTitleHindi());
        } else {
            holder.tvHindi.setText("");
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A lesson with an empty sub-entry list ignores taps, so nothing is shown or
                // opened.
                if (current.getVocabilityData().size() > 0) {
                    // Show an interstitial, then open the detail screen for this lesson
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity,
                            Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id,
                            Constants.atl_int_slc_lsn_AccountNo,
                            new AllInterstitialNewAd.MyCallback() {
                                @Override
                                public void callbackCall(String str) {
                                    Log.e("is Suc==>", str);
                                    // The detail screen starts only when displayInterstitial
                                    // invokes this callback; if the callback never runs, no screen
                                    // opens.
                                    Intent intent = new Intent(activity,
                                            LessonVocabularyDetailsActivity.class);
                                    // Renaming the "title" or "subVocabulary" keys needs the same
                                    // change wherever the detail screen reads its extras.
                                    intent.putExtra("title",current.getTitleEng());
                                    intent.putExtra("subVocabulary", current.getVocabilityData());
                                    activity.startActivity(intent);
                                }
                            }, true);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return vocabularylist.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEnglish;
        private TextView tvHindi;
        private LinearLayout llMain;
        private ImageView ivSpeaker;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvEnglish = (TextView) itemView.findViewById(R.id.tvEnglish);
            tvHindi = (TextView) itemView.findViewById(R.id.tvHindi);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);
            ivSpeaker = (ImageView) itemView.findViewById(R.id.ivSpeaker);
        }
    }
}
