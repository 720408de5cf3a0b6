/*
 * Binds sales-flyer offers into list rows for an endless-scrolling list. Each bind fills up to
 * four HTML text fields, hiding any that are empty. It adds a "valid through" date and, when the
 * end date is zero to three days away, a short expiration badge. It then loads the offer image and
 * sets fonts. The Context is captured from the first parent seen, and both binding and the holder
 * constructor depend on it.
 */
package com.evlaro.plummarket.salesflyers;

import android.content.Context;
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
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.uikit.widget.animation.EndlessAdapter;

import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OffersAdapter extends EndlessAdapter<StellarOffers.Model.Offer, OffersAdapter.OfferViewHolder> {
    /**
     * Set once in onCreateItemViewHolder before any holder exists, so OfferViewHolder's
     * constructor and every bind can use it.
     */
    private Context context;

    public OffersAdapter(List<StellarOffers.Model.Offer> items) {
        super(items);
    }

    @Override
    protected OfferViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();

        View view = LayoutInflater.from(context).inflate(R.layout.stellar_list_item_offer, parent, false);
        return new OfferViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(OfferViewHolder holder, int position) {
        StellarOffers.Model.Offer offer = getItem(position);
        String name = offer.getHeading();
        String subheading = offer.getSubheading();
        String body = offer.getBody();
        String details = offer.getDetails();

        // MAX_VALUE acts as "no end date" and always falls outside the 0..3 badge range below.
        int expirationDays = Integer.MAX_VALUE;
        if (offer.getEndDate() != null) {
            String validityText = DateUtils2.formatDate(offer.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());

            holder.validityView.setVisibility(View.VISIBLE);
            holder.validityView.setText(String.format(
                    context.getString(R.string.valid_through_label), validityText));

            // Counts days from now to the end date and feeds the badge check below.
            expirationDays = DateUtils2.daysBetween(new Date(), offer.getEndDate());
        } else {
            holder.validityView.setVisibility(View.GONE);
        }

        // Only 0 to 3 days shows the badge: 2 shows it, while 4 or any negative count hides both
        // views.
        if (expirationDays >= 0 && expirationDays < 4) {
            holder.expirationDaysView.setVisibility(View.VISIBLE);
            holder.expirationView.setVisibility(View.VISIBLE);

            DateUtils2.setExpirationText(context, expirationDays, holder.expirationView, holder.expirationDaysView);
        } else {
            holder.expirationView.setVisibility(View.GONE);
            holder.expirationDaysView.setVisibility(View.GONE);
        }

        // Normalised so Html.fromHtml receives a non-null string.
        if (name == null)
            name = "";

        // Visibility is judged on the heading with markup, special characters and whitespace
        // removed, so a heading made only of tags or spaces hides the view. The original HTML is
        // still what gets displayed.
        String strippedName = StringUtils.stripSpecialChars(Html.fromHtml(name)).toString().trim();
        if (strippedName.isEmpty()) {
            holder.nameView.setVisibility(View.GONE);
        } else {
            holder.nameView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.nameView, name);
            holder.nameView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.BOLD);
        }

        if (TextUtils.isEmpty(subheading)) {
            holder.subheadingView.setVisibility(View.GONE);
        } else {
            holder.subheadingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.subheadingView, subheading);
            // Setting the rendered text back as a plain String drops the styling spans the HTML
            // produced, keeping only its characters. The same applies to body and details; the
            // name keeps its spans.
            holder.subheadingView.setText(holder.subheadingView.getText().toString());
        }

        if (TextUtils.isEmpty(body)) {
            holder.bodyView.setVisibility(View.GONE);
        } else {
            holder.bodyView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.bodyView, body);
            holder.bodyView.setText(holder.bodyView.getText().toString());
        }

        if (TextUtils.isEmpty(details)) {
            holder.detailsView.setVisibility(View.GONE);
        } else {
            holder.detailsView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(holder.detailsView, details);
            holder.detailsView.setText(holder.detailsView.getText().toString());
        }

        ImageLoader.RequestBuilder rb = ImageLoader.createDefaultBuilder(context);
        rb.load(offer.getImageUrl());
        // The default -1 comes from getPlaceholderId, which subclasses can override to supply a
        // real drawable.
        rb.placeholderResource(getPlaceholderId());
        rb.into(holder.imageView);

        // Fonts are set on every bind so recycled rows keep them after other views are restyled.
        holder.validityView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.ITALIC);
        holder.expirationView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);
        holder.expirationDaysView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);
    }

    /**
     * Hook for subclasses to provide a placeholder image resource.
     */
    protected int getPlaceholderId() {
        return -1;
    }

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView validityView;
        private TextView subheadingView;
        private TextView bodyView;
        private TextView detailsView;
        private TextView expirationView;
        private TextView expirationDaysView;

        public OfferViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.container_view);
            nameView = (TextView) itemView.findViewById(R.id.name_text_view);
            imageView = (ImageView) itemView.findViewById(R.id.avatar_image_view);
            subheadingView = (TextView) itemView.findViewById(R.id.text_view_subheading);
            bodyView = (TextView) itemView.findViewById(R.id.text_view_body);
            detailsView = (TextView) itemView.findViewById(R.id.text_view_details);
            validityView = (TextView) itemView.findViewById(R.id.text_view_validity);
            expirationView = (TextView) itemView.findViewById(R.id.text_view_expiration);
            expirationDaysView = (TextView) itemView.findViewById(R.id.text_view_expiration_days);

            // Uses the adapter's context field, which onCreateItemViewHolder has set before
            // constructing any holder.
            subheadingView.setTypeface(null, Typeface.NORMAL);
            bodyView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context));
        }

    }
}
