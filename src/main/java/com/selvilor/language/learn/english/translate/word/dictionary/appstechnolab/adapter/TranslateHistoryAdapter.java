/*
 * Lists saved translation pairs as rows showing the first and second text, and sends taps on a row
 * or on its delete icon to the single ClickLng listener set through RegisterInterface. The adapter
 * stores the caller's list object itself, not a copy, so changes made to that list appear once
 * NotifyAdapter redraws the rows. Both actions arrive through LngClickValue, and the state string
 * tells them apart.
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
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.TranslateSaveData;

import java.util.ArrayList;

public class TranslateHistoryAdapter extends RecyclerView.Adapter<TranslateHistoryAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * The constructor replaces this empty list with its argument, so the adapter always shows the
     * caller's list.
     */
    private ArrayList<TranslateSaveData> translateSaveData = new ArrayList<>();
    public ClickLng clickLng;

    public TranslateHistoryAdapter(Activity activity, ArrayList<TranslateSaveData> translateSaveData) {
        this.activity = activity;
        this.translateSaveData = translateSaveData;
    }

    public void RegisterInterface(ClickLng clickLng) {
        this.clickLng = clickLng;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_translate_history, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Redraws every row. This is needed after the shared list changes in place, because the
     * adapter has no other way to learn about the change.
     */
    public void NotifyAdapter() {
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Any exception while reading the item or setting text is printed and swallowed. The
        // holder then keeps whatever it showed from its previous binding.
        try {
            // Declared final so both click handlers use this row's object when tapped.
            final TranslateSaveData Data = translateSaveData.get(position);
            holder.tvFirstLng.setText(Data.getFirstLng());
            holder.tvSecondLng.setText(Data.getSecondLng());
            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLng != null) {
                        // A row tap sends "Click" together with both texts, so the listener needs
                        // no lookup to use them.
                        clickLng.LngClickValue("Click", Data.getFirstLng(), Data.getSecondLng(), position);
                    }
                }
            });
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second text goes along with the id, so the listener has both without
                    // finding the row in the list.
                    clickLng.LngClickValue("Delete", Data.getId(), Data.getSecondLng(), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size. It therefore has to agree with the list
        // at the moment NotifyAdapter is called.
        return translateSaveData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFirstLng, tvSecondLng;
        private LinearLayout llMain;
        private ImageView ivDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFirstLng = itemView.findViewById(R.id.tvFirstLng);
            tvSecondLng = itemView.findViewById(R.id.tvSecondLng);
            llMain = itemView.findViewById(R.id.llMain);
            ivDelete = (ImageView) itemView.findViewById(R.id.ivDelete);
        }
    }

    /**
     * state is "Click" or "Delete" (a delete passes the row's id first); pos is the adapter position
     * at the time the row was bound.
     */
    public interface ClickLng {
        void LngClickValue(String state, String firstlng, String secondlng, int pos);

    }

}
