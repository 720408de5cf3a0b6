/*
 * Binds a list of rewards into rows of a RecyclerView with the same row layout as the awards list:
 * thumbnail, heading, optional body, validity range, subheading, details, metric names and a
 * formatted amount. Holders look up their child views once; each bind sets content and visibility,
 * and a boolean resource decides whether a zero amount is shown. A tap passes the row's bound
 * reward, the tapped view and its layout position to the listener given at construction.
 */
package com.prinevel.rewards.ui.detail;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.DateHelper;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.resources6.BoolResIds;
import app.resources6.LayoutIds;
import app.resources6.ViewIds;

import java.util.List;

public class RewardsAdapter extends LoadingAdapter<StellarRewards.Model.Reward, RewardsAdapter.RewardViewHolder> {

	protected RewardClickListener clickListener;

	// pass in a list and an action to execute on an item being selected/clicked.
	public RewardsAdapter(List<StellarRewards.Model.Reward> list, RewardClickListener clickListener){
		super(list);
		this.clickListener = clickListener;
	}

	// --

	protected Context context;


	@Override
	protected RewardViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {

		// The context comes from the first parent and is reused by every later bind for images,
		// dates and the show_points_when_zero resource, so a holder must be created before any
		// bind.
		if(this.context == null){
			this.context = viewGroup.getContext();

			DateFormat.getDateFormat(context);
			DateFormat.getTimeFormat(context);
		}

		View view = LayoutInflater.from(context).inflate(LayoutIds.stellar_list_item_rewards, viewGroup, false);

		return new RewardViewHolder(view);
	}

	@Override
	protected void onBindItemViewHolder(RewardViewHolder holder, int position) {

		StellarRewards.Model.Reward reward = getItem(position);

		// hold something on viewHolder for detail screen
        holder.reward = reward;

		ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(context);
		requestBuilder.load(reward.getThumbImageUrl());
		requestBuilder.centerCrop();
		requestBuilder.into(holder.thumbImageView);

		ViewUtils.setHtmlText(holder.headingView, reward.getHeading());

		String body = reward.getBody();
		// The body goes through setHtmlTextOrHide, so this method sets no visibility on it, unlike
		// the other optional texts.
		ViewUtils.setHtmlTextOrHide(holder.bodyView, body);

		// Shown only when an end date exists; the start date goes to formatValidity unchecked, and
		// hiding also clears the text so no previous row's range remains.
		if(reward.getEndDate() != null) {
			holder.effectivityView.setVisibility(View.VISIBLE);
			holder.effectivityView.setText(DateHelper.formatValidity(context, reward.getStartDate(), reward.getEndDate()));
		}
		else {
			holder.effectivityView.setVisibility(View.GONE);
			holder.effectivityView.setText("");
		}

		// Empty text hides its view, and otherwise the view is made visible again, because a
		// recycled row may have hidden it.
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
			ViewUtils.setTextSafe(holder.metricNameView, reward.getMetricName());
		}

		if(reward.getMetricDisplayName().isEmpty()) {
			holder.metricDisplayNameView.setVisibility(View.GONE);
		} else {
			holder.metricDisplayNameView.setVisibility(View.VISIBLE);
			ViewUtils.setTextSafe(holder.metricDisplayNameView, reward.getMetricDisplayName());
		}

		// calculate the value to display.
		ViewUtils.setTextSafe(holder.metricAmountView, formatAmount(reward));

        // This check runs after the metric views were set above and overrides them: an amount of
        // exactly 0 with the resource false hides the amount, display name and subheadingTextView
        // even if their text is non-empty, and any other case makes all three visible, including a
        // display name hidden above for being empty. Example: amount 0.5 shows all three whatever
        // the resource says.
        if(reward.getMetric_amount() == 0
                && !context.getResources().getBoolean(BoolResIds.show_points_when_zero)) {

			holder.metricAmountView.setVisibility(View.GONE);
			holder.metricDisplayNameView.setVisibility(View.GONE);
			holder.subheadingTextView.setVisibility(View.GONE);

        } else {
			holder.metricAmountView.setVisibility(View.VISIBLE);
			holder.metricDisplayNameView.setVisibility(View.VISIBLE);
			holder.subheadingTextView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Takes the whole reward, so an override can use any of its fields; this version formats only
	 * the metric amount.
	 */
	public String formatAmount(StellarRewards.Model.Reward reward) {
		return StringUtils.formatDouble(reward.getMetric_amount());
	}


	/**
	 * Holds one row's views, found once at creation, and the reward last bound to it, which the
	 * tap handler reads.
	 */
	public class RewardViewHolder extends RecyclerView.ViewHolder {

		public StellarRewards.Model.Reward reward;

		public ImageView thumbImageView;
		public TextView headingView;
		public TextView bodyView;
		public TextView effectivityView;
		public TextView subHeadingView;
		public TextView detailsView;
		public TextView metricNameView;
		public TextView metricDisplayNameView;
		public TextView metricAmountView;
		/**
		 * A separate view from subHeadingView, found under a different id and changed only by the
		 * zero-amount check in binding.
		 */
		public TextView subheadingTextView;


		public RewardViewHolder(View view) {
			super(view);

			thumbImageView      = (ImageView) view.findViewById(ViewIds.thumb_image_view);
			headingView         = (TextView) view.findViewById(ViewIds.heading_text_view);
			bodyView            = (TextView) view.findViewById(ViewIds.body_text_view);
			effectivityView     = (TextView) view.findViewById(ViewIds.effectivity_text_view);
			subHeadingView      = (TextView) view.findViewById(ViewIds.sub_heading_text_view);
			detailsView         = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.details_text_view);
			metricNameView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_name_text_view);
			metricDisplayNameView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_display_name_text_view);
			metricAmountView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.metric_amount_text_view);
			TextView startPeriodView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.start_period_text_view);
			TextView endPeriodView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.end_period_text_view);
			subheadingTextView      = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.subheading_text_view);


			// set click listener on the outer group tile
			// delegate the click through the constructor parameter.
			view.setOnClickListener(new View.OnClickListener() {
				// Reads the reward bound most recently, so the listener gets the current row's
				// item, and getLayoutPosition gives its position in the layout at tap time.
				@Override
				public void onClick(View v) {
					// show detail screen
                    clickListener.onRewardClicked(reward, v, getLayoutPosition());
				}
			});
		}
	}

	/**
	 * Receives the tapped reward, its row view and the row's layout position.
	 */
	public interface RewardClickListener {
		void onRewardClicked(StellarRewards.Model.Reward reward, View view, int position);
	}
}
