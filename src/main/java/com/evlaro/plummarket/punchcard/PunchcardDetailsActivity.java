/*
 * Looks up a punch card by the name passed in EXTRA_PUNCHCARD_NAME. onCreate finds the views and
 * asks StellarPunchcards for that card; the listener then either binds the card through
 * bindPunchcard or shows the error in an alert. Answers that arrive while the activity is
 * finishing are dropped.
 */
package com.evlaro.plummarket.punchcard;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.prinevel.punchcards.core.StellarPunchcards;

import app.base.BaseActivity;
import app.media.DateHelper;
import app.media.ViewUtils;
import app.sound.DialogUtils;

import java.util.TimeZone;

/**
 * One of the member's punch cards: heading, texts, punches so far and expiry. Opened by the card's
 * name from the home row, the SDK list (action punchcard_simple_details) or a `?punchcard=` link.
 */
public class PunchcardDetailsActivity extends BaseActivity {

    /**
     * Intent extra key for the card name: callers put the name under this key and onCreate reads
     * it back.
     */
    public static final String EXTRA_PUNCHCARD_NAME = "punchcard_name";

    private TextView headingView;
    private TextView bodyView;
    private TextView detailsView;
    private TextView punchCountView;
    private TextView validityView;
    private ProgressBar progressBar;

    private StellarPunchcards.PunchcardInstanceReceivedListener listener = new StellarPunchcards.PunchcardInstanceReceivedListener() {
        @Override
        public void success(StellarPunchcards.Model.PunchcardInstance instance) {
            // A null card is ignored, so the screen keeps its empty views.
            if (!isFinishing() && instance != null) {
                bindPunchcard(instance);
            }
        }

        @Override
        public void failure(String errorMsg) {
            if (!isFinishing()) {
                DialogUtils.showAlert(PunchcardDetailsActivity.this, "", errorMsg);
            }
        }
    };

    @Override
    public int getScreenNameResId() {
        return R.string.screen_punchcard_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.punchcard_details);

        setUpToolbar();

        headingView = findViewById(R.id.text_view_heading);
        bodyView = findViewById(R.id.body_text_view);
        detailsView = findViewById(R.id.details_text_view);
        punchCountView = findViewById(R.id.text_view_punch_count);
        validityView = findViewById(R.id.text_view_validity);
        progressBar = findViewById(R.id.progress_bar_punch_count);

        // If the extra is missing, the name passed on is null.
        StellarPunchcards.refreshPunchcardInstance(getIntent().getStringExtra(EXTRA_PUNCHCARD_NAME), listener);
    }

    private void bindPunchcard(StellarPunchcards.Model.PunchcardInstance instance) {
        ViewUtils.setHtmlTextOrHide(headingView, instance.getHeading());
        ViewUtils.setHtmlTextOrHide(bodyView, instance.getBody());
        ViewUtils.setHtmlTextOrHide(detailsView, instance.getDetails());
        // Both numbers fill the format string; for example, 3 punches of 10 required pass 3 and 10
        // to num_of_punches_format.
        punchCountView.setText(getString(R.string.num_of_punches_format, instance.getPunches(), instance.getRequiredPunches()));
        // The maximum is set before the progress because progress is clamped to the current
        // maximum: with the default maximum of 100, setting 150 of 200 in the other order would
        // show 100.
        progressBar.setMax(instance.getRequiredPunches());
        progressBar.setProgress(instance.getPunches());

        StellarPunchcards.Model.PunchcardType type = instance.getPunchcardType();
        // The expiry line shows only when the card's type has an expiration date; the date is
        // formatted in the device's default time zone and put into expiry_label.
        if (type != null && type.getExpirationDate() != null) {
            String date = DateHelper.formatDateWithZone(this, type.getExpirationDate(), TimeZone.getDefault().getID());
            validityView.setText(String.format(getString(R.string.expiry_label), date));
            validityView.setVisibility(View.VISIBLE);
        } else {
            validityView.setVisibility(View.GONE);
        }
    }
}
