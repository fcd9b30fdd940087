/*
 * Lists numbered chapters for one lesson, one per entry in lessonList. A chapter is marked done
 * when a stored record for that entry's app id holds the same chapter number. Each bind opens the
 * DBManager, reads the records for the row's app id and scans them. Each tap shows an interstitial
 * ad and, in its callback, opens LessonChapterDetailActivity with the row's position and the whole
 * lesson list. The chapter number lives in one field shared by all rows and is rewritten on every
 * bind.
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
import android.widget.TextView;

import com.bellenor.adsdemo.AllInterstitialNewAd;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LessonChapterDetailActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.DBManager;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonModel;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.LessonResponseModel;

import java.util.ArrayList;

public class LessonDayWiseChapterAdapter extends RecyclerView.Adapter<LessonDayWiseChapterAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<LessonResponseModel.ResponseDataModel> lessonList;
    /**
     * Reassigned to getAllData's result on every bind; the empty list from the constructor is only
     * a starting value.
     */
    private ArrayList<LessonModel> arrayList;
    /**
     * Shared across rows: it holds the one-based number of whichever row was bound last, not that
     * of a particular row.
     */
    private int chapterNumber;

    private final DBManager dbManager;

    public LessonDayWiseChapterAdapter(Activity activity, ArrayList<LessonResponseModel.ResponseDataModel> lessonList) {
        this.activity = activity;
        this.lessonList = lessonList;
        dbManager = new DBManager(activity);
        arrayList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_day_wise_lesson_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        // Position 0 becomes chapter 1, position 9 chapter 10.
        chapterNumber = i + 1;


        // Pads single digits to two places: chapter 7 shows "07" and chapter 12 shows "12".
        if (chapterNumber <= 9) {
            myViewHolder.tvDay.setText("Learn Chapter - 0" + chapterNumber);
        } else {
            myViewHolder.tvDay.setText("Learn Chapter - " + chapterNumber);
        }


        // openDb and readableData run before getAllData on every bind, so the read below has an
        // opened database.
        dbManager.openDb();
        dbManager.readableData();


        // Records are fetched by this row's app id and matched against the one-based chapter
        // number, not the zero-based position. The arrow is the icon when nothing matches.
        myViewHolder.ivNext.setImageResource(R.drawable.ic_right);
        arrayList = dbManager.getAllData(lessonList.get(i).getAppId());
        if (arrayList.size() > 0) {
            for (int j = 0; j < arrayList.size(); j++) {
                // Stops at the first record whose position equals the chapter number. For example,
                // with records at positions 2 and 5 on chapter 5, the second pass sets ic_done;
                // the reset below runs only on passes before a match.
                if (arrayList.get(j).getPosition() == chapterNumber) {
                    myViewHolder.ivNext.setImageResource(R.drawable.ic_done);
                    break;
                }
                myViewHolder.ivNext.setImageResource(R.drawable.ic_right);
            }

        }
        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Log.e("id", "finalI :" + chapterNumber);

                // The detail screen starts only once the ad helper calls back; its string argument
                // is logged.
                AllInterstitialNewAd.getInstance().displayInterstitial(activity, Constants.atl_int_slc_lsn_AccountType, Constants.atl_int_slc_lsn_Id, Constants.atl_int_slc_lsn_AccountNo, new AllInterstitialNewAd.MyCallback() {
                    @Override
                    public void callbackCall(String isSuc) {
                        Log.e("is Suc==>", isSuc);

                        Intent intent = new Intent(activity, LessonChapterDetailActivity.class);
                        // The zero-based position goes under both "id" and "position". The list
                        // travels through the Serializable overload of putExtra, so its elements
                        // must be serializable for the launch to succeed.
                        intent.putExtra("id", i);
                        intent.putExtra("position", i);
                        intent.putExtra("lessonList", lessonList);

                        activity.startActivity(intent);


                    }
                }, true);

            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per lesson entry; an empty list shows none.
        return lessonList.size();
    }

    /**
     * Holds the title, clickable container and status icon of row_day_wise_lesson_list, found once
     * per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDay;
        private LinearLayout llMain;
        private ImageView ivNext;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            llMain = itemView.findViewById(R.id.llMain);
            ivNext = itemView.findViewById(R.id.ivNext);
        }
    }


}
