/*
 * Shows coupon offers as list rows, where each item is either a plain Offer or an OfferResponse
 * that wraps one. Two maps keyed by offer id hold whether each coupon is clipped and whether a
 * clip change is still pending. The constructor and addItems seed both maps, and clearItems
 * empties them. Binding reads the maps to set the clip button's selection, the "clipped" banner
 * and the dimmed, disabled look. A clip tap flips the clipped flag, reports it to the listener and
 * stays pending until clearPending is called with that id.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.graphics.Typeface;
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
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.uikit.widget.animation.EndlessAdapter;

import app.session.SessionApplication;
import app.media.ImageLoader;
import app.media.ViewUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class CouponListAdapter extends EndlessAdapter<StellarData, CouponListAdapter.CouponViewHolder>
{
    /**
     * Taken from the first parent passed to onCreateItemViewHolder and reused for inflating, image
     * loading and typefaces, so it is null until the first row is created.
     */
    private Context context;
    /**
     * True from a clip tap until clearPending(offerId); while true, that row's clip button and
     * banner are half transparent and disabled.
     */
    private HashMap<Integer, Boolean> pendingStates = new HashMap<>();
    /**
     * Seeded from the data, then flipped locally on each clip tap without waiting for any reply
     * from the listener.
     */
    private HashMap<Integer, Boolean> clippedStates = new HashMap<>();

    private CouponClickListener clickListener;

    public CouponListAdapter(List<StellarData> content, CouponClickListener clickListener)
    {
        super(content);

        pendingStates.clear();
        clippedStates.clear();

        this.clickListener = clickListener;
        // Content must be non-null, because initStates calls content.size() directly.
        initStates(content);
    }

    /**
     * Only re-enables the clip controls and keeps the clipped flag as it is. An id that was never
     * seeded gets a new false entry. The whole list is rebound, not just the one row.
     */
    public void clearPending(int offerId)
    {
        pendingStates.put(offerId, false);
        notifyDataSetChanged();
    }

    /**
     * Any item that is not an OfferResponse is cast to Offer. For duplicate ids the later item
     * wins, and its pending flag goes back to false, which re-enables a button that is mid-change.
     */
    private void initStates(List<StellarData> content)
    {
        boolean isClipped;
        for (int i = 0; i < content.size(); i++)
        {
            StellarData item = content.get(i);
            int offerId;
            if (isOfferResponse(item))
            {
                StellarOffers.Model.OfferResponse offerResponse = (StellarOffers.Model.OfferResponse) item;
                offerId = offerResponse.getId();
                // Calling equalsIgnoreCase on the literal means a null status counts as not
                // clipped instead of throwing.
                isClipped = "clipped".equalsIgnoreCase(offerResponse.getProcessingStatus());
            }
            else
            {
                StellarOffers.Model.Offer offer = (StellarOffers.Model.Offer) item;
                offerId = offer.getId();
                isClipped = offer.isClipped();
            }

            pendingStates.put(offerId, false);
            clippedStates.put(offerId, isClipped);
        }
    }

    @Override
    public void clearItems()
    {
        super.clearItems();

        // Dropping the flags with the items keeps ids from an old list from colouring a new one.
        pendingStates.clear();
        clippedStates.clear();
    }

    @Override
    public void addItems(List<StellarData> items)
    {
        super.addItems(items);

        // Only the new items are seeded; existing entries for other ids are kept.
        initStates(items);
    }

    @Override
    protected CouponViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        if ( context == null )
        {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.stellar_list_item_coupon, parent, false);
        return new CouponViewHolder(v);
    }

    @Override
    protected void onBindItemViewHolder(CouponViewHolder viewHolder, int position)
    {
        StellarOffers.Model.Offer offer;
        StellarData data = getItem(position);
        viewHolder.data = data;

        // Extract the data
        int offerId;
        Date validDate;
        String subheadingString;
        String bodyString;
        String detailsString;
        String headingString;
        // For a response, the id and the usage end date come from the response itself, while the
        // texts and the image come from its nested offer.
        if (isOfferResponse(data))
        {
            StellarOffers.Model.OfferResponse offerResponse = (StellarOffers.Model.OfferResponse) data;
            offer = offerResponse.getOffer();
            validDate = offerResponse.getUsageEndDate();
            offerId = offerResponse.getId();
        }
        else
        {
            offer = (StellarOffers.Model.Offer) data;
            validDate = offer.getEndDate();
            offerId = offer.getId();
        }
        headingString = offer.getHeading();
        subheadingString = offer.getSubheading();
        bodyString = offer.getBody();
        detailsString = offer.getDetails();

        // Each text block is hidden when null or empty, and otherwise rendered from HTML; the same
        // pattern repeats for the next three fields.
        if ( TextUtils.isEmpty(headingString) )
        {
            viewHolder.nameView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.nameView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(viewHolder.nameView, headingString);
        }

        if ( TextUtils.isEmpty(subheadingString))
        {
            viewHolder.subheadingView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.subheadingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(viewHolder.subheadingView, subheadingString);
        }


        if ( TextUtils.isEmpty(bodyString))
        {
            viewHolder.bodyView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.bodyView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(viewHolder.bodyView, bodyString);
        }

        if ( TextUtils.isEmpty(detailsString) )
        {
            viewHolder.detailsView.setVisibility(View.GONE);
        }
        else
        {
            viewHolder.detailsView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(viewHolder.detailsView, detailsString);
        }



        // The layout may have no thumbnail view, in which case no image request is made.
        if (viewHolder.thumbView != null)
        {
            ImageLoader.RequestBuilder imageLoader = ImageLoader.createDefaultBuilder(context);
            imageLoader.load(offer.getImageUrl());
            imageLoader.placeholderResource(-1);
            imageLoader.into(viewHolder.thumbView);
        }

        // An id missing from the map leaves the recycled button's previous selection untouched.
        if (clippedStates.get(offerId) != null)
        {
            viewHolder.clipButton.setSelected(clippedStates.get(offerId));
        }

        // The banner needs an explicit true; a missing entry hides it, just as false does.
        if (clippedStates.get(offerId) != null && clippedStates.get(offerId))
        {
            viewHolder.clippedBanner.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.clippedBanner.setVisibility(View.GONE);
        }

        // A missing entry leaves the recycled controls' enabled state and alpha as they were.
        if (pendingStates.get(offerId) != null)
        {
            setClipEnabled(viewHolder.clipButton, viewHolder.clippedBanner, pendingStates.get(offerId));
        }

        // Now pass the offer date information
        int daysLeft = Integer.MAX_VALUE;
        // With no date, daysLeft stays at Integer.MAX_VALUE, which fails the check below, so no
        // countdown is shown.
        if (validDate != null)
        {
            // Formatted in the device's default time zone, for example as 07/04/2030.
            String expiryDateStr = DateUtils2.formatDate(validDate, "MM/dd/yyyy", TimeZone.getDefault().getID());
            viewHolder.validityView.setVisibility(View.VISIBLE);
            viewHolder.validityView.setText(String.format(SessionApplication.getInstance().getString(R.string.expiry_label), expiryDateStr));

            // Days left until the offer expires
            daysLeft = DateUtils2.daysBetween(new Date(), validDate);
        }
        else
        {
            viewHolder.validityView.setVisibility(View.GONE);
        }

        // The countdown shows only for 0 to 3 days, so a daysLeft of 2 shows it, while 4 or any
        // negative value hides it.
        if (daysLeft < 4 && daysLeft >= 0)
        {
            viewHolder.expirationDaysView.setVisibility(View.VISIBLE);
            viewHolder.expirationView.setVisibility(View.VISIBLE);
            DateUtils2.setExpirationText(context, daysLeft, viewHolder.expirationView, viewHolder.expirationDaysView);
        }
        else
        {
            viewHolder.expirationView.setVisibility(View.GONE);
            viewHolder.expirationDaysView.setVisibility(View.GONE);
        }

        // Each view's text is reset to the plain string of its current content, which drops any
        // spans from the HTML rendering; hidden views just keep the recycled text.
        viewHolder.nameView.setText(viewHolder.nameView.getText().toString());
        viewHolder.subheadingView.setText(viewHolder.subheadingView.getText().toString());
        viewHolder.bodyView.setText(viewHolder.bodyView.getText().toString());
        viewHolder.detailsView.setText(viewHolder.detailsView.getText().toString());

        // Fonts come from TypefaceCache, with a fixed style forced for each view on every bind.
        viewHolder.subheadingView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.BOLD);
        viewHolder.validityView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, context), Typeface.ITALIC);
        viewHolder.expirationView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);
        viewHolder.expirationDaysView.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context), Typeface.BOLD);
    }

    /**
     * The flag means pending: true dims both views to 0.5 alpha and disables them, and false
     * restores full opacity and enables them.
     */
    private void setClipEnabled(ImageView button, TextView label, boolean enabled)
    {
        if ( enabled )
        {
            button.setAlpha((float)0.5);
            button.setEnabled(false);
            label.setAlpha((float)0.5);
            label.setEnabled(false);
        }
        else
        {
            button.setAlpha(1f);
            button.setEnabled(true);
            label.setAlpha(1);
            label.setEnabled(true);
        }

    }

    /**
     * Helper method that inquires if the data item is a StellarOffers.Model.OfferResponse.
     * @param data  The data item to test.
     * @return  True if the data item is holding StellarOffers.Model.OfferResponse typed data. False otherwise.
     */
    private boolean isOfferResponse(StellarData data)
    {
        return (data instanceof StellarOffers.Model.OfferResponse);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        /**
         * Replaced on every bind; both click handlers read it to know which item the row shows.
         */
        private StellarData data;
        private View container;
        private ImageView thumbView;
        private TextView nameView;
        private TextView subheadingView;
        private TextView bodyView;
        private TextView detailsView;
        private TextView validityView;
        private TextView expirationView;
        private TextView expirationDaysView;
        private ImageView clipButton;
        private TextView clippedBanner;

        public CouponViewHolder(View itemView)
        {
            super(itemView);

            container = itemView.findViewById(R.id.container_view);
            thumbView = (ImageView) itemView.findViewById(R.id.thumb_image_view);
            nameView = (TextView) itemView.findViewById(R.id.name_text_view);
            subheadingView = (TextView) itemView.findViewById(R.id.text_view_subheading);
            bodyView = (TextView) itemView.findViewById(R.id.text_view_body);
            detailsView = (TextView) itemView.findViewById(R.id.text_view_details);
            validityView = (TextView) itemView.findViewById(R.id.text_view_validity);
            expirationView = (TextView) itemView.findViewById(R.id.text_view_expiration);
            expirationDaysView = (TextView) itemView.findViewById(R.id.text_view_expiration_days);
            clipButton = (ImageView) itemView.findViewById(R.id.button_clip);
            clippedBanner = (TextView) itemView.findViewById(R.id.clipped_banner_text_view);

            // A tap anywhere on the container forwards the bound item; the clip button has its own
            // handler below.
            container.setOnClickListener(this);
            clipButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Data is null before the first bind, and a tap then does nothing.
                    if (data != null)
                    {
                        // Determine the coupon id and whether the item is an offer response
                        int couponId;
                        boolean isOfferResponse;
                        if (isOfferResponse(data))
                        {
                            StellarOffers.Model.OfferResponse offerResponse = (StellarOffers.Model.OfferResponse) data;
                            couponId = offerResponse.getId();
                            isOfferResponse = true;
                        }
                        else
                        {
                            StellarOffers.Model.Offer offer = (StellarOffers.Model.Offer) data;
                            couponId = offer.getId();
                            isOfferResponse = false;
                        }


                        // The id must already be in clippedStates, because the stored Boolean is
                        // unboxed here.
                        if ( !clippedStates.get(couponId) )
                        {
                            // Clip the coupon
                            clickListener.onClipChanged(couponId, isOfferResponse, true);
                            clippedStates.put(couponId, true);
                        }
                        else
                        {
                            clickListener.onClipChanged(couponId, isOfferResponse, false);
                            clippedStates.put(couponId, false);
                        }

                        // The row is dimmed at once and stays pending until
                        // clearPending(couponId). Rebinding every row then updates the banner and
                        // the button selection from the new flag.
                        setClipEnabled(clipButton, clippedBanner, true);
                        pendingStates.put(couponId, true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public void onClick(View v)
        {

            // With no listener, a row tap does nothing.
            if ( clickListener != null )
            {
                clickListener.onCouponClicked(data);
            }
        }
    }

    /**
     * In onClipChanged, activation is true when the coupon should be clipped and false when it
     * should be unclipped.
     */
    public interface CouponClickListener
    {
        void onCouponClicked(StellarData data);
        void onClipChanged(int couponId, boolean isOfferResponse, boolean activation);
    }
}
