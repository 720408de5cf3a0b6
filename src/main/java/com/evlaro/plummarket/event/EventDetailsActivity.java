/*
 * Shows one event as an offer detail screen built on OfferDetailsActivity. onCreate copies an
 * incoming event_id extra into the offer id extra before super.onCreate runs, then binds and
 * styles this screen's extra views. showOffer lets the superclass fill the common fields, then
 * sets the URL button and the "valid through" line for each offer. An unavailable offer gets a
 * dialog that closes the screen, and the share action is always hidden.
 */
package com.evlaro.plummarket.event;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DateUtils2;
import com.prinevel.offers.core.StellarOffers.Model.Offer;
import com.prinevel.offers.ui.OfferDetailsActivity;

import app.session.SessionApplication;
import app.sound.DialogUtils;

import java.util.TimeZone;

public class EventDetailsActivity extends OfferDetailsActivity {

    private TextView subheadingView;
    private TextView validityView;
    private Button urlButton;

    /**
     * Looks up and styles views; it must run after super.onCreate has
     * set the layout, or the lookups return null.
     */
    private void bindViews() {

        subheadingView = findViewById(R.id.subheading_text_view);
        validityView = findViewById(R.id.validity_text_view);
        urlButton = findViewById(R.id.url_button);

        subheadingView.setTypeface(null, Typeface.BOLD);

        subheadingView.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.dark_blue));

        validityView.setTypeface(null, Typeface.ITALIC);
    }

    @Override
    public void showOffer(Offer offer) {

        // A result that arrives while the screen is closing is dropped, so no views of a finishing
        // activity are touched.
        if (isFinishing()) {
            return;
        }

        super.showOffer(offer);

        // The type is lower-cased first, so "URL" and "Url" also show the button.
        if (offer.getType().toLowerCase().equals("url")) {
            urlButton.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
            // validity line below.
            urlButton.setVisibility(View.INVISIBLE);
        }


        if (offer.getEndDate() != null) {
            // The end date is written as zero-padded month/day/year in the device's default time
            // zone.
            String expirationDateString = DateUtils2.formatDate(offer.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());
            validityView.setVisibility(View.VISIBLE);
            // The label resource is a format pattern that takes the formatted date as its only
            // argument.
            validityView.setText(String.format(SessionApplication.getInstance().getString(R.string.valid_through_label), expirationDateString));
        } else {
            validityView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        super.showError();
        // progressView belongs to the superclass; it is hidden after the superclass has shown its
        // error state.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void showOfferUnavailable(String errorMessage) {
        // The dialog's only button finishes the activity, so closing the error also leaves the
        // screen.
        DialogUtils.showConfirm(this, getResources().getString(R.string.error_occured), errorMessage, getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pushes and messages open an event by its event_id.
        if (getIntent().hasExtra("event_id")) {
            // A missing or non-int event_id becomes -1; this must happen before super.onCreate so
            // the superclass finds the id under offerIdExtra.
            getIntent().putExtra(offerIdExtra, getIntent().getIntExtra("event_id", -1));
        }
        super.onCreate(savedInstanceState);
        // Called only after super.onCreate, because findViewById needs the layout to be set.
        bindViews();
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning true keeps the menu shown, just without the share item.
        menu.findItem(R.id.action_share_offer).setVisible(false);
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.stellar_activity_event_details;
    }

    @Override
    public int getScreenName() {
        return R.string.screen_events_detail;
    }

}
