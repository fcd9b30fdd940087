/*
 * Shows one row per day-wise lesson with its title and an icon marking whether it is finished, and
 * opens that lesson's chapter list on tap. Completion comes from the lesson database. Each bind
 * opens the DBManager, compares the lesson's count with the value getRepeatedCount returns for its
 * id, then closes the manager. A tap passes the lesson's id, count and title to
 * LessonDayWiseChapterActivity.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.activity.LessonDayWiseChapterActivity;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.lessondb.DBManager;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.DayWiseResponseModel;

import java.util.ArrayList;

public class LessonDayWiseAdapter extends RecyclerView.Adapter<LessonDayWiseAdapter.MyViewHolder> {

    private Activity activity;
    private ArrayList<DayWiseResponseModel.DataModel> dayWiselist;
    /**
     * One manager for the adapter's life, opened and closed around each bind, so no connection is
     * held between binds.
     */
    private DBManager dbManager;

    public LessonDayWiseAdapter(Activity activity, ArrayList<DayWiseResponseModel.DataModel> dayWiselist) {
        this.activity = activity;
        this.dayWiselist = dayWiselist;
        dbManager = new DBManager(activity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.row_day_wise_lesson_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Final so the click listener captures this row's model itself rather than re-reading the
        // list by position later.
        final DayWiseResponseModel.DataModel current = dayWiselist.get(i);

        dbManager.openDb();

        // A null, empty or whitespace-only title leaves the label blank rather than showing the
        // prefix alone; setting "" also clears text a recycled holder kept from its previous row.
        if (current.getTitle() != null && current.getTitle().trim().length() > 0) {
            myViewHolder.tvDay.setText("Learn Lesson - " + current.getTitle());
        } else {
            myViewHolder.tvDay.setText("");
        }

        // Done when the stored value equals the lesson's count: a count of 10 with 10 returned
        // shows ic_done, and 9 shows ic_right. Both branches set an icon, so a recycled row never
        // keeps its old one.
        if (current.getCount() == dbManager.getRepeatedCount(current.getId())) {
            myViewHolder.ivNext.setImageResource(R.drawable.ic_done);
        } else {
            myViewHolder.ivNext.setImageResource(R.drawable.ic_right);
        }
        dbManager.closeDb();
        myViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, LessonDayWiseChapterActivity.class);
                // "chapter" and "count" both carry getCount().
                intent.putExtra("chapter", current.getCount());
                intent.putExtra("id", current.getId());
                intent.putExtra("count", current.getCount());
                intent.putExtra("title", current.getTitle());
                activity.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Size of the given list, so an empty list shows nothing.
        return dayWiselist.size();
    }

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
