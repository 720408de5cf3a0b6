/*
 * Details screen for one coupon, reached with either an offer id or an offer response id.
 * createPresenter reads OFFER_TYPE and the response id from the intent and picks the matching
 * CouponDetailsLoader. Loaded data comes back through showOffer or onOfferResponse, which record
 * the clip state and fill the extra views. The favorite image clips or unclips optimistically: it
 * flips the state and greys the controls, and clipListener then confirms or reverts. Result 5001
 * is set after a clip request and after the user left the app from this screen, which asks the
 * calling list to reload.
 */
package com.evlaro.plummarket.coupons;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DateUtils2;
import com.evlaro.plummarket.common.TypefaceCache;
import com.prinevel.content.ui.StellarContentPageActivity;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarErrorResponse;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.core.StellarOffers.Model;
import com.prinevel.offers.ui.OfferDetailsActivity;

import app.media.ViewUtils;
import app.session.SessionApplication;
import app.sound.DialogUtils;

import java.util.TimeZone;

public class CouponOfferDetailsActivity extends OfferDetailsActivity {

    /**
     * Types 1000 and 1001 carry an offer response id and 1002 a plain offer id; 1002 stays the
     * default when the intent has no type.
     */
    private int offerType = 1002;
    /**
     * Stays -1 until the intent supplies a response id.
     */
    private int offerResponseId = -1;

    private TextView detailsView2;
    private TextView headingView2;
    private TextView subheadingView2;
    private TextView validityView;
    private TextView clippedBannerView;
    private ImageView favoriteImage;
    private Context context;
    private ImageView favoriteButton;
    /**
     * Mirrors the clip state shown on screen; it is flipped before each clip request and flipped
     * back on error or failure.
     */
    private boolean clipped;
    /**
     * The offer last bound, kept for the favorite click handler, which does nothing while it is
     * null.
     */
    private StellarOffers.Model.Offer offer2;

    private TextView redeemUrlView;

    public CouponOfferDetailsActivity() {
        context = SessionApplication.getInstance();
    }

    @Override
    public int getScreenName() {
        return R.string.screen_rewards_detail;
    }

