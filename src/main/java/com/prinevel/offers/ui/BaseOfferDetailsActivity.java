/*
 * Displays one offer supplied by OfferDetailsPresenter and sends the user's actions back to it.
 * createPresenter picks the lookup from the intent, preferring the internal name over the id. The
 * presenter later calls showOffer, which stores the offer that the favorite, URL and share
 * handlers read, so each handler does nothing until an offer is shown. Favorite and respond taps
 * show progressView, and onFavoriteChanged, onRedeemMessage and showActionError hide it again.
 */
package com.prinevel.offers.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.os.Bundle;

import app.R;
import app.media.ImageLoader;
import app.media.ViewUtils;
import app.session.NavigationActions;
import app.sound.DialogUtils;
import com.prinevel.offers.core.StellarOffers;

import ui.state.BaseMvpActivity;

/**
 * Shows one offer, loaded by the id or the internal name of the intent, with its favorite toggle,
 * a share action and, for offers with a URL, a button that responds to the offer and opens it.
 */
public class BaseOfferDetailsActivity extends BaseMvpActivity<OfferDetailsView, OfferDetailsPresenter<OfferDetailsView>>
        implements OfferDetailsView {

    /**
     * Public static so that callers build the intent with the same keys createPresenter reads.
     */
    public static String offerIdExtra = NavigationActions.OFFER_ID_EXTRA;
    public static String internalNameExtra = "OFFER_INTERNAL_NAME";

    /**
     * Null until showOffer runs; onFavoriteChanged also updates it in place.
     */
    protected StellarOffers.Model.Offer offer;
    protected ImageView imageView;
    protected TextView headingView;
    protected TextView subheadingView;
    protected TextView bodyView;
    protected TextView detailsView;
    protected ImageView favoriteButton;
    /**
     * Shown while a favorite or respond request runs.
     */
    protected View progressView;

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_activity_offer_details;
    }

    @Override
    protected OfferDetailsPresenter createPresenter() {
        // Delay for the presenter's reload after a response, read from an integer resource.
        int delay = getResources().getInteger(R.integer.bds_delay);
        String offerName = getIntent().getStringExtra(internalNameExtra);
        if (offerName != null) {
            return new OfferDetailsPresenter<>(this, offerName, delay);
        }
        // Without either extra, the id falls back to -1.
        return new OfferDetailsPresenter<>(this, getIntent().getIntExtra(offerIdExtra, -1), delay);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageView = findViewById(R.id.image_view);
        headingView = findViewById(R.id.heading_text_view);
        subheadingView = findViewById(R.id.subheading_text_view);
        bodyView = findViewById(R.id.body_text_view);
        detailsView = findViewById(R.id.details_text_view);
        favoriteButton = findViewById(R.id.favoriteButton);
        progressView = findViewById(R.id.progress_view);
        // Starts hidden; only the action handlers below show it.
        progressView.setVisibility(View.GONE);

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the offer loads are ignored.
                if (offer == null) return;
                progressView.setVisibility(View.VISIBLE);
                // The stored flag decides which request is sent, so onFavoriteChanged must keep it
                // current for the next tap to toggle.
                if (offer.isFavorited()) {
                    getPresenter().unfavoriteOffer(offer);
                } else {
                    getPresenter().favoriteOffer(offer);
                }
            }
        });

        View urlButton = findViewById(R.id.url_button);
        // The layout may lack this button, so its handler is set only when the button is present.
        if (urlButton != null) {
            urlButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (offer == null || TextUtils.isEmpty(offer.getUrl())) return;
                    progressView.setVisibility(View.VISIBLE);
                    // The respond request is sent and the URL opens at once, without waiting for
                    // the response.
                    getPresenter().respondToOffer(offer);
                    String url = offer.getUrl();
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stellar_menu_offer_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share_offer && offer != null) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // Html.fromHtml strips markup for the plain-text subject; a null heading gives an
            // empty subject.
            share.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(offer.getHeading() != null ? offer.getHeading() : "").toString());
            // The text is the URL when there is one, otherwise the body as plain text.
            share.putExtra(Intent.EXTRA_TEXT, !TextUtils.isEmpty(offer.getUrl()) ? offer.getUrl() : Html.fromHtml(offer.getBody() != null ? offer.getBody() : "").toString());
            startActivity(Intent.createChooser(share, getString(R.string.offer_share)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOffer(StellarOffers.Model.Offer offer) {
        // Stored first so the action handlers see the new offer; the favorite button then mirrors
        // its flag.
        this.offer = offer;
        ViewUtils.setHtmlTextOrHide(headingView, offer.getHeading());
        ViewUtils.setHtmlTextOrHide(subheadingView, offer.getSubheading());
        ViewUtils.setHtmlTextOrHide(bodyView, offer.getBody());
        ViewUtils.setHtmlTextOrHide(detailsView, offer.getDetails());
        // The image view is hidden when there is no image URL, and shown again when a later offer
        // has one.
        if (TextUtils.isEmpty(offer.getImageUrl())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(this);
            builder.load(offer.getImageUrl());
            builder.into(imageView);
        }
        favoriteButton.setSelected(offer.isFavorited());
    }

    /**
     * A response is shown through the offer it answers.
     */
    @Override
    public void onOfferResponse(StellarOffers.Model.OfferResponse response) {
        if (response != null && response.getOffer() != null) {
            showOffer(response.getOffer());
        } else {
            showError();
        }
    }

    @Override
    public void showOfferUnavailable(String message) {
        // The server message is shown when present, otherwise a generic unavailable text; OK
        // closes the screen.
        DialogUtils.showConfirm(this, getString(R.string.error_occured),
                TextUtils.isEmpty(message) ? getString(R.string.offer_unavailable) : message, getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    @Override
    public void onRedeemMessage(String message) {
        progressView.setVisibility(View.GONE);
        // An empty message only hides the progress and shows no snackbar.
        if (!TextUtils.isEmpty(message)) {
            DialogUtils.showSnackbar(contentView, message);
        }
    }

    @Override
    public void onFavoriteChanged(boolean favorited) {
        progressView.setVisibility(View.GONE);
        if (offer != null) {
            // The stored offer is updated so that the next favorite tap sends the opposite
            // request.
            offer.setIsFavorited(favorited);
        }
        favoriteButton.setSelected(favorited);
    }

    @Override
    public void showActionError(String message) {
        progressView.setVisibility(View.GONE);
        DialogUtils.showAlert(this, getString(R.string.error_occured), message);
    }
}
