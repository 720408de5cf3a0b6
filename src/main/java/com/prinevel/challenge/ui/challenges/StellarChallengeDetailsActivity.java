/*
 * Displays one challenge's details and lets the user enter it. createPresenter reads an id or
 * internal name from the intent, and ChallengePresenter loads the challenge, then calls
 * showChallenge. showChallenge fills the text, image, date and metric views. It then sets the
 * enter button over several ordered passes: response settings, respondability, an html_game
 * re-check, and finally terms acceptance, where each later pass may override an earlier one. A
 * successful new entry (request 8142) sets this activity's result to RESULT_OK so the list
 * reloads. The loaded challenge survives recreation as Gson JSON in the instance state.
 */
package com.prinevel.challenge.ui.challenges;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.transition.Transition;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.challenge_response.ChallengeClickListener;
import com.prinevel.challenge.ui.challenge_response.ShareClickListener;
import com.prinevel.challenge.ui.challenge_response.htmlgame.HtmlGameSettingsParser;
import com.prinevel.challenge.ui.resend.ResendEmailPresenter;
import com.prinevel.corekit.models.StellarModule;

import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.TransitionHelper;
import app.media.ViewUtils;
import app.res2.BoolRes;
import app.res2.DimenIds;
import app.res2.LayoutRes;
import app.res2.StringRes;
import app.res2.ViewIds;
import app.session.SdkPreconditions;
import app.sound.DialogUtils;
import app.sound.NotificationHelper;
import ui.state.BaseMvpActivity;

import java.text.DateFormat;

public class StellarChallengeDetailsActivity extends BaseMvpActivity<ChallengeView, ChallengePresenter<ChallengeView>> implements ChallengeView, ResendEmailPresenter.ResendView {

