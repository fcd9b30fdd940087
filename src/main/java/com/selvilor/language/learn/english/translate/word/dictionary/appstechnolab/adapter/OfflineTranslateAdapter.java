/*
 * Lists offline translation pairs, each row showing the target word and the source word. Taps go
 * to a listener set through RegisterInterface as (toWord, fromWord). UpdateArrayList replaces the
 * contents in place and refreshes every row.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OffLineTranslate;

import java.util.ArrayList;

public class OfflineTranslateAdapter extends RecyclerView.Adapter<OfflineTranslateAdapter.MyViewHolder>{

    private Activity activity;
    /**
     * The constructor keeps the caller's list itself, so UpdateArrayList also changes the list the
     * caller holds.
     */
    private ArrayList<OffLineTranslate> translateList;
    public ClickDicto clickoffdic;


    public interface ClickDicto {
        void DicClickValue(String toWord, String fromWord);
    }

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public OfflineTranslateAdapter(Activity activity, ArrayList<OffLineTranslate> translateList) {
        this.activity = activity;
        this.translateList = translateList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_offline_trnsl_list,viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * The contents are replaced by clear and then addAll on the same list object, after which
     * notifyDataSetChanged rebinds all rows. Passing the adapter's own list as newList leaves it
     * empty because clear runs first; for example, a held list of 5 items passed back to this
     * method ends with 0.
     */
    public void UpdateArrayList(ArrayList<OffLineTranslate> newList) {
        translateList.clear();
        translateList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        // Captured as final so the click reports the pair bound here.
        final OffLineTranslate current = translateList.get(i);
        holder.tvToLanguage.setText(current.getToWord());
        holder.tvFromLang.setText(current.getFromWord());

        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so taps that come before
                // RegisterInterface is called are dropped silently.
                if (clickoffdic != null) {
                    clickoffdic.DicClickValue(current.getToWord(), current.getFromWord());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return translateList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvToLanguage,tvFromLang;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvToLanguage = (TextView) itemView.findViewById(R.id.tvToLanguage);
            tvFromLang = (TextView) itemView.findViewById(R.id.tvFromLang);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);

        }
    }

}
