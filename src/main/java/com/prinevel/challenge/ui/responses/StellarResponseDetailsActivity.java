/*
 * Builds the response screen in two steps. onCreate finds the views, shows any thumbnail passed in
 * and asks StellarChallenges for the response by its id; the listener then passes the result to
 * showResponse, which fills every view, or shows the error in an alert. The Enter Again button
 * passes the challenge id and the response id on to the challenge details screen.
 */
package com.prinevel.challenge.ui.responses;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;

import app.base.BaseActivity;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.ViewUtils;
import app.resources.R;
import app.session.NavigationActions.ChallengeActions;
import app.sound.DialogUtils;

/**
 * One challenge response of the member (action challenge_response_details, extra RESPONSE_ID,
 * sent by My responses and the points history): the challenge's heading and image, the answer and
 * its attachment, the status, the approval status, the points earned and the date. Where the
 * challenge can still be answered, "Enter Again" opens the challenge details to re-enter this
 * response.
 */
public class StellarResponseDetailsActivity extends BaseActivity {

    private ImageView imageView;
    private TextView headingView;
    private TextView responseView;
    private ImageView attachmentView;
    private TextView statusView;
    private TextView approvalStatusView;
    private TextView metricAmountView;
    private TextView createdAtView;
    private Button enterAgainButton;

    private StellarChallenges.ResponseReceivedListener responseListener = new StellarChallenges.ResponseReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.Response response) {
            showResponse(response);
        }

        @Override
        public void failure(String errorMsg) {
            DialogUtils.showAlert(StellarResponseDetailsActivity.this, "", errorMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stellar_activity_response_details);
        setUpToolbar();

        imageView = findViewById(R.id.image_view);
        headingView = findViewById(R.id.heading_text_view);
        responseView = findViewById(R.id.response_text_view);
        attachmentView = findViewById(R.id.attachment_image_view);
        statusView = findViewById(R.id.status_text_view);
        approvalStatusView = findViewById(R.id.approval_status_text_view);
        metricAmountView = findViewById(R.id.metric_amount_text_view);
        createdAtView = findViewById(R.id.created_at_text_view);
        enterAgainButton = findViewById(R.id.enter_button);

        // My responses hands on the challenge's thumbnail, shown until the response loads.
        load(getIntent().getStringExtra("shared_element_challenge_image"), imageView);
        // A missing RESPONSE_ID extra reads as -1, which is passed to the request unchanged.
        StellarChallenges.getResponse(getIntent().getIntExtra("RESPONSE_ID", -1), false, responseListener);
    }

    /**
     * Null or empty URLs are skipped, so the view keeps what it already shows, such as the
     * thumbnail in imageView.
     */
    private void load(String url, ImageView into) {
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(this);
            builder.load(url);
            builder.into(into);
        }
    }

    private void showResponse(final StellarChallenges.Model.Response response) {
        final StellarChallenges.Model.Challenge challenge = response.getChallenge();
        ViewUtils.setHtmlText(headingView, challenge.getHeading());
        // Replaces the thumbnail from the intent with the challenge's own image, unless that URL
        // is empty.
        load(challenge.getImageUrl(), imageView);
        // Each part of the answer goes on its own line; for example, the parts "red" and "blue"
        // show as two lines.
        responseView.setText(TextUtils.join("\n", response.getResponse()));
        // The attachment view is hidden when there is no attachment URL; load then skips that URL
        // as well.
        attachmentView.setVisibility(TextUtils.isEmpty(response.getAttachmentUrl()) ? View.GONE : View.VISIBLE);
        load(response.getAttachmentUrl(), attachmentView);
        statusView.setText(response.getStatus());
        approvalStatusView.setText(response.getApprovalStatus());
        // The amount, as formatted by StringUtils.formatDouble, a space and the metric name are
        // joined into the single argument of the earned string.
        metricAmountView.setText(getString(R.string.earned, StringUtils.formatDouble(response.getMetricAmount()) + " " + response.getMetricName()));
        // Without a date, the created-at view keeps its layout text; a date is shown in the
        // device's short date format.
        if (response.getCreatedAt() != null) {
            createdAtView.setText(android.text.format.DateFormat.getDateFormat(this).format(response.getCreatedAt()));
        }

        // The button shows only while the challenge is respondable, but its click listener is set
        // in either case.
        enterAgainButton.setVisibility(challenge.isRespondable() ? View.VISIBLE : View.GONE);
        enterAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent's action comes from ChallengeActions; this response's id travels
                // under the "ResponseId" extra next to the challenge id.
                Intent intent = new Intent(ChallengeActions.challengeDetailsAction(StellarResponseDetailsActivity.this));
                intent.putExtra(StellarChallengeDetailsActivity.EXTRA_CHALLENGE_ID, challenge.getId());
                intent.putExtra("ResponseId", response.getId());
                startActivity(intent);
            }
        });
    }
}
