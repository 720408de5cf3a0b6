/*
 * Shows one redemption fetched by id. onCreate reads REDEMPTION_ID from the intent and asks
 * StellarRewards.refreshRedemption for it, and bindRedemption fills the heading, the status text
 * and icon, and the code. The cancel button disables itself and calls cancelRedemption. On success
 * the returned redemption is bound again and a broadcast tells other screens to reload; on failure
 * the button is enabled again and the error appears in an alert. Both listeners are fields, so
 * their callbacks reach this activity's views.
 */
package com.prinevel.rewards.ui.redemptions;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinevel.rewards.core.StellarRewards;

import app.base.BaseActivity;
import app.media.BroadcastSender;
import app.media.ViewUtils;
import app.resources.R;
import app.sound.DialogUtils;

/**
 * One redemption of the member (action reward_redemption_details, extra REDEMPTION_ID, sent by the
 * redemptions list and the points history): its reward, status and code. A pending or processing
 * redemption can be cancelled; open lists then reload.
 */
public class RedemptionDetailsActivity extends BaseActivity {

    /**
     * Set once in onCreate and reused by the cancel click.
     */
    private int redemptionId;
    private TextView headingView;
    private TextView statusView;
    private TextView codeView;
    private ImageView statusImage;
    private Button cancelButton;

    private StellarRewards.ResponseReceivedListener redemptionListener = new StellarRewards.ResponseReceivedListener() {
        @Override
        public void success(StellarRewards.Model.Redemption redemption) {
            bindRedemption(redemption);
        }

        @Override
        public void failure(String errorMsg) {
            DialogUtils.showAlert(RedemptionDetailsActivity.this, "", errorMsg);
        }
    };

    private StellarRewards.CancelRedemptionReceivedListener cancelListener = new StellarRewards.CancelRedemptionReceivedListener() {
        @Override
        public void success(StellarRewards.Model.Redemption redemption) {
            bindRedemption(redemption);
            // Only a successful cancel broadcasts; a plain refresh changes nothing other screens
            // show.
            BroadcastSender.sendRedemption(getApplicationContext());
        }

        @Override
        public void failure(String errorMsg) {
            // Enabled again so the member can retry; on success, bindRedemption decides the
            // button's state.
            cancelButton.setEnabled(true);
            DialogUtils.showAlert(RedemptionDetailsActivity.this, "", errorMsg);
        }
    };

    @Override
    public int getScreenNameResId() {
        return R.string.screen_redemption_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stellar_activity_redemption_details);
        setUpToolbar();

        headingView = findViewById(R.id.heading_text_view);
        statusView = findViewById(R.id.status_text_view);
        codeView = findViewById(R.id.code_text_view);
        statusImage = findViewById(R.id.status_image_view);
        cancelButton = findViewById(R.id.cancel_redemption_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request, so a second tap cannot send another cancel while
                // the first is pending.
                cancelButton.setEnabled(false);
                StellarRewards.cancelRedemption(redemptionId, cancelListener);
            }
        });

        // Defaults to -1 when the intent carries no REDEMPTION_ID.
        redemptionId = getIntent().getIntExtra("REDEMPTION_ID", -1);
        StellarRewards.refreshRedemption(redemptionId, redemptionListener);
    }

    private void bindRedemption(StellarRewards.Model.Redemption redemption) {
        // Without a reward the heading keeps whatever text it already had.
        if (redemption.getReward() != null) {
            ViewUtils.setHtmlText(headingView, redemption.getReward().getHeading());
        }
        String status = redemption.getStatus();
        statusView.setText(status);
        RedemptionsAdapter.setStatusIcon(statusImage, status);
        // A redemption without a certificate shows an empty code.
        codeView.setText(redemption.getCertificate() != null ? redemption.getCertificate().getCode() : "");
        // Only PENDING and PROCESSING may be cancelled; any other status both hides and disables
        // the button.
        boolean cancellable = StellarRewards.PENDING.equals(status) || StellarRewards.PROCESSING.equals(status);
        cancelButton.setVisibility(cancellable ? View.VISIBLE : View.GONE);
        // Also re-enables the button, because a click disabled it; a redemption that comes back
        // still pending can be cancelled again.
        cancelButton.setEnabled(cancellable);
    }
}
