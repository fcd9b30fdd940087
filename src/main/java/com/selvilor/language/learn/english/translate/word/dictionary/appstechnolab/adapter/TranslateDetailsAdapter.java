/*
 * Shows an array of meaning strings as a RecyclerView list with one row per element, and passes
 * the string of a tapped row to a listener set through RegisterInterface. The activity supplies
 * the inflater and the array length sets the row count. A tap before any listener is set does
 * nothing.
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

public class TranslateDetailsAdapter extends RecyclerView.Adapter<TranslateDetailsAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Stays null until RegisterInterface is called. The click handler reads it at tap time, so a
     * listener set after the rows are bound still receives taps.
     */
    public ClickDicto clickoffdic;
    private String[] meaningList;

    public void RegisterInterface(ClickDicto clickoffline) {
        clickoffdic = clickoffline;
    }

    public TranslateDetailsAdapter(Activity activity, String[] list) {
        this.activity = activity;
        meaningList = list;
    }

    @Override
    public @NonNull
    MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_trnsl_details_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.tvDescription.setText(meaningList[position]);
        holder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickoffdic != null) {
                    // Reads meaningList[position] when the tap happens, using the position
                    // captured when the row was bound.
                    clickoffdic.DicClickValue(meaningList[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty array gives zero rows.
        return meaningList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDescription;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the row's views once per holder, so binding sets text without searching the
            // view tree.
            tvDescription = itemView.findViewById(R.id.tvDescription);
            llMain = itemView.findViewById(R.id.llMain);


        }
    }

    /**
     * The listener receives the full meaning string of the tapped row.
     */
    public interface ClickDicto {
        void DicClickValue(String dicvalue);
    }
}
