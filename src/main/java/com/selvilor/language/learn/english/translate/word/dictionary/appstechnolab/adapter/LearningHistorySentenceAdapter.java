/*
 * Shows history grouped by date. Each row holds a date and one child view per sentence, inflated
 * into the row's mainInflater container at bind time. Each child can speak its pair, open the
 * sentence detail screen after an interstitial, or save the sentence through SaveDBHelperWord.
 * Binding the last row asks HistorySentenceFragment for the next page through its static Offset,
 * Limit and CallAPiHistorySen, so this adapter and that fragment share paging state.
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.fragment.HistorySentenceFragment;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HistoryModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.SaveWorkModel;

import java.util.ArrayList;

public class LearningHistorySentenceAdapter extends RecyclerView.Adapter<LearningHistorySentenceAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<HistoryModel.Data> data;
    /**
     * Replaced with a new helper on each save tap.
     */
    SaveDBHelperWord dbHelper;

    public LearningHistorySentenceAdapter(Activity activity, ArrayList<HistoryModel.Data> data) {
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
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        myViewHolder.tvTextDate.setText(data.get(i).getDate());
        // A recycled holder still carries the previous row's children. Without clearing, sentences
        // from both rows would pile up.
        myViewHolder.mainInflater.removeAllViews();
        // A date with an empty word list shows only the date line.
        for (HistoryModel.Word model : data.get(i).getWords()) {
            // The child is inflated against the container to get its layout parameters but not
            // attached, so it is added only once it is wired up.
            View view = activity.getLayoutInflater().inflate(R.layout.row_word_inflate, myViewHolder.mainInflater, false);
            TextView tvEnglish = view.findViewById(R.id.tvEnglish);
            TextView tvHindi = view.findViewById(R.id.tvHindi);
            ImageView ivSpeak = view.findViewById(R.id.ivSpeak);
            ImageView ivSave = view.findViewById(R.id.ivSave);
            LinearLayout llMain = view.findViewById(R.id.llMain);
            tvEnglish.setText(model.getSentEng());
            tvHindi.setText(model.getSentHin());
            ivSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The spoken text joins the English sentence, " ka matlab ", the Hindi
                    // sentence and " Hota hai" in that order.
                    Constants.speaking(activity, model.getSentEng() + " ka matlab " + model.getSentHin() + " Hota hai");
                }
            });
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen opens only from the interstitial callback. Its extras set
                    // from to sentence and carry the English, Hindi and meaning texts.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String message) {
                            Log.e("is Suc==>", message);

                            Intent intent = new Intent(activity, LearninWordSentenceDetailActivity.class);
                            intent.putExtra("from", "sentence");
                            intent.putExtra("eng", model.getSentEng());
                            intent.putExtra("hindi", model.getSentHin());
                            intent.putExtra("mean", model.getSentMean());
                            activity.startActivity(intent);
                        }
                    }, true);
                }
            });

            ivSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dbHelper = new SaveDBHelperWord(activity, "");
                    // The sentence counts as already saved when the lookup by its id returns that
                    // same id. Any other result inserts a new Sentence record.
                    if (dbHelper.getWordIdFromSentence(model.getId()) != model.getId()) {
                        SaveWorkModel savemodel = new SaveWorkModel();
                        savemodel.setType("Sentence");
                        savemodel.setWordId(model.getId());
                        savemodel.setEnglish(model.getSentEng());
                        savemodel.setHindi(model.getSentHin());
                        savemodel.setMeaning(model.getSentMean());
                        // A return of -1 from insertSentence is taken as failure, and any other
                        // value as success.
                        if (dbHelper.insertSentence(savemodel) != -1) {
                            Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_suc_sn));
                        } else {
                            Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_fl_sn));
                        }
                    } else {
                        Constants.ShowCustomToast(activity, activity.getString(R.string.msg_add_sn_alredy));
                    }
                }
            });

            myViewHolder.mainInflater.addView(view);
        }
        // Reaching the last item loads the next page
        if (getItemCount() - 1 == i) {
            myViewHolder.probar.setVisibility(View.VISIBLE);
            // Without a network no request is made, but the progress bar stays visible.
            // Offset holds the page last asked for, so the page after the rows shown is asked for
            // once, even when the last row is bound again.
            if (Utills.isNetworkAvailable(activity, true, true) && HistorySentenceFragment.Offset < getItemCount()) {
                // For example, with 20 rows and Offset 0, Offset becomes 20 and the request asks
                // for Limit rows from offset 20. Binding the last row again while there are still
                // 20 rows sends nothing. Once the page arrives and the list grows to 40, the next
                // last-row bind asks from 40.
                HistorySentenceFragment.Offset = getItemCount();
                HistorySentenceFragment.CallAPiHistorySen(HistorySentenceFragment.Limit, HistorySentenceFragment.Offset);
            }
        } else {
            // Hiding the bar on every other row keeps a recycled holder from showing a bar left
            // over from when it was the last row.
            myViewHolder.probar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTextDate;
        ImageView ivSpeak;
        ImageView ivSave;
        LinearLayout mainInflater;
        ProgressBar probar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTextDate = itemView.findViewById(R.id.tvTextDate);
            mainInflater = itemView.findViewById(R.id.mainInflater);
            ivSave = itemView.findViewById(R.id.ivSave);
            probar = itemView.findViewById(R.id.probar);
        }
    }
}
