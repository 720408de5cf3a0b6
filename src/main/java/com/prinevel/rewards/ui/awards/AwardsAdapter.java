/*
 * Binds a list of awards into rows of a RecyclerView, each row showing the reward held as the
 * award's object: thumbnail, heading, optional body, validity range, subheading, details, metric
 * names and a formatted amount. The row layout is inflated once per view holder, and the holder
 * looks up its child views once, so binding only sets text, images and visibility. Each optional
 * view is set to VISIBLE on one branch and GONE on the other, because a recycled holder keeps
 * whatever state the previous row left. A row tap reads the award stored on the holder at bind
 * time and passes its id, status and reward id to the listener given at construction.
 */
package com.prinevel.rewards.ui.awards;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.DateHelper;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.resources6.LayoutIds;
import app.resources6.ViewIds;

import java.util.List;

/** Shows a simple list on screen
 */
public class AwardsAdapter extends LoadingAdapter<StellarAwards.Model.Award, AwardsAdapter.AwardViewHolder> {

    /**
     * Set once in the constructor and read by every holder's click handler, so it must be non-null
     * before a row with a reward is tapped.
     */
    protected AwardClickListener clickListener;

	// pass in a list and an action to execute on an item being selected/clicked.
    public AwardsAdapter(List<StellarAwards.Model.Award> list, AwardClickListener clickListener) {
		super(list);
		this.clickListener = clickListener;
	}

    // --

    protected Context context;


    @Override
    protected AwardViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {

        // The context is taken from the first parent seen and reused for inflation, image loading
        // and date formatting in every later create and bind, so binding relies on at least one
        // holder having been created first.
        if (context == null) {
            context = viewGroup.getContext();
            DateFormat.getDateFormat(context);
        }

        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply to the inflated row.
        View view = LayoutInflater.from(context).inflate(LayoutIds.stellar_list_item_rewards, viewGroup, false);

        return new AwardViewHolder(view);
    }



    /**
     * Show 1 single item in a list
     * @param holder holds UI stuff
     * @param position where we are in UI list
     */
    @Override
    protected void onBindItemViewHolder(AwardViewHolder holder, int position) {

        // get up top level object
        StellarAwards.Model.Award award = getItem(position);
        // store full object data info on holder for detail screen
        holder.award = award;

        // An award whose object is not a reward clears the views a recycled row showed before.
        StellarRewards.Model.Reward reward = (StellarRewards.Model.Reward) award.getObject();
        if(reward == null) {
            holder.thumbImageView.setImageDrawable(null);
            holder.headingView.setText("");
            holder.bodyView.setVisibility(View.GONE);
            holder.effectivityView.setVisibility(View.GONE);
            holder.subHeadingView.setVisibility(View.GONE);
            holder.detailsView.setVisibility(View.GONE);
            holder.metricNameView.setVisibility(View.GONE);
            holder.metricDisplayNameView.setVisibility(View.GONE);
            holder.metricAmountView.setText("");
            // Returning here skips image loading and leaves the heading and amount empty and the
            // other views hidden, so nothing from the row's previous item shows.
            return;
        }

        // populate the UI
        ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(context);
        requestBuilder.load(reward.getThumbImageUrl());

        requestBuilder.centerCrop();
        requestBuilder.into(holder.thumbImageView);


        ViewUtils.setHtmlText(holder.headingView, reward.getHeading());

        String body = reward.getBody();
        // Each optional text below follows the same pattern: empty text hides its view, and
        // otherwise the view is made visible again, since a recycled row may have hidden it,
        // before being filled.
        if(body.isEmpty()) {
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.bodyView, body);
        }

        // The validity line depends only on an end date; the start date is not checked here and
        // goes to DateHelper.formatValidity unchanged.
        if(reward.getEndDate() != null) {
            holder.effectivityView.setVisibility(View.VISIBLE);
            holder.effectivityView.setText(DateHelper.formatValidity(context, reward.getStartDate(), reward.getEndDate()));
        }
        else {
            holder.effectivityView.setVisibility(View.GONE);
            holder.effectivityView.setText("");
        }

        if(reward.getSubheading().isEmpty()) {
            holder.subHeadingView.setVisibility(View.GONE);
        } else {
            holder.subHeadingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.subHeadingView, reward.getSubheading());
        }

        if(reward.getDetails().isEmpty()) {
            holder.detailsView.setVisibility(View.GONE);
        } else {
            holder.detailsView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.detailsView, reward.getDetails());
        }

        if(reward.getMetricName().isEmpty()) {
            holder.metricNameView.setVisibility(View.GONE);
        } else {
            holder.metricNameView.setVisibility(View.VISIBLE);
            // Metric names are set as plain text through setTextSafe, unlike the heading, body,
            // subheading and details, which are rendered as HTML.
            ViewUtils.setTextSafe(holder.metricNameView, reward.getMetricName());
        }

        if(reward.getMetricDisplayName().isEmpty()) {
            holder.metricDisplayNameView.setVisibility(View.GONE);
        } else {
            holder.metricDisplayNameView.setVisibility(View.VISIBLE);
            ViewUtils.setTextSafe(holder.metricDisplayNameView, reward.getMetricDisplayName());
        }

        // calculate the value to display.
        ViewUtils.setTextSafe(holder.metricAmountView, formatAmount(reward.getMetric_amount()  ));
    }


    /**
     * Public and non-final, so a subclass can override how each bind formats the metric amount.
     */
    public String formatAmount(double value) {
        return StringUtils.formatDouble(value);
    }





    /**
     * Holds one row's child views, looked up once when the row is created, and the award last
     * bound to it, which the click handler reads.
     */
    protected class AwardViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned on every bind, including awards without a reward, so a tap always sees the
         * current row's award rather than a recycled one.
         */
        public StellarAwards.Model.Award award;

        public ImageView thumbImageView;
        public TextView headingView;
        public TextView bodyView;
        public TextView effectivityView;
        public TextView subHeadingView;
        public TextView detailsView;
        public TextView metricNameView;
        public TextView metricDisplayNameView;
        public TextView metricAmountView;


        public AwardViewHolder(View view) {
            super(view);

            thumbImageView    	= (ImageView) view.findViewById(ViewIds.thumb_image_view);
            headingView         = (TextView) view.findViewById(ViewIds.heading_text_view);
            bodyView            = (TextView) view.findViewById(ViewIds.body_text_view);
            effectivityView     = (TextView) view.findViewById(ViewIds.effectivity_text_view);
            subHeadingView        = (TextView) view.findViewById(ViewIds.sub_heading_text_view);
            detailsView         = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.details_text_view);
            metricNameView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_name_text_view);
            metricDisplayNameView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_display_name_text_view);
            metricAmountView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_amount_text_view);


            // set click listener on the outer group tile
            // delegate the click through the constructor parameter.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show detail screen
                    int awardId = award.getId();
                    String status = award.getStatus();
                    StellarRewards.Model.Reward reward = (StellarRewards.Model.Reward) award.getObject();
                    // Taps on rows whose award has no reward object do nothing, since there is no
                    // reward id to pass on.
                    if(reward != null) {
                        int rewardId = reward.getId();
                        clickListener.onAwardClicked(awardId, rewardId, status);
                    }
                }
            });
        }
    }



    /**
     * Receives the award id, the reward id and, as the third argument, the award's status string.
     */
    public interface AwardClickListener {
        void onAwardClicked(int awardId, int rewardId, String award);
    }

}