    private void readIntentExtras() {
        // createPresenter calls this first, so offerType and offerResponseId are set before a
        // loader is chosen.
        if ((getIntent() != null)) {
            if (getIntent().hasExtra("OFFER_TYPE")) {
                offerType = getIntent().getIntExtra("OFFER_TYPE", 0);
            }
            if (getIntent().hasExtra("OFFER_RESPONSE_ID")) {
                offerResponseId = getIntent().getIntExtra("OFFER_RESPONSE_ID", -1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        userLeftApp = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_share_offer).setVisible(false);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // userLeftApp is static and set by onUserLeaveHint, so returning after leaving the app
        // marks the result 5001; onDestroy clears the flag.
        if (userLeftApp) {
            setResult(5001);
        }

    }

    private static boolean userLeftApp;

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        userLeftApp = true;
    }

    @Override
    protected CouponDetailsLoader createPresenter() {
        readIntentExtras();
        int offerId = getIntent().getIntExtra(OfferDetailsActivity.offerIdExtra, -1);
        String offerName = getIntent().getStringExtra(OfferDetailsActivity.internalNameExtra);
        int bdsDelay = context.getResources().getInteger(R.integer.bds_delay);
        // Types 1000 and 1001 load the response by id. Otherwise an internal name, when present,
        // takes precedence over the offer id, which defaults to -1.
        if (1000 == offerType || 1001 == offerType) {
            return new CouponDetailsLoader(this, offerId, offerResponseId, bdsDelay);
        } else if (offerName != null) {
            return new CouponDetailsLoader(this, offerName, bdsDelay);
        } else {
            return new CouponDetailsLoader(this, offerId, bdsDelay);
        }
    }

    @Override
    public void onOfferResponse(StellarOffers.Model.OfferResponse resp) {
        if (!isFinishing()) {
            if (resp != null) {
                // The clip state comes from the response's processing status being "clipped"; a
                // response without an offer leaves the views unbound.
                clipped = resp.getProcessingStatus().equals("clipped");
                Model.Offer offer = resp.getOffer();
                if (offer != null) {
                    bindOfferResponse(offer, resp);
                }
            } else {
                showError();
            }
        }
    }

    @Override
    public void showOffer(final Model.Offer offer) {
        if (!isFinishing()) {
            if (offer != null) {
                clipped = offer.isClipped();
                bindOffer(offer);
            } else {
                showError();
            }
        }
    }

    private void bindOffer(final Model.Offer offer) {
        // The base class fills its own views first. The heading and details are then set again as
        // plain Strings, which drops any text spans on them.
        super.showOffer(offer);
        offer2 = offer;
        applyClipState(clipped);
        headingView2.setText(headingView2.getText().toString());
        detailsView2.setText(detailsView2.getText().toString());

        if (offer.getEndDate() != null) {
            // The end date is formatted as MM/dd/yyyy in the device's default time zone and
            // inserted into the expiry_label format string.
            String endDate = DateUtils2.formatDate(offer.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());
            validityView.setVisibility(View.VISIBLE);
            validityView.setText(String.format(SessionApplication.getInstance().getString(R.string.expiry_label), endDate));
        } else {
            validityView.setVisibility(View.GONE);
        }

        // Coupons show the favorite image and redeem link; other types hide the image but leave
        // the redeem link's visibility as it was.
        if (offer.getType().equals("coupon")) {
            favoriteImage.setVisibility(View.VISIBLE);
            redeemUrlView.setVisibility(View.VISIBLE);
        } else {
            favoriteImage.setVisibility(View.GONE);
        }
    }

    private void bindOfferResponse(final Model.Offer offer, final Model.OfferResponse resp) {
        super.showOffer(offer);
        offer2 = offer;
        applyClipState(clipped);
        headingView2.setText(headingView2.getText().toString());
        detailsView2.setText(detailsView2.getText().toString());

        // Uses the response's usage end date rather than the offer's end date.
        if (resp.getUsageEndDate() != null) {
            String endDate = DateUtils2.formatDate(resp.getUsageEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());
            validityView.setVisibility(View.VISIBLE);
            validityView.setText(String.format(SessionApplication.getInstance().getString(R.string.expiry_label), endDate));
        } else {
            validityView.setVisibility(View.GONE);
        }

        // A coupon response shows the favorite controls only while its status is pending or
        // clipped.
        if (offer.getType().equals("coupon") && (resp.getProcessingStatus().equals("pending") || resp.getProcessingStatus().equals("clipped"))) {
            favoriteImage.setVisibility(View.VISIBLE);
            redeemUrlView.setVisibility(View.VISIBLE);
        } else {
            favoriteImage.setVisibility(View.GONE);
        }
    }

    private StellarModule.Listener<StellarSuccessResponse> clipListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override
        protected boolean hasSpecialErrorHandling(StellarErrorResponse errorResponse) {
            // Re-enables the controls first. Codes 4037 and 4400 then show the fixed
            // clip_failure_message, and any other code shows the server's message.
            setClipControlsDisabled(false);
            int errCode = errorResponse.getCode();
            if (errCode == 4037 || errCode == 4400) {
                DialogUtils.showAlert(CouponOfferDetailsActivity.this, context.getResources().getString(R.string.error_occured), CouponOfferDetailsActivity.this.getString(R.string.clip_failure_message));
            } else {
                DialogUtils.showAlert(CouponOfferDetailsActivity.this, context.getResources().getString(R.string.error_occured), errorResponse.getMessage());
            }

            // Every error turns the optimistic flip from the click back.
            clipped = !clipped;
            applyClipState(clipped);
            return true;
        }

        @Override
        public void success(StellarSuccessResponse success) {
            CouponOfferDetailsActivity.this.setResult(5001);
            // Type 1001 only allows unclipping, so a success there finishes the screen; other
            // types re-enable the controls with the new state.
            if (1001 == offerType) {
                CouponOfferDetailsActivity.this.finish();
            } else {
                applyClipState(clipped);
            }
        }

        @Override
        public void failure(String errorMessage) {
            // Reverts the optimistic flip; applyClipState also re-enables the controls.
            clipped = !clipped;
            applyClipState(clipped);
        }
    };

