/*
 * Binds each Response and its Challenge into a list row: thumbnail, status icon, dates, HTML text
 * fields, and a metric whose visibility follows boolean resources. The Context and a locale date
 * format are taken once from the first parent in onCreateItemViewHolder and reused by every bind,
 * so binding relies on a holder having been created first. Each holder keeps the Response it last
 * showed, so the row's click listener reports the current item.
 */
package com.prinevel.challenge.ui.responses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.res2.BoolRes;
import app.res2.DrawableRes;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.res2.ViewIds;

import java.text.DateFormat;
import java.util.List;

/**
 * Binds Response items, each paired with its Challenge. Every item must have a non-null challenge,
 * because onBindItemViewHolder dereferences it without a check.
 */
public class ResponsesAdapter extends LoadingAdapter<StellarChallenges.Model.Response, ResponsesAdapter.ResponseViewHolder> {

    /**
     * Null until onCreateItemViewHolder takes it from the first parent ViewGroup.
     */
    private Context context;
    /**
     * The context's system date format, used for all four dates in a row.
     */
    private DateFormat dateFormat;

    public interface OnResponseClickListener {
        void onItemClick(StellarChallenges.Model.Response model, View itemView);
    }

    /**
     * Must be non-null, because every row click calls it directly.
     */
    private OnResponseClickListener itemClickListener;

    public ResponsesAdapter(List<StellarChallenges.Model.Response> items, OnResponseClickListener itemClickListener) {
        super(items);
        this.itemClickListener = itemClickListener;
    }

    public class ResponseViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbImageView;
        public ImageView statusImageView;
        public TextView headingTextView;
        public TextView subHeadingTextView;
        public TextView bodyTextView;
        public TextView detailsTextView;
        public TextView responseTypeTextView;
        public TextView startPeriodTextView;
        public TextView endPeriodTextView;
        public TextView metricNameTextView;
        public TextView metricDisplayNameTextView;
        public TextView metricAmountTextView;
        public TextView createdAtTextView;
        public TextView updatedAtTextView;

        /**
         * Updated on each bind and read at click time, so a recycled row reports the item it
         * currently shows, not the one it was created for.
         */
        public StellarChallenges.Model.Response response;

