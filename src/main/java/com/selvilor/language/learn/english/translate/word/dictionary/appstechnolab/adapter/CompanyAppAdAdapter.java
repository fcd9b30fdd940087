/*
 * Shows a list of HomeExitModel entries as tiles with an app logo and name, and reports taps to a
 * listener. Glide fetches each logo as a bitmap into a SimpleTarget, and the tile's progress bar
 * is hidden only once a non-null bitmap arrives. A tap builds a store address by appending the
 * entry's app URL to Constants.PLAYSTORE_URL. That address goes to the ClickItem set through
 * RegisterInterface; with no listener set, taps do nothing.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class CompanyAppAdAdapter extends RecyclerView.Adapter<CompanyAppAdAdapter.MyViewHolder> {

    private ArrayList<HomeExitModel> itemList;
    private ImageView imgHome;
    /**
     * Null until RegisterInterface is called. It is read at click time, so registering after the
     * rows are bound still works.
     */
    private ClickItem clickItem;
    private Context context;

    public interface ClickItem {
        public void click(String url);
    }

    public void RegisterInterface(ClickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps the list by reference; Glide loads with the context given here.
     */
    public CompanyAppAdAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgApplicationLogo;
        private ProgressBar progressBar1;
        private TextView txtApplicationName;

        public MyViewHolder(View view) {
            super(view);
            imgApplicationLogo = itemView.findViewById(R.id.imgApplicationLogo);
            progressBar1 = itemView.findViewById(R.id.progressBar1);
            txtApplicationName = itemView.findViewById(R.id.txtApplicationName);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.
                from(viewGroup.getContext())
                .inflate(R.layout.item_company_ad_apps, viewGroup, false);


        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {
        try {
            HomeExitModel homeExitModel = itemList.get(i);
            // An entry with no image skips the load, so its progress bar stays as the layout sets
            // it.
            if (homeExitModel.getAppImg() != null) {
                Glide.with(context)
                        .load(homeExitModel.getAppImg())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                viewHolder.imgApplicationLogo.setImageBitmap(bitmap);
                                // A null bitmap still clears the image but leaves the visibility
                                // of both views unchanged.
                                if (bitmap != null) {
                                    viewHolder.imgApplicationLogo.setVisibility(View.VISIBLE);
                                    viewHolder.progressBar1.setVisibility(View.GONE);
                                }
                            }
                        });
            }
            viewHolder.txtApplicationName.setText(itemList.get(i).getAppName());
            // A TextView marquee only scrolls while the view is selected, if the layout sets one
            // for the name.
            viewHolder.txtApplicationName.setSelected(true);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        // Position i is captured at bind time, so the tap reads whatever entry the
                        // list holds at that index when clicked. For example, an app URL of abc
                        // gives PLAYSTORE_URL followed by abc.
                        clickItem.click(Constants.PLAYSTORE_URL + itemList.get(i).getAppUrl());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
