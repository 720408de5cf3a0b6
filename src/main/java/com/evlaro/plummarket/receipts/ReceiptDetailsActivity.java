/*
 * Shows one receipt by extending the shared order-details screen and adding the loyalty card
 * number. The order id comes from the launching intent and is passed to a ReceiptDetailsPresenter,
 * which supplies the order through showOrder and the profile through showProfile or
 * showProfileError. showOrder lets the base class fill its views first, then recolours the toolbar
 * and rewrites the place and date rows.
 */
package com.evlaro.plummarket.receipts;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlaro.plummarket.R;
import com.prinevel.orders.core.StellarOrders;
import com.prinevel.profile.core.StellarNewProfile;

import app.media.ViewUtils;
import app.orders.OrderDetailsActivity;
import app.orders.OrderDetailsPresenter;
import app.sound.DialogUtils;

import java.text.SimpleDateFormat;

public class ReceiptDetailsActivity extends OrderDetailsActivity implements ReceiptDetailsView {

    /**
     * Formats order times as month/day/year with a 12-hour clock and an AM/PM marker. The instance
     * is per activity because SimpleDateFormat is not thread-safe.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
    private TextView cardIdView;

    @Override
    public int getTitleResource() {
        return R.string.screen_receipt_details;
    }

    @Override
    public void showOrder(StellarOrders.Model.Order order) {
        super.showOrder(order);

        // Runs after super.showOrder so the teal title colour is applied last.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.teal));

        // The place row is shown only when the order has a place with a non-empty label, and the
        // label is put into the store_place_name template.
        if (order.getPlace() != null && !TextUtils.isEmpty(order.getPlace().getLabel())) {
            placeNameView.setText(String.format(getResources().getString(R.string.store_place_name), order.getPlace().getLabel()));
            placeNameView.setVisibility(View.VISIBLE);
        } else {
            placeNameView.setVisibility(View.GONE);
        }

        if (order.getOrderedAt() != null) {
            orderedDateView.setText(dateFormat.format(order.getOrderedAt()));
            orderedDateView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the date row's space in the layout, while GONE for the place row
            // lets the layout collapse.
            orderedDateView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looks up views that the shared base layout binds under these ids, after super.onCreate
        // has set the content view.
        earnedPointsView = (TextView) findViewById(R.id.text_view_earned_points);
        cardIdView = (TextView) findViewById(R.id.text_view_card_id);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        // A missing extra gives -1, which goes to the presenter unchanged.
        int orderId = getIntent().getIntExtra("order_id_key", -1);
        return new ReceiptDetailsPresenter(orderId);
    }

    @Override
    public void showProfile(StellarNewProfile.Model.Profile profile) {
        // A blank card id hides the row rather than showing an empty label.
        if (!TextUtils.isEmpty(profile.getCardId())) {
            cardIdView.setText(profile.getCardId());
            cardIdView.setVisibility(View.VISIBLE);
        } else {
            cardIdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProfileError(String errorMessage) {
        DialogUtils.showSnackbarWithSound(ViewUtils.findView(this, android.R.id.content), errorMessage, true);
    }
}