    private void bindViews() {
        redeemUrlView = (TextView) findViewById(R.id.redeem_url);
        favoriteImage = (ImageView) findViewById(R.id.favorite_button);
        favoriteButton = (ImageView) ViewUtils.findView(this, R.id.favoriteButton);
        validityView = (TextView) ViewUtils.findView(this, R.id.validity_text_view);
        headingView2 = (TextView) findViewById(R.id.heading_text_view);
        subheadingView2 = (TextView) findViewById(R.id.subheading_text_view);
        TextView bodyView = (TextView) findViewById(R.id.body_text_view);
        detailsView2 = (TextView) findViewById(R.id.details_text_view);
        clippedBannerView = (TextView) findViewById(R.id.clipped_banner_text_view);
        subheadingView2.setTypeface(null, Typeface.BOLD);
        validityView.setTypeface(TypefaceCache.getTypeface(R.font.geneva, SessionApplication.getInstance()), Typeface.ITALIC);

        redeemUrlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StellarContentPageActivity.start(CouponOfferDetailsActivity.this, "Member Program Benefits", "plum_program_benefits", false, true);
            }
        });

        favoriteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offer2 != null) {
                    // Type 1000 toggles the response and 1002 the offer. Type 1001 can only move a
                    // clipped response to pending, and any other type returns without a request.
                    // Example: an unclipped 1002 offer calls setOfferAsClipped, then clipped
                    // becomes true, the banner shows and the controls grey out until clipListener
                    // answers.
                    if (1000 == offerType) {
                        if (clipped) {
                            StellarOffers.setOfferResponseAsPending(offerResponseId, clipListener);
                        } else {
                            StellarOffers.setOfferResponseAsClipped(offerResponseId, clipListener);
                        }
                    } else if (1002 == offerType) {
                        if (clipped) {
                            StellarOffers.setOfferAsPending(offer2.getId(), clipListener);
                        } else {
                            StellarOffers.setOfferAsClipped(offer2.getId(), clipListener);
                        }
                    } else if (1001 == offerType) {
                        if (clipped) {
                            StellarOffers.setOfferResponseAsPending(offerResponseId, clipListener);
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                    // The result is set before the server answers, so the caller reloads even if
                    // the request later fails.
                    setResult(5001);
                    clipped = !clipped;
                    favoriteImage.setSelected(clipped);
                    setBannerVisible(clipped);
                    setClipControlsDisabled(true);
                }
            }
        });
    }

    /**
     * True greys out and disables the controls, and false enables them.
     */
    private void setClipControlsDisabled(boolean disabled) {
        if (disabled) {
            favoriteImage.setAlpha(0.5f);
            favoriteImage.setEnabled(false);
            clippedBannerView.setAlpha(0.5f);
            clippedBannerView.setEnabled(false);
        } else {
            favoriteImage.setAlpha(1.0f);
            favoriteImage.setEnabled(true);
            clippedBannerView.setAlpha(1.0f);
            clippedBannerView.setEnabled(true);
        }
    }

    @Override
    public void showError() {
        super.showError();
        // Also hides the content view, so only the error state remains.
        contentView.setVisibility(View.GONE);
    }

    @Override
    public void showOfferUnavailable(String message) {
        // Pressing OK closes the screen, as it does in onRedeemMessage.
        DialogUtils.showConfirm(this, context.getResources().getString(R.string.error_occured), message, context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    @Override
    public void onRedeemMessage(String message) {
        DialogUtils.showConfirm(this, context.getResources().getString(R.string.error_occured), message, context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    private void applyClipState(boolean clipped) {
        // favoriteButton is always hidden, and the favorite image carries the clip state instead.
        // The controls are re-enabled and the selection and banner follow the given state; the
        // parameter shadows the field of the same name.
        favoriteButton.setVisibility(View.GONE);
        setClipControlsDisabled(false);
        favoriteImage.setSelected(clipped);
        setBannerVisible(clipped);
    }

    private void setBannerVisible(boolean visible) {
        if (visible) {
            clippedBannerView.setVisibility(View.VISIBLE);
        } else {
            clippedBannerView.setVisibility(View.GONE);
        }
    }

}
