/*
 * Binds challenges into RecyclerView rows through LoadingAdapter, using one inflated layout per
 * row. The context and date format are captured from the first parent in onCreateItemViewHolder
 * and reused in onBindItemViewHolder, so binding depends on creation having run first. Binding
 * loads the thumbnail and fills the text views. It shows the validity row only when a start or end
 * date exists, and sets metric visibility from two boolean resources plus a rule for html games.
 * Each holder keeps its bound challenge so its click listener can pass it, with the view and
 * position, to ChallengeClickListener.
 */
package com.prinevel.challenge.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.res2.BoolRes;
import app.res2.DrawableRes;
import app.res2.LayoutRes;
import app.res2.ViewIds;

import java.text.DateFormat;
import java.util.List;

public class ChallengeListAdapter extends LoadingAdapter<StellarChallenges.Model.Challenge, ChallengeListAdapter.ChallengeViewHolder> {

    /**
     * Null until the first view holder is created. Inflation, resource reads and image loading all
     * use it afterwards.
     */
    private Context context;
    private ChallengeClickListener clickListener;
    /**
     * Locale date format from the system settings, set together with context and used for start
     * and end periods.
     */
    private DateFormat dateFormat;

    /**
     * Gets the challenge last bound to the row, the clicked view and the holder's layout position.
     */
    public interface ChallengeClickListener {
        void onItemClick(StellarChallenges.Model.Challenge challengeItem, View view, int adapterPosition);
    }

    protected class ChallengeViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImageView;

        public TextView headingView;
        public TextView subheadingView;
        public TextView bodyView;
        public TextView detailsView;
        public TextView responseTypeView;
        public TextView startPeriodView;
        public TextView endPeriodView;
        public TextView metricNameView;
        public TextView metricDisplayNameView;
        public TextView metricAmountView;
        public LinearLayout validityLayout;

        /**
         * Set at the end of each bind so clicks report the item now shown; null before the first
         * bind.
         */
        public StellarChallenges.Model.Challenge challenge;

        public ChallengeViewHolder(View itemView) {
            super(itemView);
            thumbImageView = (ImageView)ViewUtils.findViewOrRoot(itemView, ViewIds.thumb_image_view);

            headingView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.heading_text_view);
            subheadingView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.sub_heading_text_view);
            bodyView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.body_text_view);
            detailsView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.details_text_view);
            responseTypeView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.response_type_text_view);
            startPeriodView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.start_period_text_view);
            endPeriodView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.end_period_text_view);
            metricNameView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.metric_name_text_view);
            metricDisplayNameView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.metric_display_name_text_view);
            metricAmountView = (TextView)ViewUtils.findViewOrRoot(itemView, ViewIds.metric_amount_text_view);
            validityLayout = (LinearLayout) ViewUtils.findViewOrRoot(itemView, ViewIds.validity_linear_layout);
            // One listener per holder, created once. It reads challenge at click time, so
            // rebinding needs no new listener. A null clickListener throws on click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(challenge, view, getLayoutPosition());
                }
            });
        }
    }

    public ChallengeListAdapter(List<StellarChallenges.Model.Challenge> challengeList, final ChallengeClickListener clickListener) {
        super(challengeList);
        this.clickListener = clickListener;
        dateFormat = null;
    }

    @Override
    protected ChallengeViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only the first call sets context and dateFormat, so every row uses the first parent's
        // context.
        if (context == null) {
            context = parent.getContext();
            dateFormat = android.text.format.DateFormat.getDateFormat(context);

            android.text.format.DateFormat.getTimeFormat(context);
        }
        View root = LayoutInflater.from(context).inflate(LayoutRes.stellar_list_item_challenges, parent, false);

        return new ChallengeViewHolder(root);
    }

    @Override
    protected void onBindItemViewHolder(ChallengeViewHolder holder, int position) {
        StellarChallenges.Model.Challenge item = getItem(position);

        // The thumbnail is center-cropped, and the challenge placeholder serves both while loading
        // and as the fallback.
        ImageLoader.RequestBuilder b = ImageLoader.createDefaultBuilder(context);
        b.load(item.getThumbImageUrl());
        b.placeholderResource(DrawableRes.placeholder_challenge_list_item);
        b.fallbackResource(DrawableRes.placeholder_challenge_list_item);
        b.centerCrop();
        b.into(holder.thumbImageView);

        double metricAmount = item.getMetricAmount();

        ViewUtils.setHtmlTextOrHide(holder.headingView, item.getHeading());
        ViewUtils.setHtmlTextOrHide(holder.subheadingView, item.getSubheading());
        ViewUtils.setHtmlTextOrHide(holder.bodyView, item.getBody());
        ViewUtils.setHtmlTextOrHide(holder.detailsView, item.getDetails());
        ViewUtils.setTextSafe(holder.responseTypeView, item.getResponseType());
        ViewUtils.setTextSafe(holder.metricNameView, item.getMetricName());
        ViewUtils.setTextSafe(holder.metricDisplayNameView, item.getMetricDisplayName());
        ViewUtils.setTextSafe(holder.metricAmountView, StringUtils.formatDouble(metricAmount));

        // Hidden first because holders are recycled. It becomes visible when either date exists,
        // and a missing date clears its text so a reused row shows no stale date.
        holder.validityLayout.setVisibility(View.GONE);
        if (item.getStartPeriod() != null) {
            ViewUtils.setTextSafe(holder.startPeriodView, dateFormat.format(item.getStartPeriod()));
            holder.validityLayout.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setTextSafe(holder.startPeriodView, "");
        }
        if (item.getEndPeriod() != null) {
            ViewUtils.setTextSafe(holder.endPeriodView, dateFormat.format(item.getEndPeriod()));
            holder.validityLayout.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.setTextSafe(holder.endPeriodView, "");
        }

        // metrics are shown only when enabled; zero amounts may be hidden by configuration
        if(context.getResources().getBoolean(BoolRes.challenge_show_metrics)) {
            // When zeros are hidden, the amount and display name disappear for any amount of 0 or
            // below.
            if (context.getResources().getBoolean(BoolRes.challenge_hide_zero_metrics)) {
                holder.metricAmountView
                        .setVisibility(metricAmount > 0 ? View.VISIBLE : View.GONE);
                holder.metricDisplayNameView
                        .setVisibility(metricAmount > 0 ? View.VISIBLE : View.GONE);
            } else {
                holder.metricAmountView
                        .setVisibility(View.VISIBLE);
                holder.metricDisplayNameView
                        .setVisibility(View.VISIBLE);
            }

            // Zero-amount games override the visibility set above: html_game hides both metric
            // views, and any other subtype shows them even when zero metrics are meant to be
            // hidden.
            if (item.getResponseType().equalsIgnoreCase("game") && metricAmount == 0) {
                JsonObject responseSettingJson = item.getResponseSettingJson();
                StellarChallenges.Model.SocialMediaResponseSetting socialMediaResponseSettingObj = StellarModule.Controller.deserialize(responseSettingJson, StellarChallenges.Model.SocialMediaResponseSetting.class);
                boolean htmlGame = socialMediaResponseSettingObj != null && "html_game".equals(socialMediaResponseSettingObj.getSubtype());
                holder.metricAmountView.setVisibility(htmlGame ? View.GONE : View.VISIBLE);
                holder.metricDisplayNameView.setVisibility(htmlGame ? View.GONE : View.VISIBLE);
            }
        }
        else {
            holder.metricAmountView.setVisibility(View.GONE);
            holder.metricDisplayNameView.setVisibility(View.GONE);
        }
        // Assigned last so the click listener reports this item.
        holder.challenge = item;
    }
}
