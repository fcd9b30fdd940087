/*
 * Shows learning history as one card per date, with the day's words laid out inside it, and loads
 * further pages from the last card. onBindViewHolder sets the date, then inflates one child row
 * per word into the card's container. Each child row has three actions: speak a phrase built from
 * the English and Hindi text, open the detail screen after an interstitial ad call, or store the
 * word in the local word database. Paging state is shared through HistoryWordFragment's static
 * Offset and Limit. Binding the last card moves Offset forward and calls CallAPiHistory, so the
 * fragment owns the request and this adapter only triggers it.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LearninWordSentenceDetailActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SaveDBHelperWord;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Utills;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistoryWordFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HistoryModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class LearningHistoryWordAdapter extends RecyclerView.Adapter<LearningHistoryWordAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Kept by reference, not copied, so entries the caller appends to this same list are counted
     * by getItemCount.
     */
    private ArrayList<HistoryModel.Data> data;
    /**
     * A new helper is made on each save click and stored here; nothing else in this adapter reads
     * it.
     */
    private SaveDBHelperWord dbHelper;

    public LearningHistoryWordAdapter(Activity activity, ArrayList<HistoryModel.Data> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_history_word, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.tvTextDate.setText(data.get(i).getDate());

        // Holders are recycled, so word rows left from a card bound earlier must be cleared first,
        // or they would pile up under the new date.
        holder.mainInflater.removeAllViews();
        // Each word gets its own inflated child row. An empty word list leaves the container
        // empty, so only the date shows.
        for (final HistoryModel.Word model : data.get(i).getWords()) {
            View v = activity.getLayoutInflater().inflate(R.layout.row_word_inflate, holder.mainInflater, false);
            TextView tvWordEngInflate = (TextView) v.findViewById(R.id.tvEnglish);
            TextView tvWordHindiInflate = (TextView) v.findViewById(R.id.tvHindi);
            ImageView ivSpeech = (ImageView) v.findViewById(R.id.ivSpeak);
            ImageView ivSaveInflate = (ImageView) v.findViewById(R.id.ivSave);
            LinearLayout llMain = (LinearLayout) v.findViewById(R.id.llMain);
            tvWordEngInflate.setText(model.getWordEng());
            tvWordHindiInflate.setText(model.getWordHin());

            ivSpeech.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phrase joins the English word and its Hindi text around fixed connecting
                    // words and is passed to Constants.speaking.
                    Constants.speaking(activity, model.getWordEng() + " ka matlab " + model.getWordHin() + " Hota hai");
                }
            });
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only inside the ad callback. The callback's string
                    // is only logged, so the screen opens whatever value comes back.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String isSuccess) {
                            Log.e("is Suc==>", isSuccess);
                            // "from" is "word" for these rows, and "mean" carries the word's
                            // English sentence.
                            Intent i = new Intent(activity, LearninWordSentenceDetailActivity.class);
                            i.putExtra("from", "word");
                            i.putExtra("eng", model.getWordEng());
                            i.putExtra("hindi", model.getWordHin());
                            i.putExtra("mean", model.getSentEng());
                            activity.startActivity(i);
                        }
                    }, true);
                }
            });
            ivSaveInflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper = new SaveDBHelperWord(activity, "");
                    // A stored id equal to this word's id means the word is already saved. In that
                    // case only the already-added toast shows and nothing is inserted.
                    if (dbHelper.getWordIdFromWord(model.getId()) == model.getId()) {
                        Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_alredy));
                    } else {
                        SaveWorkModel saveWorkModel = new SaveWorkModel();
                        saveWorkModel.setType("Word");
                        saveWorkModel.setWordId(model.getId());
                        saveWorkModel.setEnglish(model.getWordEng());
                        saveWorkModel.setHindi(model.getWordHin());
                        saveWorkModel.setMeaning(model.getSentEng());
                        // A result of -1 is treated as a failed insert; any other value counts as
                        // success.
                        long aLong = dbHelper.insertWord(saveWorkModel);
                        if (aLong != -1) {
                            Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_suc));
                        } else {
                            Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_fl));
                        }
                    }

                }
            });
            holder.mainInflater.addView(v);
        }

        // Last row: show the progress bar and request the next page
        if (getItemCount() - 1 == i) {
            holder.probar.setVisibility(View.VISIBLE);
            // With no network no request is made, but the progress bar shown above stays visible.
            // Offset holds the page last asked for, so the page after the rows shown is asked for
            // once, even when the last row is bound again.
            if (Utills.isNetworkAvailable(activity, true, true) && HistoryWordFragment.Offset < getItemCount()) {
                // Example: with 20 cards shown and Offset at 10, Offset becomes 20 and the next
                // Limit entries are requested from 20. Binding the last card again while there are
                // still 20 finds Offset not below 20, so no second request goes out.
                HistoryWordFragment.Offset = getItemCount();
                HistoryWordFragment.CallAPiHistory(HistoryWordFragment.Limit, HistoryWordFragment.Offset);
            }
        } else {
            // Needed because a holder that once showed the last card can be reused for an earlier
            // one.
            holder.probar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only the card-level views are found here. The per-word views are looked up in each inflated
     * child row in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textEng, textHindi;
        ImageView ivSpeak, ivSave;
        LinearLayout mainInflater;
        TextView tvTextDate;
        ProgressBar probar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTextDate = (TextView) itemView.findViewById(R.id.tvTextDate);
            mainInflater = (LinearLayout) itemView.findViewById(R.id.mainInflater);
            ivSave = (ImageView) itemView.findViewById(R.id.ivSave);
            probar = (ProgressBar) itemView.findViewById(R.id.probar);
        }
    }
}
