/*
 * Shows the list of offline dictionaries, one row per language with a sample word, and marks each
 * row by its download state. Two flags decide the icon and background: not downloaded shows the
 * download icon on white; downloaded and selected shows the done icon on gray; downloaded but not
 * selected hides the icon on white. Taps go to a listener set through RegisterInterface, which
 * receives the entry's language and URL.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.OfflineDictonaryList;

import java.util.ArrayList;

public class OfflineDictonaryAdapter extends RecyclerView.Adapter<OfflineDictonaryAdapter.MyViewHolder> {
    private Activity activity;
    private Context context;
    private ArrayList<OfflineDictonaryList> dictionaryList;
    /**
     * Read when a row is clicked, not when it is bound, so a listener registered after binding
     * still gets clicks from rows already on screen; while the field is null, taps do nothing.
     */
    public ClickDicto clickoffdic;

    public interface ClickDicto {
        void DicClickValue(String language, String url);
    }

    public void RegisterInterface(ClickDicto clickoffdic) {
        this.clickoffdic = clickoffdic;
    }

    public OfflineDictonaryAdapter(Activity activity, ArrayList<OfflineDictonaryList> dictionaryList) {
        this.activity = activity;
        this.dictionaryList = dictionaryList;
        // The same Activity serves as the Context for the ContextCompat colour lookups.
        context = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_dictonary_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        try {
            final OfflineDictonaryList current = dictionaryList.get(i);
            holder.tvTrnLngName.setText(current.getLanguage());
            holder.tvWord.setText(current.getWord());

            // Every branch sets both the icon visibility and the background colour, which keeps a
            // recycled row from showing the previous entry's state.
            if (current.isDownlaod()) {
                // The icon is hidden first and shown again only for the selected entry, so a
                // downloaded but unselected row ends with no icon.
                holder.ivDownlaodCheck.setVisibility(View.GONE);
                if (current.isSelectedDataBased()){
                    holder.ivDownlaodCheck.setImageResource(R.drawable.ic_done_download);
                    holder.ivDownlaodCheck.setVisibility(View.VISIBLE);
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
                }else {
                    holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }

            } else {
                holder.ivDownlaodCheck.setVisibility(View.VISIBLE);
                holder.ivDownlaodCheck.setImageResource(R.drawable.ic_download);
                holder.llMain.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }

            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (clickoffdic != null) {
                        clickoffdic.DicClickValue(current.getLanguage(), current.getUrl());
                    }

                }
            });

        } catch (Exception e) {
            // Exceptions during binding are printed and swallowed, so a failure leaves the rest of
            // this row as it was before.
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return dictionaryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTrnLngName, tvWord;
        private ImageView ivDownlaodCheck;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTrnLngName = (TextView) itemView.findViewById(R.id.tvTrnLngName);
            tvWord = (TextView) itemView.findViewById(R.id.tvWord);
            ivDownlaodCheck = (ImageView) itemView.findViewById(R.id.ivDownlaodCheck);
            llMain = (LinearLayout) itemView.findViewById(R.id.llMain);

        }
    }


}
