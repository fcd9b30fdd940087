/*
 * Lists conversations by title and level. A tap opens a full-screen dialog that offers to start a
 * chat with the entry's friend. Play closes the dialog and opens ChatActivity with the entry's
 * four message lists and the friend name as extras; Cancel only closes it. A play counter kept in
 * SharedPrefrencesData under PlayValue makes every third Play go through an interstitial first,
 * and then ChatActivity is started from the ad callback instead.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.ChatActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.SharedPrefrencesData;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.ConversionModel;

import java.util.ArrayList;

public class LearningConversationAdapter extends RecyclerView.Adapter<LearningConversationAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * Held by reference. The positions given to openDialog index into this list when Play is
     * tapped, not when the dialog opened.
     */
    private ArrayList<ConversionModel.Data> data;

    public LearningConversationAdapter(Activity activity, ArrayList<ConversionModel.Data> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.row_learning_conversion, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        myViewHolder.tvEnglish.setText(data.get(i).getTitle());
        // The level, not a translation, goes into the tvHindi view.
        myViewHolder.tvHindi.setText(data.get(i).getLevel());

        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position. If items move without a rebind, the dialog refers
                // to whatever entry now sits at that index.
                openDialog(activity,data.get(i).getFriendName(),i);
            }
        });

    }

    private void openDialog(Activity activity, String frndName, int position) {
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog is not cancelable, so Back and outside taps leave it open; only Cancel or
        // Play close it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(null);
        // With the background drawable removed and the window set to match parent in both
        // directions, the dialog layout covers the whole screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dialog_conversation_new);

        TextView tvDescription = (TextView) dialog.findViewById(R.id.tvDescription);
        // The message reads dialogtext1, a space, the friend name, a space, then dialogtext2.
        tvDescription.setText(activity.getString(R.string.dialogtext1)+" "+frndName+" "+activity.getString(R.string.dialogtext2));
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        TextView tvPlay = (TextView) dialog.findViewById(R.id.tvPlay);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // An interstitial is shown on every third play
                int PlayValue = SharedPrefrencesData.getInteger("PlayValue") + 1;
                // Tracing the stored value: 0 becomes 1 and 1 becomes 2 with no ad. 2 becomes 3,
                // which shows the ad and is reset to 0. The new value is saved after either
                // branch.
                if (PlayValue == 3) {
                    PlayValue = 0;
                    // ChatActivity is opened only when this callback runs, and the callback's
                    // message is logged first.
                    AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lrn_AccountType, Constants.atl_int_slc_lrn_Id, Constants.atl_int_slc_lrn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                        @Override
                        public void callbackCall(String message) {
                            Log.e("is Suc==>", message);


                            Intent intent = new Intent(activity, ChatActivity.class);
                            // These extra keys must match what ChatActivity reads. The else branch
                            // builds the same intent, so a change to one must be made in both.
                            intent.putExtra("myeng", data.get(position).getMyEnglishMessages());
                            intent.putExtra("myhindi", data.get(position).getMyHindiMessages());
                            intent.putExtra("frndeng", data.get(position).getFriendEnglishMessages());
                            intent.putExtra("frndhindi", data.get(position).getFriendHindiMessages());
                            intent.putExtra("chatwith", frndName);
                            activity.startActivity(intent);
                        }
                    }, true);
                } else {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("myeng", data.get(position).getMyEnglishMessages());
                    intent.putExtra("myhindi", data.get(position).getMyHindiMessages());
                    intent.putExtra("frndeng", data.get(position).getFriendEnglishMessages());
                    intent.putExtra("frndhindi", data.get(position).getFriendHindiMessages());
                    intent.putExtra("chatwith", frndName);
                    activity.startActivity(intent);
                }
                SharedPrefrencesData.setInteger("PlayValue", PlayValue);
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Also restyles the row layout for this list: it sets fixed text colours, hides the save icon
     * and puts the ic_right drawable in place of the speak image. It reads the adapter's activity,
     * so it is an inner class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvEnglish;
        private TextView tvHindi;
        private ImageView ivSpeak;
        private ImageView ivSave;
        private LinearLayout llMain;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llMain = itemView.findViewById(R.id.llMain);
            tvEnglish = itemView.findViewById(R.id.tvEnglish);
            tvEnglish.setTextColor(ContextCompat.getColor(activity,R.color.black));
            tvHindi = itemView.findViewById(R.id.tvHindi);
            tvHindi.setTextColor(ContextCompat.getColor(activity,R.color.colorPrimary));
            ivSave = itemView.findViewById(R.id.ivSave);
            ivSpeak = itemView.findViewById(R.id.ivSpeak);
            ivSave.setVisibility(View.GONE);
            ivSpeak.setImageResource(R.drawable.ic_right);


        }
    }
}
