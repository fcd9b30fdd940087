/*
 * Shows a list of promoted apps. Each row has an icon that Glide loads from the item's image URL
 * and a scrolling marquee name. A tap opens Constants.PLAYSTORE_URL followed by the item's app URL
 * through an ACTION_VIEW intent. Holders are marked non-recyclable when bound, so each
 * asynchronous image load writes into a row that still shows the item it was started for. Binding
 * and the launch both catch and print exceptions.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.R;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.common.Constants;
import com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.model.HomeExitModel;

import java.util.ArrayList;

public class TrandingAppAdapter extends RecyclerView.Adapter<TrandingAppAdapter.MyViewHolder> {

    private ArrayList<HomeExitModel> itemList;
    private Context context;
    private ClickItem clickItem;
    private TextView txtModel;

    public interface ClickItem {
        void click(String name);
    }

    public void RegisterInterface(ClickItem name) {
        this.clickItem = name;
    }

    public TrandingAppAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tranding_app_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {
        // With recycling off for this holder, a Glide target that completes late cannot paint its
        // bitmap into a row that has been rebound to another app.
        holder.setIsRecyclable(false);
        try {
            HomeExitModel homeExitModel = itemList.get(i);
            holder.imgAppIcon.clearAnimation();
            // Marquee scrolling runs only while the TextView is selected, hence setSelected(true)
            // alongside the MARQUEE ellipsize; both are also set in the holder constructor.
            holder.txtAppName.setSelected(true);
            holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A null or empty image URL skips the load entirely, so the icon and progress views
            // keep whatever state the layout gives them.
            if (homeExitModel.getAppImg() != null && !homeExitModel.getAppImg().equalsIgnoreCase("")) {

                Glide.with(context)
                        .load(homeExitModel.getAppImg())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                holder.imgAppIcon.setImageBitmap(resource);
                                // Only a non-null bitmap swaps the progress bar for the icon.
                                if (resource != null) {
                                    holder.imgAppIcon.setVisibility(View.VISIBLE);
                                    holder.progress.setVisibility(View.GONE);
                                }
                            }
                        });
            }
            holder.txtAppName.setText(itemList.get(i).getAppName());

            holder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The target is built at tap time from the current item; for PLAYSTORE_URL P
                    // and app URL "x", the intent opens the URI "Px".
                    final String appPackageName = Constants.PLAYSTORE_URL + itemList.get(i).getAppUrl();
                    try {
                        // If no app can handle the URI, ActivityNotFoundException is caught and
                        // printed, and nothing opens.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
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

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView) returns, which is why itemView is already
         * set when these lookups run.
         */
        private ImageView imgAppIcon = itemView.findViewById(R.id.imgAppIcon);
        private ProgressBar progress = itemView.findViewById(R.id.progress_);
        private TextView txtAppName = itemView.findViewById(R.id.txtAppName);
        private LinearLayout llMain = itemView.findViewById(R.id.llMain);
        /**
         * Loaded with the adapter's context, which this holder can reach because it is an inner,
         * non-static class.
         */
        private Animation mShakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake);
        private Animation marquee = AnimationUtils.loadAnimation(context, R.anim.marquee_anim);

        public MyViewHolder(View itemView) {
            super(itemView);
            txtAppName.setSelected(true);
            txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
    }
}
