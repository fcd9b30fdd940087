/*
 * Lists translation pairs, each stored as one string with the hidi part before a colon and the
 * English part after it. CheckFrom decides the order on screen: English comes first when it equals
 * English ignoring case, and hidi comes first otherwise. The speak icon passes both parts to the
 * ClickLng set through RegisterInterface, if one is set.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;

import java.util.ArrayList;

public class DictionaryOnlineAdapter extends RecyclerView.Adapter<DictionaryOnlineAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<String> trList;
    private String CheckFrom="";
    public DictionaryOnlineAdapter(Activity activity, ArrayList<String> list,String CheckFrom) {
        this.activity=activity;
        this.trList=list;
        this.CheckFrom=CheckFrom;

    }

    /**
     * Public and null until registered; it is checked at tap time.
     */
    public ClickLng clickLng;
    public interface ClickLng {
        void LngClickValue(String eng, String hidi);
    }

    public void RegisterInterface(ClickLng clickLng) {
        this.clickLng = clickLng;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_dictionary_onlie, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        try {
            String strTemp = trList.get(i);
            // For "a:b", hidi is "a" and english is "b"; for "a:b:c", the "c" is dropped. A string
            // with no colon, or one ending in a colon such as "a:", gives a one-element array
            // because split drops trailing empty strings. Then split[1] throws, and the catch
            // leaves the row with its recycled text and listener.
            final String[] split = strTemp.split(":");
            final String hidi = split[0];
            final String english = split[1];

            if (CheckFrom.equalsIgnoreCase("English")){
                myViewHolder.tvFirstLng.setText(english);
                myViewHolder.tvSecond.setText(hidi);
            }else{
                myViewHolder.tvFirstLng.setText(hidi);
                myViewHolder.tvSecond.setText(english);

            }
            myViewHolder.ivSpeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLng != null) {
                        // The arguments go in English-then-hidi order, whatever order the row
                        // shows.
                        clickLng.LngClickValue(english, hidi);
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return trList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFirstLng;
        private TextView tvSecond;
        private ImageView ivSpeak;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFirstLng = itemView.findViewById(R.id.tvFirstLng);
            tvSecond = itemView.findViewById(R.id.tvSecond);
            ivSpeak = itemView.findViewById(R.id.ivSpeak);

        }
    }
}
