/*
 * Shows a tappable list of language names from two parallel arrays, one of names and one of codes,
 * matched by index. A tap reports the name and code at that index to the listener set through
 * RegisterInterface.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;

public class SelectLanguageAdapter extends RecyclerView.Adapter<SelectLanguageAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Paired with langCodesEN by position. The row count comes from this array alone, so the codes
     * array must be at least as long.
     */
    private String[] langsEN;
    private String[] langCodesEN;
    public ClickLng clickLng;

    public interface ClickLng {
        void LngClickValue(String lang, String langCode);
    }

    public void RegisterInterface(ClickLng clickLng) {
        this.clickLng = clickLng;
    }

    public SelectLanguageAdapter(Activity activity, String[] langs, String[] langCodes) {
        this.activity = activity;
        this.langsEN = langs;
        this.langCodesEN = langCodes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(activity).inflate(R.layout.row_select_language, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The try covers only binding. The click handler below runs later, outside it, so an index
        // missing from langCodesEN shows up at tap time rather than here.
        try {
            holder.tvLngName.setText(langsEN[i]);

            holder.rlMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickLng != null) {
                        // For position 2 this reports langsEN[2] and langCodesEN[2]; with no
                        // listener registered, the tap is ignored.
                        clickLng.LngClickValue(langsEN[i], langCodesEN[i]);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return langsEN.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLngName;
        private ImageView ivFlag;
        private RelativeLayout rlMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tvLngName = (TextView) itemView.findViewById(R.id.tvLngName);
            rlMain = (RelativeLayout) itemView.findViewById(R.id.rlMain);

        }
    }
}
