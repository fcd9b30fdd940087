/*
 * Fills a RecyclerView with chat rows, where row i shows entry i of four parallel string lists:
 * the user's English and Hindi lines and the friend's English and Hindi lines. The row count comes
 * from the user's English list alone, so the other three lists must be at least as long. If one is
 * shorter, get throws during binding and the catch swallows it. The lists are held by reference,
 * so the caller can change them and then notify the adapter.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.ChatActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.MyViewHolder> {
    private Activity activity;
    private ArrayList<String> tempmyEnglish;
    private ArrayList<String> tempmyHindi;
    private ArrayList<String> tempfrndEnglish;
    private ArrayList<String> tempfrndHindi;

    /**
     * Stores the four lists as given, without copying. The caller keeps ownership and must keep
     * the index pairing between them.
     */
    public ChatAdapter(Activity activity, ArrayList<String> myEnglish, ArrayList<String> myHindi, ArrayList<String> frndEnglish, ArrayList<String> frndHindi) {
        this.activity=activity;
        this.tempmyEnglish=myEnglish;
        this.tempmyHindi=myHindi;
        this.tempfrndEnglish=frndEnglish;
        this.tempfrndHindi=frndHindi;
        // Writes the user's English list as JSON to the error log each time an adapter is built.
        Log.e("AAA", "ChatAdapter: "+new Gson().toJson(myEnglish));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_chat_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        try {

            myViewHolder.tvmyEnglish.setText(tempmyEnglish.get(i));
            myViewHolder.tvmyHindi.setText(tempmyHindi.get(i));
            myViewHolder.tvFrdEnglish.setText(tempfrndEnglish.get(i));
            myViewHolder.tvFrdHindi.setText(tempfrndHindi.get(i));
            // The friend's name is read from the static ChatActivity.ChatName at each bind, so it
            // shows whatever that field holds at that moment.
            myViewHolder.tvFrdName.setText(ChatActivity.ChatName);

            // Speaks the last entry of the friend Hindi list when the last row is bound, so the
            // newest reply is said once. An empty list throws, and the catch below absorbs it.
            if (i == getItemCount() - 1)
                Constants.speaking(activity,tempfrndHindi.get(tempfrndHindi.size()-1));
        }catch (Exception e){
            // A row that fails partway keeps the text its recycled holder showed before, in every
            // view not yet set.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return tempmyEnglish.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvmyEnglish;
        TextView tvmyHindi;
        TextView tvFrdEnglish;
        TextView tvFrdHindi;
        TextView tvFrdName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvmyEnglish = itemView.findViewById(R.id.tvmyEnglish);
            tvmyHindi = itemView.findViewById(R.id.tvmyHindi);
            tvFrdEnglish = itemView.findViewById(R.id.tvFrdEnglish);
            tvFrdHindi = itemView.findViewById(R.id.tvFrdHindi);
            tvFrdName = itemView.findViewById(R.id.tvFrdName);
        }
    }
}