        public ResponseViewHolder(View itemView) {
            super(itemView);

            thumbImageView = (ImageView) ViewUtils.findViewOrRoot(itemView, ViewIds.thumb_image_view);
            // Unlike the other views, this one is found with plain findViewById, and binding sets
            // its image and description with no null check, so the layout must contain
            // status_image_view.
            statusImageView = (ImageView) itemView.findViewById(ViewIds.status_image_view);
            headingTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.heading_text_view);
            subHeadingTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.sub_heading_text_view);
            bodyTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.body_text_view);
            detailsTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.details_text_view);
            responseTypeTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.response_type_text_view);
            startPeriodTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.start_period_text_view);
            endPeriodTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.end_period_text_view);
            metricNameTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.metric_name_text_view);
            metricDisplayNameTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.metric_display_name_text_view);
            metricAmountTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.metric_amount_text_view);
            createdAtTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.created_at_text_view);
            updatedAtTextView = (TextView) ViewUtils.findViewOrRoot(itemView, ViewIds.updated_at_text_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(response, v);
                }
            });
        }
    }

    @Override
    protected ResponseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only the first call sets context and dateFormat; later parents are not read again.
        if (this.context == null) {
            this.context = parent.getContext();
            this.dateFormat = android.text.format.DateFormat.getDateFormat(context);

        }

        View itemView = LayoutInflater.from(context).inflate(LayoutRes.stellar_list_item_responses, parent, false);
        return new ResponseViewHolder(itemView);
    }

    @Override
    protected void onBindItemViewHolder(ResponseViewHolder holder, int position) {
        final StellarChallenges.Model.Response response = getItem(position);
        final StellarChallenges.Model.Challenge challenge = response.getChallenge();
        holder.response = response;

        // The thumbnail comes from the challenge. The same placeholder drawable is used while
        // loading and as the fallback, and centerCrop fills the view.
        ImageLoader.RequestBuilder imageLoader = ImageLoader.createDefaultBuilder(context);
        imageLoader.load(challenge.getThumbImageUrl());
        imageLoader.placeholderResource(DrawableRes.placeholder_challenge_list_item);
        imageLoader.fallbackResource(DrawableRes.placeholder_challenge_list_item);
        imageLoader.centerCrop();
        imageLoader.into(holder.thumbImageView);

        // The description embeds the raw status string, so accessibility text names even statuses
        // the switch does not know.
        holder.statusImageView.setContentDescription(context.getString(StringRes.response_status_description, response.getStatus()));
        // The match is exact and case-sensitive. For example, "Approved" or "rejected" both fall
        // to default and show status_not_approved.
        switch (response.getStatus()) {
            case "submitted":
                holder.statusImageView.setImageResource(DrawableRes.status_pending);
                break;
            case "returned":
                holder.statusImageView.setImageResource(DrawableRes.status_try_again);
                break;
            case "approved":
                holder.statusImageView.setImageResource(DrawableRes.status_completed);
                break;
            default:
                holder.statusImageView.setImageResource(DrawableRes.status_not_approved);
                break;
        }

        // A date view is set only when its date exists; otherwise the view is cleared.
        if (response.getCreatedAt() != null) {
            ViewUtils.setTextSafe(holder.createdAtTextView, dateFormat.format(response.getCreatedAt()));
        } else {
            ViewUtils.setTextSafe(holder.createdAtTextView, "");
        }

        if (response.getUpdatedAt() != null) {
            ViewUtils.setTextSafe(holder.updatedAtTextView, dateFormat.format(response.getUpdatedAt()));
        } else {
            ViewUtils.setTextSafe(holder.updatedAtTextView, "");
        }

        // Read once, so the amount text and the visibility checks below use the same value.
        double metricAmount = response.getMetricAmount();

        // Rich challenge fields go through setHtmlTextOrHide; plain values below use setTextSafe.
        ViewUtils.setHtmlTextOrHide(holder.headingTextView, challenge.getHeading());
        ViewUtils.setHtmlTextOrHide(holder.subHeadingTextView, challenge.getSubheading());
        ViewUtils.setHtmlTextOrHide(holder.bodyTextView, challenge.getBody());
        ViewUtils.setHtmlTextOrHide(holder.detailsTextView, challenge.getDetails());
        ViewUtils.setTextSafe(holder.responseTypeTextView, challenge.getResponseType());
        ViewUtils.setTextSafe(holder.metricNameTextView, response.getMetricName());
        ViewUtils.setTextSafe(holder.metricDisplayNameTextView, challenge.getMetricDisplayName());
        ViewUtils.setTextSafe(holder.metricAmountTextView, StringUtils.formatDouble(metricAmount));

        if (challenge.getStartPeriod() != null) {
            ViewUtils.setTextSafe(holder.startPeriodTextView, dateFormat.format(challenge.getStartPeriod()));
        } else {
            ViewUtils.setTextSafe(holder.startPeriodTextView, "");
        }
        if (challenge.getEndPeriod() != null) {
            ViewUtils.setTextSafe(holder.endPeriodTextView, dateFormat.format(challenge.getEndPeriod()));
        } else {
            ViewUtils.setTextSafe(holder.endPeriodTextView, "");
        }

        // Visibility is decided in layers. With challenge_show_metrics off, both views are hidden.
        // With it on, challenge_hide_zero_metrics hides them when the amount is not above 0 (e.g.
        // 0 or -1.5) and otherwise shows them. The game rule below can then override the result
        // when the amount is exactly 0.
        if (context.getResources().getBoolean(BoolRes.challenge_show_metrics)) {
            if (context.getResources().getBoolean(BoolRes.challenge_hide_zero_metrics)) {
                holder.metricAmountTextView.setVisibility(metricAmount > 0 ? View.VISIBLE : View.GONE);
                holder.metricDisplayNameTextView.setVisibility(metricAmount > 0 ? View.VISIBLE : View.GONE);
            } else {
                holder.metricAmountTextView.setVisibility(View.VISIBLE);
                holder.metricDisplayNameTextView.setVisibility(View.VISIBLE);
            }

            // special case: game subtypes with no metrics
            if (challenge.getResponseType().equalsIgnoreCase("game") && metricAmount == 0) {
                StellarChallenges.Model.SocialMediaResponseSetting rmm = StellarModule.Controller.deserialize(challenge.getResponseSettingJson(), StellarChallenges.Model.SocialMediaResponseSetting.class);
                boolean htmlGame = rmm != null && "html_game".equals(rmm.getSubtype());
                holder.metricAmountTextView.setVisibility(htmlGame ? View.GONE : View.VISIBLE);
                holder.metricDisplayNameTextView.setVisibility(htmlGame ? View.GONE : View.VISIBLE);
            }

        } else {
            // With metrics turned off, neither the amount nor its name is shown, whatever the
            // amount.
            holder.metricAmountTextView.setVisibility(View.GONE);
            holder.metricDisplayNameTextView.setVisibility(View.GONE);
        }
    }
}