    /**
     * This key's value matches the "CHALLENGE_ID" extra that the challenge list puts on its
     * details intent.
     */
    public static String EXTRA_CHALLENGE_ID = "CHALLENGE_ID";
    public static String EXTRA_CHALLENGE_INTERNAL_NAME = "CHALLENGE_INTERNAL_NAME_KEY";
    protected ImageView imageView;
    protected TextView headingView;
    protected TextView subHeadingView;
    protected TextView bodyView;
    protected TextView detailsView;
    protected TextView responseTypeView;
    protected TextView startPeriodView;
    protected TextView endPeriodView;
    protected TextView metricNameView;
    protected TextView metricDisplayNameView;
    protected TextView metricAmountView;
    protected Button enterButton;
    protected LinearLayout validityLayout;
    protected DateFormat dateFormat;
    protected View termsAcceptanceLayout;
    protected CheckBox termsAcceptanceCheckBox;
    protected TextView termsAcceptanceTextView;
    /**
     * Set by showChallenge and written to and read from instance state as JSON.
     */
    protected StellarChallenges.Model.Challenge challenge;
    /**
     * Replaced by a new dialog on each showProgress call; hideLoading dismisses only the latest
     * one.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected int getLayoutResId() {
        return LayoutRes.stellar_activity_challenge_details;
    }

    @Override
    protected Transition createSharedElementTransition() {
        if (!supportsTransitions()) {
            // With exit animations disabled, no shared element transition is built.
            return null;
        }
        return TransitionHelper.buildSlideTransition(findViewById(ViewIds.parent_container),
                ViewIds.content_view_container, ViewIds.toolbar);
    }


    @Override
    protected void prepareSharedElements() {
        super.prepareSharedElements();

        // Loads the list's thumbnail URL into the image view, ahead of showChallenge's own load of
        // the full image into the same view.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("shared_element_challenge_image"))) {
            String imageUrl = getIntent().getStringExtra("shared_element_challenge_image");
            ImageLoader.RequestBuilder imageLoader = ImageLoader.createDefaultBuilder(this);
            imageLoader.load(imageUrl);
            final ImageView imageView = (ImageView) findViewById(ViewIds.image_view);
            imageLoader.into(imageView);
        }
    }

    @Override
    public void showChallengeUnavailable(String message) {
        DialogUtils.showConfirmWithSound(this,
                getString(StringRes.challenge_not_available_dialog_title),
                getString(StringRes.challenge_not_available_dialog_message),
                getString(StringRes.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the unavailable dialog closes the screen, since there is no
                        // challenge to show.
                        finish();
                    }
                },
                false, true);
    }

    protected boolean supportsTransitions() {
        return TransitionHelper.isExitAnimationEnabled(this);
    }

    @Override
    public void onChallengeNotSupported(StellarChallenges.Model.Challenge challenge) {
        DialogUtils.showConfirmWithSound(this,
                getString(StringRes.challenge_not_supported_dialog_title),
                getString(StringRes.challenge_not_supported_dialog_message),
                getString(StringRes.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses onBackPressed rather than finish, so the normal back handling runs
                        // when leaving an unsupported challenge.
                        onBackPressed();
                    }
                }, false, true);
    }

    @Override
    public void showChallenge(StellarChallenges.Model.Challenge challenge) {
        this.challenge = challenge;

        // Text Fields
        String headingDesc = challenge.getHeading();

        // Removes whole <style>…</style> blocks, across line breaks because [\s\S] also matches
        // newlines, so CSS text is not rendered by Html.fromHtml. For example
        // "<style>b{}</style>Win" becomes "Win", and a null heading becomes "". This cleaned text
        // feeds only the image description; headingView receives the raw heading.
        String sanitizedHeading = headingDesc == null ? "" : headingDesc.replaceAll("<style([\\s\\S]+?)</style>", "");
        Spanned heading = Html.fromHtml(sanitizedHeading);

        boolean hasImage = !TextUtils.isEmpty(challenge.getImageUrl());
        // With no image URL the image view keeps its layout visibility and any image loaded
        // earlier by prepareSharedElements.
        if (hasImage) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.RequestBuilder imageLoader = ImageLoader.createDefaultBuilder(this);
            imageLoader.load(challenge.getImageUrl());
            imageLoader.into(imageView);

            // A11Y
            String imageContentDescription = TextUtils.isEmpty(headingDesc) ?
                    getString(StringRes.challenge_default_image_description) :
                    getString(StringRes.image_accessibility_description, heading);
            imageView.setContentDescription(imageContentDescription);
        }

        // Handle possible HTML inside the Heading, Subheading , body etcc
        ViewUtils.setHtmlTextOrHide(headingView, headingDesc);
        ViewUtils.setHtmlTextOrHide(subHeadingView, challenge.getSubheading());
        ViewUtils.setHtmlTextOrHide(bodyView, challenge.getBody());
        ViewUtils.setHtmlTextOrHide(detailsView, challenge.getDetails());

        // Only the textview items need this
        headingView.setMovementMethod(LinkMovementMethod.getInstance());
        subHeadingView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        detailsView.setMovementMethod(LinkMovementMethod.getInstance());

        double metricAmount = challenge.getMetricAmount();
        ViewUtils.setTextSafe(responseTypeView, challenge.getResponseType());
        ViewUtils.setTextSafe(metricNameView, challenge.getMetricName());
        ViewUtils.setTextSafe(metricDisplayNameView, challenge.getMetricDisplayName());
        ViewUtils.setTextSafe(metricAmountView, StringUtils.formatDouble(metricAmount));

        // Action
        if (!TextUtils.isEmpty(challenge.getAction())) {
            enterButton.setText(StringUtils.trimTrailingNewlines(Html.fromHtml(challenge.getAction())));
        }

        // Dates
        if (challenge.getStartPeriod() != null) {
            ViewUtils.setTextSafe(startPeriodView, dateFormat.format(challenge.getStartPeriod()));
            validityLayout.setVisibility(View.VISIBLE);
        }
        if (challenge.getEndPeriod() != null) {
            ViewUtils.setTextSafe(endPeriodView, dateFormat.format(challenge.getEndPeriod()));
            validityLayout.setVisibility(View.VISIBLE);
        }

        // Visibility of Metrics
        boolean showMetrics = getResources().getBoolean(BoolRes.challenge_show_metrics);
        if (showMetrics) {
            boolean hideZeroMetrics = getResources().getBoolean(BoolRes.challenge_hide_zero_metrics);
            if (hideZeroMetrics) {
                metricAmountView.setVisibility(challenge.getMetricAmount() > 0 ? View.VISIBLE : View.GONE);
                metricDisplayNameView.setVisibility(challenge.getMetricAmount() > 0 ? View.VISIBLE : View.GONE);
            }
        } else {
            metricAmountView.setVisibility(View.GONE);
            metricDisplayNameView.setVisibility(View.GONE);
        }

        // If this is a Metric Based HTML Game , do not show the metric amount
        if (showMetrics && challenge.getResponseType().equalsIgnoreCase("game") && metricAmount == 0) {
            StellarChallenges.Model.SocialMediaResponseSetting setting = StellarModule.Controller.deserialize(challenge.getResponseSettingJson(), StellarChallenges.Model.SocialMediaResponseSetting.class);
            if (setting != null && "html_game".equals(setting.getSubtype())) {
                metricAmountView.setVisibility(View.GONE);
                metricDisplayNameView.setVisibility(View.GONE);
            }
        }

        // First settings pass. An html_game without a usable html_game entry or game URL disables
        // the button, and a post whose first listed platform is Instagram hides the button. The
        // disabling here is undone by the respondable branch below, so the html_game check repeats
        // after it.
        if (challenge.getResponseSettingJson() != null && challenge.getResponseSettingJson().has("subtype")) {
            StellarChallenges.Model.SocialMediaResponseSetting setting = StellarModule.Controller.deserialize(challenge.getResponseSettingJson(), StellarChallenges.Model.SocialMediaResponseSetting.class);
            if (setting != null) {
                if ("html_game".equals(setting.getSubtype())) {
                    // Special Handling for HTML Games
                    // If 'html_game' in the responseSettingJson is JsonNull or has no URL, disable the button
                    if (!challenge.getResponseSettingJson().has("html_game") || challenge.getResponseSettingJson().get("html_game").isJsonNull()) {
                        enterButton.setEnabled(false);
                    } else {
                        StellarChallenges.Model.StellarHtmlGameResponseSettings gameSettings = HtmlGameSettingsParser.parseHtmlGameSettings(challenge.getResponseSettingJson());
                        if (gameSettings == null || gameSettings.getUrl() == null) {
                            enterButton.setEnabled(false);
                        }
                    }
                } else if (setting.getSubtype().equals("post")) {
                    // Only the first platform in the list is checked.
                    if (!setting.getPlatforms().isEmpty() && ((String) setting.getPlatforms().get(0)).equalsIgnoreCase("instagram")) {
                        // Hide the button for Instagram posts
                        enterButton.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Click Listeners
        if (challenge.isRespondable()) {
            enterButton.setEnabled(true);
            if (challenge.getResponseType().equals("referral")) {
                enterButton.setOnClickListener(new ShareClickListener(this, challenge.getResponseSettingJson()));

            } else {
                // A "ResponseId" extra marks a re-entry of an existing response; -1 means none,
                // that is, a first entry.
                int responseId = getIntent().getIntExtra("ResponseId", -1);
                // support for submitting multiple responses
                if (responseId != -1) {
                    // 8143 marks a re-entry; onActivityResult reacts only to 8142, so a re-entry
                    // does not update the button or the result.
                    ChallengeClickListener challengeResponseListener = new ChallengeClickListener(this, 8143, challenge, responseId);
                    enterButton.setOnClickListener(challengeResponseListener);
                    enterButton.setText(StringRes.challenge_re_enter_label);
                } else {
                    ChallengeClickListener challengeResponseListener = new ChallengeClickListener(this, 8142, challenge);
                    enterButton.setOnClickListener(challengeResponseListener);
                }
            }
        } else {
            enterButton.setEnabled(false);
        }

        // Repeats the html_game check after the button was re-enabled. Without it, a respondable
        // html_game lacking its game URL would stay enterable.
        if (challenge.getResponseSettingJson() != null && challenge.getResponseSettingJson().has("subtype")) {

            StellarChallenges.Model.SocialMediaResponseSetting setting = StellarModule.Controller.deserialize(challenge.getResponseSettingJson(), StellarChallenges.Model.SocialMediaResponseSetting.class);
            if (setting != null) {
                if ("html_game".equals(setting.getSubtype())) {
                    // Special Handling for HTML Games
                    // If 'html_game' in the responseSettingJson is JsonNull or has no URL, disable the button
                    if (!challenge.getResponseSettingJson().has("html_game") || challenge.getResponseSettingJson().get("html_game").isJsonNull()) {
                        enterButton.setEnabled(false);
                    } else {
                        StellarChallenges.Model.StellarHtmlGameResponseSettings gameSettings = HtmlGameSettingsParser.parseHtmlGameSettings(challenge.getResponseSettingJson());
                        if (gameSettings == null || gameSettings.getUrl() == null) {
                            enterButton.setEnabled(false);
                        }
                    }
                }
            }
        }

        // =====================================================================//
        // Rules & Disclaimer
        // =====================================================================//
        boolean hasRules = false;

        String acceptanceText = challenge.getAcceptanceText();
        // Rules are shown when acceptance is required or there is any acceptance text, even text
        // that needs no checkbox.
        if (challenge.isAcceptanceRequired() || !TextUtils.isEmpty(acceptanceText)) {
            hasRules = true;
        }

        ViewUtils.setHtmlTextOrHide(termsAcceptanceTextView, acceptanceText);
        termsAcceptanceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The button is enabled here only if the challenge is respondable and, for an html_game,
        // has its game URL, so the terms can be accepted only when the challenge can be entered.
        termsAcceptanceCheckBox.setEnabled(enterButton.isEnabled());
        // Cancel any click that might have been attached if the challenge can't be entered
        if (!enterButton.isEnabled()) {
            // This removes the tap-to-toggle set in onCreate, so such a challenge cannot be
            // accepted by tapping the text.
            termsAcceptanceTextView.setOnClickListener(null);
        }
        termsAcceptanceLayout.setVisibility(hasRules ? View.VISIBLE : View.GONE);

        // When acceptance is required, the text is indented past the checkbox. The button is then
        // tied to the checkbox state, so an otherwise enterable challenge stays disabled until the
        // box is checked.
        if (challenge.isAcceptanceRequired()) {
            termsAcceptanceCheckBox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins((int) getResources().getDimension(DimenIds.text_extra_space), 0, 0, 0);
            termsAcceptanceTextView.setLayoutParams(parms);
            enterButton.setEnabled(termsAcceptanceCheckBox.isChecked());
        } else {
            // Without required acceptance, the checkbox is hidden, the text loses its indent and
            // its tap-to-toggle.
            termsAcceptanceCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parms.setMargins(0, 0, 0, 0);
            termsAcceptanceTextView.setLayoutParams(parms);
            termsAcceptanceTextView.setOnClickListener(null);
        }

        if (getIntent() != null) {
            // An intent opened from a notification carries its id under "MESSAGE_RESPONSE_ID";
            // that notification is tracked as "opened" and cancelled. -1 means there was none.
            int notificationId = getIntent().getIntExtra("MESSAGE_RESPONSE_ID", -1);
            if (notificationId != -1) {
                NotificationHelper.trackAndCancel(notificationId, getApplicationContext(), "opened");
            }
        }

    }

    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(StellarChallengeDetailsActivity.this);
        progressDialog.setMessage(getString(StringRes.loading));
        // Not cancelable, so the dialog stays until hideLoading dismisses it.
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void showResponseError(String message) {
        DialogUtils.showAlert(this, getString(StringRes.challenge_response_failure_title), message);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful first entry (8142). The returned "respondable" flag, false
        // when absent, decides whether the button stays usable for another entry.
        if (resultCode == RESULT_OK) {
            if (requestCode == 8142) {
                if (data != null) {
                    boolean isRespondable = data.getBooleanExtra("respondable", false);
                    if (enterButton != null) {
                        enterButton.setEnabled(isRespondable);
                    }
                }
                // Propagates success to the list screen, whose request 1214 handler reloads on
                // RESULT_OK.
                setResult(RESULT_OK);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Constant Views
        imageView = (ImageView) ViewUtils.findView(this, ViewIds.image_view);
        headingView = (TextView) ViewUtils.findView(this, ViewIds.heading_text_view);
        subHeadingView = (TextView) ViewUtils.findView(this, ViewIds.sub_heading_text_view);
        bodyView = (TextView) ViewUtils.findView(this, ViewIds.body_text_view);
        detailsView = (TextView) ViewUtils.findView(this, ViewIds.details_text_view);
        responseTypeView = (TextView) ViewUtils.findView(this, ViewIds.response_type_text_view);
        startPeriodView = (TextView) ViewUtils.findView(this, ViewIds.start_period_text_view);
        endPeriodView = (TextView) ViewUtils.findView(this, ViewIds.end_period_text_view);
        metricNameView = (TextView) ViewUtils.findView(this, ViewIds.metric_name_text_view);
        metricDisplayNameView = (TextView) ViewUtils.findView(this, ViewIds.metric_display_name_text_view);
        metricAmountView = (TextView) ViewUtils.findView(this, ViewIds.metric_amount_text_view);
        enterButton = (Button) ViewUtils.findView(this, ViewIds.enter_button);
        validityLayout = (LinearLayout) ViewUtils.findView(this, ViewIds.validity_linear_layout);
        termsAcceptanceLayout = ViewUtils.findView(this, ViewIds.terms_acceptance_layout);
        termsAcceptanceCheckBox = (CheckBox) ViewUtils.findView(this, ViewIds.terms_acceptance_checkbox);
        termsAcceptanceTextView = (TextView) ViewUtils.findView(this, ViewIds.terms_acceptance_text_view);

        // Uses the device's locale and settings for the start and end date format.
        dateFormat = android.text.format.DateFormat.getDateFormat(this);

        // Setup Disclaimer
        termsAcceptanceLayout.setVisibility(View.GONE);
        termsAcceptanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box drives the enter button directly. showChallenge lets the box be
                // checked only when the challenge can be entered.
                enterButton.setEnabled(isChecked);
            }
        });

        // Tapping the text toggles the checkbox, and the checkbox listener then sets the button.
        // showChallenge removes this listener when the challenge cannot be entered or needs no
        // acceptance.
        termsAcceptanceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = termsAcceptanceCheckBox.isChecked();
                termsAcceptanceCheckBox.setChecked(!isChecked);
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reads the JSON that onSaveInstanceState writes; that method writes it only when a
        // challenge had been loaded.
        String savedChallenge = savedInstanceState.getString("Challenge");
        SdkPreconditions.checkNotEmpty(savedChallenge, "Challenge");
        Gson gson = new Gson();
        // Only restores the field. The views are not redrawn here.
        challenge = gson.fromJson(savedChallenge, StellarChallenges.Model.Challenge.class);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (challenge != null) {
            Gson gson = new Gson();
            savedInstanceState.putString("Challenge", gson.toJson(challenge));
        }
        // The challenge is stored before calling super, so it is part of the state the framework
        // saves.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_detail;
    }

    @Override
    protected ChallengePresenter<ChallengeView> createPresenter() {
        // -1 stands for "no id"; an internal name, when present, takes priority. Both presenters
        // use forceRefresh false, so a cached challenge may be shown.
        int challengeId = Integer.valueOf(getIntent().getIntExtra(EXTRA_CHALLENGE_ID, -1));
        String challengeInternalName = getIntent().getStringExtra(EXTRA_CHALLENGE_INTERNAL_NAME);
        if (challengeInternalName != null) {
            return new ChallengePresenter<ChallengeView>(getApplicationContext(), challengeInternalName, false);
        } else {
            return new ChallengePresenter<ChallengeView>(getApplicationContext(), challengeId, false);
        }
    }

    @Override
    public void showResponse(StellarChallenges.Model.ChallengeResponse response) {
        // Falls back to a fixed success text when the response carries no message.
        String responseMessage = TextUtils.isEmpty(response.getResponseMessage()) ?
                "Email Confirmation Success!" : response.getResponseMessage();
        DialogUtils.showAlert(this,
                getString(StringRes.success),
                responseMessage);
    }

    /**
     * Left empty, so resend errors display nothing.
     */
    public void onResendError(String message) {

    }
}
