/*
 * Binds the word pairs of one lesson into the same row_vocabulary layout that the lesson list
 * uses, but with a speaker icon in place of the arrow. Each row shows the English and Hindi words.
 * Tapping the icon joins both words into one sentence and hands it, with the activity, to
 * Constants.speaking. The list is held by reference and read directly for the row count and for
 * binding.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.VocabularyResponseModel;

import java.util.ArrayList;

public class LessonVocabularyDetailAdapter extends RecyclerView.Adapter<LessonVocabularyDetailAdapter.MyViewHolder>{
    private Activity activity;
    private ArrayList<VocabularyResponseModel.VocabilityDataModel> subVocabularylist;

    public LessonVocabularyDetailAdapter(Activity activity, ArrayList<VocabularyResponseModel.VocabilityDataModel> subVocabularylist) {
        this.activity = activity;
        this.subVocabularylist = subVocabularylist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_vocabulary, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final VocabularyResponseModel.VocabilityDataModel current = subVocabularylist.get(i);

        // Set explicitly because row_vocabulary is shared with the lesson list, which shows
        // ic_right in this spot.
        holder.ivSpeaker.setImageResource(R.drawable.ic_speek);
        holder.ivSpeaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The words are read at click time from the captured item. For English "apple" and
                // Hindi text H, the string passed on is "apple ka matalab hota hai H". A null word
                // becomes the text "null" through string concatenation.
                String englishtext = current.getWordEng();
                String hindiText = current.getWordHindi();
                Constants.speaking(activity, englishtext + " ka matalab hota hai " + hindiText);
            }
        });

        // A null or whitespace-only word renders as empty text; the explicit empty setText clears
        // text that a recycled row kept from its earlier item.
        if (current.getWordEng() != null && current.getWordEng().trim().length() > 0) {
            holder.tvEnglish.setText(current.getWordEng());
        } else {
            holder.tvEnglish.setText("");
        }

        if (current.getWordHindi() != null && current.getWordHindi().trim().length() > 0) {
            holder.tvHindi.setText(current.getWordHindi());
        } else {
            holder.tvHindi.setText("");
        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return subVocabularylist.size();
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
