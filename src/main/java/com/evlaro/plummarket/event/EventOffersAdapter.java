/*
 * Binds event offers into list rows for an endless adapter. Each row shows HTML heading,
 * subheading, body and details text, a "valid through" date, a countdown for offers ending soon,
 * and an image, and any empty field hides its view. The context is taken from the first parent a
 * row is created in and is used by every later bind. A tap on a row's container passes that row's
 * offer to the OnOfferClickListener given to the constructor.
 */
package com.evlaro.plummarket.event;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DateUtils2;
import com.evlaro.plummarket.common.TypefaceCache;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.uikit.widget.animation.EndlessAdapter;

import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class EventOffersAdapter extends EndlessAdapter<Offer, EventOffersAdapter.ViewHolder> {

    public interface OnOfferClickListener {
        void onOfferClick(Offer offer);
    }

    /**
     * Null until the first row is created; onBindItemViewHolder relies on it being set by then.
     */
    protected Context context;
    private EventOffersAdapter.OnOfferClickListener listener;

    public EventOffersAdapter(List<Offer> items, OnOfferClickListener listener) {
        super(items);
        this.listener = listener;
    }

    @Override
    protected EventOffersAdapter.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The first parent's context is kept for all later rows.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.stellar_list_item_event_custom, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(EventOffersAdapter.ViewHolder holder, int position) {
        Offer offer = getItem(position);

        String name = offer.getHeading();
        String subheading = offer.getSubheading();
        String body = offer.getBody();
        String details = offer.getDetails();
        // MAX_VALUE fails the countdown test below, so offers with no end date never show a
        // countdown.
        int expirationDays = Integer.MAX_VALUE;

        // A null heading is treated as empty, so the visibility test below hides the name view.
        name = name == null ? "" : name;
        // Visibility is judged on the rendered, stripped and trimmed text, so a heading whose HTML
        // renders to only whitespace hides the view.
        String strippedName = StringUtils.stripSpecialChars(Html.fromHtml(name)).toString().trim();

        if (strippedName.isEmpty()) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.nameView, name);
        }
        // TextUtils.isEmpty is true only for null or "", so a whitespace-only subheading is still
        // shown; the same holds for body and details.
        if (TextUtils.isEmpty(subheading)) {
            holder.subheadingView.setVisibility(View.GONE);
        } else {
            holder.subheadingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.subheadingView, subheading);
        }
        if (TextUtils.isEmpty(body)) {
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.bodyView, body);
        }
        if (TextUtils.isEmpty(details)) {
            holder.detailsView.setVisibility(View.GONE);
        } else {
            holder.detailsView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.detailsView, details);
        }


        if (offer.getEndDate() != null) {
            String expirationDateString = DateUtils2.formatDate(offer.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());
            holder.validityView.setVisibility(View.VISIBLE);
            holder.validityView.setText(String.format(context.getString(R.string.valid_through_label), expirationDateString));
            // The day count from now to the end date decides whether the countdown below is shown.
            expirationDays = DateUtils2.daysBetween(new Date(), offer.getEndDate());
        } else {
            holder.validityView.setVisibility(View.GONE);
        }

        // the expiration countdown is only shown during the last days of an offer
        if (expirationDays >= 0 && expirationDays < 4) {
            // Example: an offer ending in 2 days gives 2 and shows the countdown; 4 or more, or a
            // negative count for a past end date, hides it.
            holder.expirationDaysView.setVisibility(View.VISIBLE);
            holder.expirationView.setVisibility(View.VISIBLE);
            // Fills both the expiration label and the day-count view for the given number of days.
            DateUtils2.setExpirationText(context, expirationDays, holder.expirationView, holder.expirationDaysView);
        } else {
            holder.expirationView.setVisibility(View.GONE);
            holder.expirationDaysView.setVisibility(View.GONE);
        }

        // A fresh image request is built on every bind, loading the offer's image into the row's
        // avatar.
        ImageLoader.RequestBuilder b = ImageLoader.createDefaultBuilder(context);
        b.load(offer.getImageUrl());
        b.placeholderResource(getTintColor());
        b.into(holder.avatarView);
        // Rewriting each text as a plain String drops any styling spans that setHtmlText applied,
        // leaving only the text.
        holder.nameView.setText(holder.nameView.getText().toString());

        holder.subheadingView.setText(holder.subheadingView.getText().toString());
        holder.bodyView.setText(holder.bodyView.getText().toString());
        holder.detailsView.setText(holder.detailsView.getText().toString());

        // Fonts are set again on every bind, each looked up through TypefaceCache by its font
        // resource id.
        holder.nameView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.BOLD);
        holder.subheadingView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context));
        holder.bodyView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context));
        holder.detailsView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context));
        holder.validityView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.ITALIC);
        holder.expirationView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);
        holder.expirationDaysView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);


    }


/**
 * Subclasses can override this to change the value passed as the image placeholder.
 */
protected int getTintColor() {
    return Color.WHITE;
}

    /**
     * An inner class, so it can reach the adapter's getItem and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View containerView;
        private TextView nameView;
        private ImageView avatarView;
        private TextView subheadingView;
        private TextView bodyView;
        private TextView detailsView;
        private TextView validityView;
        private TextView expirationView;
        private TextView expirationDaysView;

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.container_view);
            nameView = itemView.findViewById(R.id.name_text_view);
            avatarView = itemView.findViewById(R.id.avatar_image_view);
            subheadingView = itemView.findViewById(R.id.text_view_subheading);
            bodyView = itemView.findViewById(R.id.text_view_body);
            detailsView = itemView.findViewById(R.id.text_view_details);
            validityView = itemView.findViewById(R.id.text_view_validity);
            expirationView = itemView.findViewById(R.id.text_view_expiration);
            expirationDaysView = itemView.findViewById(R.id.text_view_expiration_days);

            // Only the container view reacts to taps.
            containerView.setOnClickListener(ViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position as laid out at the moment of the click.
            Offer offer = getItem(getLayoutPosition());
            listener.onOfferClick(offer);
        }

    }

}
