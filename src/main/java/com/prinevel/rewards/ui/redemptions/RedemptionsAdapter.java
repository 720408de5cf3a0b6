/*
 * Binds a list of redemptions into rows showing a thumbnail, a status icon, reward texts, an
 * optional metric amount, a validity range and a creation date. onCreateItemViewHolder captures
 * the Context from the first parent and inflates each row, and onBindItemViewHolder fills a
 * RedemptionViewHolder, hiding each optional text view whose value is empty so the row collapses
 * around it. Each holder remembers its bound redemption so its click handler can pass it, with the
 * tapped view and the row position, to the listener given to the constructor. setStatusIcon is
 * static, so the same status-to-icon mapping can be used without an adapter.
 */
package com.prinevel.rewards.ui.redemptions;

import android.content.Context;
import android.text.TextUtils;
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
import app.resources.R;

import java.util.List;

public class RedemptionsAdapter
         extends LoadingAdapter<StellarRewards.Model.Redemption, RedemptionsAdapter.RedemptionViewHolder>
{
    /**
     * Null until the first holder is created; binding relies on it, which holds because
     * RecyclerView creates a holder before binding it.
     */
    protected Context context;
    /**
     * Invoked on every row click without a null check, so the constructor needs a non-null
     * listener.
     */
    protected OnRedemptionClickListener listener;
    private int layoutResId;

    public interface OnRedemptionClickListener
    {
        void onRedemptionClick(StellarRewards.Model.Redemption redemption, View selectedView, int itemIndex);
    }

    public RedemptionsAdapter(List<StellarRewards.Model.Redemption> data, OnRedemptionClickListener listener)
    {
        super(data);
        this.listener = listener;
        this.layoutResId = R.layout.stellar_list_item_redemptions;
    }

    @Override
    protected RedemptionViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        // The Context is taken once from the first parent and reused for inflation, image loading,
        // string lookups and date formatting.
        if (context == null) {
            context = parent.getContext();
            DateFormat.getDateFormat(context);
            DateFormat.getTimeFormat(context);
        }
        View rewardItem = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new RedemptionViewHolder(rewardItem);
    }

    @Override
    protected void onBindItemViewHolder(RedemptionViewHolder holder, int position)
    {
        StellarRewards.Model.Redemption redemption = getItem(position);
        // Stored on the holder so the click handler reports the redemption currently bound, not
        // the one the holder first showed.
        holder.redemption = redemption;

        ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(context);
        requestBuilder.load(redemption.getThumbImageUrl());
        requestBuilder.centerCrop();
        requestBuilder.into(holder.thumbImage);

        setStatusIcon(holder.statusImage, redemption.getStatus());
        // The status string is formatted into the description resource so accessibility services
        // announce it with the icon.
        holder.statusImage.setContentDescription(context.getString(R.string.response_status_description, redemption.getStatus()));

        ViewUtils.setHtmlText(holder.headingText, redemption.getReward().getHeading());

        String body = redemption.getReward().getBody();
        // TextUtils.isEmpty is true for both null and the empty string, so either hides the body;
        // the VISIBLE branch restores a view that a recycled row had hidden.
        if (TextUtils.isEmpty(body)) {
            holder.bodyText.setVisibility(View.GONE);
        } else {
            holder.bodyText.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.bodyText, body);
        }

        String details = redemption.getReward().getDetails();
        if (TextUtils.isEmpty(details)) {
            holder.detailsText.setVisibility(View.GONE);
        } else {
            holder.detailsText.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.detailsText, details);
        }

        String subheading = redemption.getReward().getSubheading();
        if (TextUtils.isEmpty(subheading)) {
            holder.subHeadingText.setVisibility(View.GONE);
        } else {
            holder.subHeadingText.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.subHeadingText, subheading);
        }

        // Metric views show only for amounts above zero; an amount of 0 or below hides both the
        // number and its display name.
        if (redemption.getMetricAmount() > 0) {
            holder.metricAmountText.setText(formatMetricAmount(redemption.getMetricAmount()));
            holder.metricDisplayNameText.setText(redemption.getMetricDisplayName());
            holder.metricAmountText.setVisibility(View.VISIBLE);
            holder.metricDisplayNameText.setVisibility(View.VISIBLE);
        } else {
            holder.metricAmountText.setVisibility(View.GONE);
            holder.metricDisplayNameText.setVisibility(View.GONE);
        }

        StellarRewards.Model.Reward reward = redemption.getReward();
        // Only the end date decides whether the validity line shows; the start date is passed to
        // formatValidity as it is, null or not.
        if (reward.getEndDate() != null) {
            holder.effectivityText.setVisibility(View.VISIBLE);
            holder.effectivityText.setText(DateHelper.formatValidity(context, reward.getStartDate(), reward.getEndDate()));
        } else {
            holder.effectivityText.setVisibility(View.GONE);
            // The text is cleared as well as hidden so a recycled row holds no old range.
            holder.effectivityText.setText("");
        }

        if (redemption.getCreateAt() != null) {
            ViewUtils.setTextSafe(holder.createdAtText, DateHelper.formatDate(context, redemption.getCreateAt()));
        }
    }

    /**
     * Matches case-insensitively, so "Pending" and "PENDING" both get the pending icon; any other
     * value gets a transparent image. status must be non-null, since it is the receiver of
     * equalsIgnoreCase.
     */
    public static void setStatusIcon(ImageView imageView, String status)
    {
        if (status.equalsIgnoreCase("pending")) {
            imageView.setImageResource(R.drawable.status_pending);
        } else if (status.equalsIgnoreCase("cancelled")) {
            imageView.setImageResource(R.drawable.status_cancelled);
        } else if (status.equalsIgnoreCase("errored")) {
            imageView.setImageResource(R.drawable.status_errored);
        } else if (status.equalsIgnoreCase("processing")) {
            imageView.setImageResource(R.drawable.status_processing);
        } else if (status.equalsIgnoreCase("completed")) {
            imageView.setImageResource(R.drawable.status_completed);
        } else {
            imageView.setImageResource(android.R.color.transparent);
        }
    }

    public class RedemptionViewHolder
             extends RecyclerView.ViewHolder
    {
        public StellarRewards.Model.Redemption redemption;
        public ImageView thumbImage;
        public ImageView statusImage;
        public TextView headingText;
        public TextView metricAmountText;
        public TextView bodyText;
        public TextView subHeadingText;
        public TextView detailsText;
        public TextView metricDisplayNameText;
        public TextView effectivityText;
        public TextView createdAtText;

        public RedemptionViewHolder(View itemView)
        {
            super(itemView);
            thumbImage = (ImageView)itemView.findViewById(R.id.thumb_image_view);
            headingText = (TextView)itemView.findViewById(R.id.heading_text_view);
            metricAmountText = (TextView)itemView.findViewById(R.id.metric_amount_text_view);
            bodyText = (TextView)itemView.findViewById(R.id.body_text_view);
            statusImage = (ImageView)itemView.findViewById(R.id.status_image_view);

            effectivityText = (TextView)ViewUtils.findViewOrRoot(itemView, R.id.effectivity_text_view);
            ImageView thumbImageView = (ImageView)ViewUtils.findViewOrRoot(itemView, R.id.thumb_image_view);
            detailsText = (TextView)ViewUtils.findViewOrRoot(itemView, R.id.details_text_view);
            subHeadingText = (TextView)ViewUtils.findViewOrRoot(itemView, R.id.sub_heading_text_view);
            metricDisplayNameText = (TextView)ViewUtils.findViewOrRoot(itemView, R.id.metric_display_name_text_view);
            createdAtText = (TextView)ViewUtils.findViewOrRoot(itemView, R.id.created_at_text_view);

            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // getLayoutPosition gives the row's position in the current layout at the
                    // moment of the click.
                    listener.onRedemptionClick(redemption, v, getLayoutPosition());
                }
            });
        }
    }

    private String formatMetricAmount(double amount)
    {
        return StringUtils.formatDouble(amount);
    }
}
