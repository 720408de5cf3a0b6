/*
 * Shows one reward's details and lets the member redeem it, or claim it when it was reached
 * through an award. createPresenter builds the presenter from intent extras, and the presenter's
 * callbacks drive the screen. onRewardLoaded seeds attribute choices from default options, binds
 * text, images and button state, then renders attribute radio groups and redemption-option
 * buttons. Choices live in two SparseArrays keyed by attribute id; when none are left unselected,
 * the matching configuration replaces the reward's amount, images and respondable flag. The main
 * button leads to a required-attributes screen, a shipping screen or a presenter redeem call, and
 * onRedeemResponse picks a result dialog by reward type.
 */
package com.prinevel.rewards.ui.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.transition.Transition;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;
import com.prinevel.challenge.ui.resend.ResendEmailPresenter;
import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.StellarButton;

import app.sound.DialogUtils;
import app.sound.RatingPrompt;
import app.session.NavigationActions;
import app.resources3.MessageResources;
import app.resources6.BoolResIds;
import app.kit.res.ColorIds;
import app.resources6.DimenIds;
import app.resource.ids.IntegerIds;
import app.resources6.LayoutIds;
import app.kit.res.StringIds;
import app.resources6.ViewIds;
import ui.state.BaseMvpActivity;
import app.media.DateHelper;
import app.common.ui.media.DimensionUtils;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.media.TransitionHelper;
import app.media.ViewUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the handler that onRedeemWithOption implements for redemption
 * options, and as the resend-email view through showResponse.
 */
public class RewardDetailActivity extends BaseMvpActivity<RewardDetailView, RewardDetailPresenter<RewardDetailView>> implements RewardDetailView, StellarRewards.StellarRedemptionOption, ResendEmailPresenter.ResendView {
    protected TextView validityView;

    /**
     * Both lists are filled only by loadRewardData, which runs after the first bindReward in
     * onRewardLoaded, so the first bind of a load still sees the values from before that load
     * (null on a first load).
     */
    protected List<StellarRewards.Model.RewardAttribute> attributes;
    protected List<StellarRewards.Model.RewardConfiguration> configurations;

    protected ImageView imageView;
    protected TextView headingView;
    protected TextView subHeadingView;
    protected TextView bodyView;
    protected TextView detailsView;
    protected Button enterButton;
    protected TextView metricAmountView;
    protected TextView metricDisplayNameView;
    protected TextView respondableMessageView;
    /**
     * Replaced on each showProgress call and on each non-metric redeem; hideLoading dismisses
     * whichever dialog it holds, and the failure and response callbacks cancel it.
     */
    protected ProgressDialog progressDialog;
    protected LinearLayout optionsContainer;
    protected LinearLayout attributeContainer;
    /**
     * Copied from the reward in onRewardLoaded; setRedemptionOptionsEnabled uses these strings as
     * the tags that find the option buttons.
     */
    protected String[] redeemOptions;
    /**
     * Set to true only by loadAttributeSelections, when the reward has no attributes; redeem then
     * goes ahead without checking unselectedAttributes.
     */
    protected boolean attributesMissing;
    /**
     * Maps attribute id to the label of the chosen option; these labels are what
     * findMatchingConfiguration compares against configuration combinations.
     */
    protected SparseArray<String> selectedAttributes;
    /**
     * Maps attribute id to the attribute's own label, used to name missing choices in
     * showIncompleteOptionsError; an empty array means every attribute has a choice.
     */
    protected SparseArray<String> unselectedAttributes;
    /**
     * Maps a RadioButton's view id to the option it shows, so the group listener can turn a
     * checked id back into an option; rebuilt on every renderAttributes call.
     */
    protected SparseArray<StellarRewards.Model.RewardAttributeOption> optionsById;
    protected StellarRewards.Model.Reward reward;
    protected StellarRewards.Model.RewardConfiguration configuration;
    /**
     * Stays -1 unless an AWARD_ID or NOTIFICATION_AWARD_ID extra supplies one; any value above 0
     * switches the button, the intents and the presenter call to the claim path.
     */
    protected int awardId = -1;
    /**
     * Falls back to "awarded" when the extra is absent; the value "claimed" keeps the claim button
     * disabled in bindReward.
     */
    protected String awardStatus;
    /**
     * When the REWARD_INTERNAL_STRING extra is present, the presenter is built from this key
     * instead of a numeric reward id.
     */
    protected String internalRewardKey = null;
    protected EditText metricTransferEditText;
    protected View termsLayout;
    protected CheckBox termsCheckBox;
    protected TextView termsTextView;


    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_activity_reward_details;
    }

    /**
     * Returns null, meaning no shared-element transition, when TransitionHelper reports exit
     * animations disabled; otherwise it builds a slide transition on the parent container using
     * the content container and toolbar ids.
     */
    @Override
    protected Transition createSharedElementTransition() {
        if(!shouldUseTransition()) {
            return null;
        }

        View root = findViewById(ViewIds.parent_container);
        return TransitionHelper.buildSlideTransition(root, ViewIds.content_view_container, ViewIds.toolbar);
    }

    @Override
    protected void prepareSharedElements() {
        super.prepareSharedElements();

        // Loads the image URL passed by the previous screen into image_view with full disk
        // caching, so an image shows before the reward arrives; bindReward later loads the
        // reward's own image URL into the same view.
        if(getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("shared_element_challenge_image"))) {
            String imageUrl = getIntent().getStringExtra("shared_element_challenge_image");
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(this);
            builder.load(imageUrl);
            builder.applyOption(DiskCacheStrategy.ALL);
            builder.into((ImageView)findViewById(ViewIds.image_view));
        }
    }

    /**
     * Reads member_id from the reward's extra JSON; any exception along the way (no reward, no
     * extra, no key, a value that is not an int) yields 0. Only the metric-transfer path uses it.
     */
    protected int getMemberId() {
        try {
            return reward.getExtraJson().getAsJsonObject().get("member_id").getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }

    protected boolean shouldUseTransition() {
        return TransitionHelper.isExitAnimationEnabled(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below need the content view from getLayoutResId, so they must follow
        // super.onCreate.
        super.onCreate(savedInstanceState);

        attributeContainer = (LinearLayout)ViewUtils.findView(this, ViewIds.reward_attribute_container);
        imageView = (ImageView)ViewUtils.findView(this, ViewIds.image_view);
        headingView = (TextView)ViewUtils.findView(this, ViewIds.heading_text_view);
        subHeadingView = (TextView)ViewUtils.findView(this, ViewIds.sub_heading_text_view);
        bodyView = (TextView)ViewUtils.findView(this, ViewIds.body_text_view);
        detailsView = (TextView)ViewUtils.findView(this, ViewIds.details_text_view);
        enterButton = (Button)ViewUtils.findView(this, ViewIds.enter_button);
        validityView = (TextView)ViewUtils.findView(this, ViewIds.validity_text_view);
        metricDisplayNameView = (TextView)ViewUtils.findView(this, ViewIds.metric_display_name_text_view);
        metricAmountView = (TextView)ViewUtils.findView(this, ViewIds.metric_amount_text_view);
        TextView startPeriodView = (TextView)ViewUtils.findView(this, ViewIds.start_period_text_view);
        TextView endPeriodView = (TextView)ViewUtils.findView(this, ViewIds.end_period_text_view);
        respondableMessageView = (TextView)ViewUtils.findView(this, ViewIds.respondable_message);
        metricTransferEditText = (EditText)findViewById(ViewIds.metric_transfer_amount_edit_text);
        optionsContainer = (LinearLayout)ViewUtils.findView(this, ViewIds.layout_redemption_options);
        termsLayout = ViewUtils.findView(this, ViewIds.terms_acceptance_layout);
        termsCheckBox = (CheckBox)ViewUtils.findView(this, ViewIds.terms_acceptance_checkbox);
        termsTextView = (TextView)ViewUtils.findView(this, ViewIds.terms_acceptance_text_view);
        // Checking the terms box enables the main button and every option button, and unchecking
        // disables them; a toggle overrides whatever enabled state bindReward last chose.
        termsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                enterButton.setEnabled(isChecked);
                setRedemptionOptionsEnabled(isChecked);
            }
        });

        // Tapping the terms text toggles the checkbox, which fires the listener above. bindReward
        // removes this listener when the reward is not respondable or needs no acceptance.
        termsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = termsCheckBox.isChecked();
                termsCheckBox.setChecked(!isChecked);
            }
        });

        // Kept hidden until bindReward decides from the reward's acceptance fields whether the
        // terms block shows.
        termsLayout.setVisibility(View.GONE);

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEnterClicked();
            }
        });
    }

    /**
     * Passes the awardId field, so the same button redeems when it is -1 or 0 and claims when it
     * is above 0.
     */
    public void onEnterClicked() {
        redeem(awardId);
    }

    /**
     * Metric transfers skip attribute checks and submit the typed amount directly; text that is
     * not a number submits nothing. Every other type can only proceed once no attribute is left
     * unselected, or when the reward has no attributes at all.
     */
    private void redeem(int awardId) {
        if (reward.getType().equalsIgnoreCase("metric_transfer")) {
            // Just submit the entered amount.
            double amount;
            try {
                amount = Double.parseDouble(metricTransferEditText.getText().toString());
            } catch (NumberFormatException e) {
                return;
            }
            // No progress dialog is shown on this path; for example, typing 12.5 sends 12.5 with
            // the member id read from the reward's extra JSON (0 if unreadable).
            redeemWithMetric(awardId, getMemberId(), amount);
        }
        else {
            if (attributesMissing || unselectedAttributes.size() == 0) {
                // Required attributes take priority over shipping; both screens receive the
                // current configuration id, so choices made here carry over.
                if (reward.getRequiredAttributes() != null && reward.getRequiredAttributes().size() > 0) {
                    launchPickupActivity(awardId);
                } else if (reward.requiresAddress()) {
                    launchShippingActivity(awardId);
                } else if (selectedAttributes.size() > 0 && configuration == null) {
                    DialogUtils.showToast(this, getString(StringIds.error_invalid_attribute));
                } else {
                    progressDialog = new ProgressDialog(this);
                    // The message follows the same awardId test as the presenter call below: 0 or
                    // less shows the redeeming text, above 0 the claiming text.
                    progressDialog.setMessage(getString(awardId <= 0 ? StringIds.redeeming_text : StringIds.claiming_award));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // configuration is non-null here whenever selectedAttributes has entries,
                    // because the branch above stops that case when it is null.
                    if (selectedAttributes.size() > 0) {
                        if (awardId <= 0) {
                            getPresenter().redeem(configuration.getId()); // with combination id
                        } else {
                            getPresenter().redeemAward(awardId, configuration.getId()); // with combination id
                        }
                    } else {
                        if (awardId <= 0) {
                            getPresenter().redeem(0); // with no combination id
                        } else {
                            getPresenter().redeemAward(awardId, 0); // with no combination id
                        }
                    }
                }
            } else {
                showIncompleteOptionsError();
            }
        }
    }

    private void redeemWithMetric(int awardId, int memberId, double amount) {
        getPresenter().redeemWithMetric(awardId, memberId, amount);
    }

    /**
     * Request code 8245 is used with an award and 8244 without. The award extras are added only
     * when awardId is above 0, so "awarded" is always true when present, and combination_id is 0
     * when no configuration was matched.
     */
    public void launchPickupActivity(int awardId){
        Intent intent = new Intent();
        intent.putExtra("REWARD_ID", reward.getId());
        if (awardId > 0) {
            intent.putExtra("AWARD_ID", awardId);
            intent.putExtra("awarded", awardId > 0);
        }
        int combinationId = configuration != null ? configuration.getId() : 0;
        intent.putExtra("combination_id", combinationId);
        intent.setAction(NavigationActions.RewardActions.rewardRequiredAttributesAction(getApplicationContext()));
        startActivityForResult(intent, awardId > 0 ? 8245 : 8244);
    }

    /**
     * Carries the same extras as launchPickupActivity under request codes 8145 and 8144;
     * onRedeemWithOption passes -1, so that route never adds the award extras.
     */
    public void launchShippingActivity(int awardId) {
        Intent intent = new Intent();
        intent.putExtra("REWARD_ID", reward.getId());
        if (awardId > 0) {
            intent.putExtra("AWARD_ID", awardId);
            intent.putExtra("awarded", awardId > 0);
        }
        int combinationId = configuration != null ? configuration.getId() : 0;
        intent.putExtra("combination_id", combinationId);
        intent.setAction(NavigationActions.RewardActions.rewardShippingDetailsAction(getApplicationContext()));

        startActivityForResult(intent, awardId > 0 ? 8145 : 8144);
    }

    @Override
    public void onRewardUnavailable(String message) {
        // The message is not shown; the same finish-on-OK dialog as for a null reward is used.
        showRewardNotAvailableDialog();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Cancels the redeem dialog before showing the failure; pressing OK asks the presenter to
     * reload, which leads back into onRewardLoaded.
     */
    @Override
    public void showRedeemFailed(final String message) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        DialogUtils.showConfirm(RewardDetailActivity.this, getString(StringIds.redeem_failed_title), message, getString(StringIds.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().reload();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 8146, the code passed to ChallengeHelper in the challenge branch of
        // onRedeemResponse, with RESULT_OK triggers a reload here.
        if (requestCode == 8146 && resultCode == Activity.RESULT_OK) {
            getPresenter().reload();
        }
    }


    @Override
    public int getTitleResource() {
        return StringIds.screen_reward_detail;
    }

    /**
     * Also creates both selection arrays, which must exist before any presenter callback arrives.
     * Extras are checked in priority order: internal key, then notification award id, then reward
     * id. For example, an intent with REWARD_INTERNAL_STRING and REWARD_ID 42 builds from the key
     * and ignores 42.
     */
    @Override
    protected RewardDetailPresenter createPresenter() {
        selectedAttributes = new SparseArray<>();
        unselectedAttributes = new SparseArray<>();
        int id = getIntent().getIntExtra("REWARD_ID", -1);
        awardId = getIntent().getIntExtra("AWARD_ID", -1);
        awardStatus = getIntent().getStringExtra("AWARD_STATUS");
        awardStatus = awardStatus == null ?  "awarded" : awardStatus;
        internalRewardKey = getIntent().getStringExtra("REWARD_INTERNAL_STRING");
        // The delay comes from the bds_delay integer resource and goes to the key and reward-id
        // constructors, not the notification one.
        int delay = getResources().getInteger(IntegerIds.bds_delay);
        if(internalRewardKey != null)
            return new RewardDetailPresenter<>(getApplicationContext(), internalRewardKey, delay);
        else if(getIntent() != null && getIntent().hasExtra("NOTIFICATION_AWARD_ID")) {
            // The notification award id overwrites any AWARD_ID read above, so the claim path uses
            // it.
            awardId = getIntent().getIntExtra("NOTIFICATION_AWARD_ID", -1);
            return new RewardDetailPresenter<>(getApplicationContext(), awardId);
        }else{
            return new RewardDetailPresenter<>(getApplicationContext(), id, delay);
        }
    }

    @Override
    public void onRewardLoaded(final StellarRewards.Model.Reward reward) {
        // The field is set even when null, and the dialog's OK then finishes the activity.
        this.reward = reward;

        if (reward == null) {
            showRewardNotAvailableDialog();
            return;
        }

        // Defaults are applied before anything is drawn. If every attribute has a default option,
        // a configuration is matched at once and, when one is found, its amount, images and
        // respondable flag replace the reward's own values.
        loadAttributeSelections(reward.getRewardAttributes());

        if (!attributesMissing && unselectedAttributes.size() == 0) {
            configuration = findMatchingConfiguration(selectedAttributes);
            if (configuration != null) {
                reward.setMetric_amount(configuration.getMetricAmount());
                reward.setImageUrl(configuration.getImageUrl());
                reward.setThumbImageUrl(configuration.getThumbImageUrl());
                reward.setRespondable(configuration.isRespondable());
            }
        }

        redeemOptions = reward.getRedeemOptions();
        // bindReward runs before loadRewardData, so on a first load the button state comes from
        // reward.isRespondable rather than from the configurations.
        bindReward(reward);

        loadRewardData(reward);
    }

    @Override
    public void showResponseError(String message) {
        DialogUtils.showAlert(this, getString(StringIds.challenge_response_failure_title), message);
    }

    /**
     * Builds a fresh non-cancelable loading dialog and keeps it in progressDialog, where
     * hideLoading can dismiss it.
     */
    @Override
    public void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringIds.loading));
        progressDialog.setCancelable(false);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    @Override
    public void onRedeemResponse(final StellarRewards.Model.RewardResponse response) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        // Claim path: the award list is refreshed with empty callbacks, then the reward is marked
        // neither respondable nor awarded. With awardId above 0, the rebind sees isAwarded false
        // and disables the claim button.
        if (awardId > 0) {
            StellarAwards.refreshAwards(1, "reward", "awarded", new StellarAwards.RewardAwardsReceivedListener() {
                @Override
                public void success(StellarAwards.Model<StellarAwards.Model.Awards>.Awards<StellarRewards.Model.Reward> awards) {
                }

                @Override
                public void failure(String errorMessage) {
                }
            });
            reward.setRespondable(false);
            reward.setAwarded(false);
        } else {
            // Redeem path: the response decides respondability, which the rebind applies to the
            // button (when the reward has no attributes) and to the terms checkbox.
            reward.setRespondable(response.isRewardRespondable());
        }

        reward.setRespondableInfo(response.getRespondableInfo());
        bindReward(reward);

        // The certificate dialog only appears when the response carries a certificate; a null code
        // becomes the empty string so the message can still be formatted.
        if (reward.getType().equals("certificate")) {
            if (response.getCertificate() != null) {
                String message = response.getCertificate().getDisplayText();
                boolean showCopyCode =
                        getResources().getBoolean(BoolResIds.show_copy_code);
                String title = getString(StringIds.redemption_successful);
                String code = response.getCertificate().getCode() == null ? "" : response.getCertificate().getCode();

                // An empty display text falls back to the certificate message formatted with the
                // code.
                if(TextUtils.isEmpty(message)){
                    message = getString(StringIds.redemption_certificate_message, code);
                }

                // The show_copy_code resource picks a dialog with a copy button over a plain OK
                // dialog; the code is held in a final local so the listener can reach it.
                if (showCopyCode) {
                    final String codeToCopy = code;
                    DialogUtils.showChoice(this,
                            title,
                            message,
                            getString(StringIds.copy_code),
                            getString(StringIds.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RewardDetailActivity.this.copyToClipboard(codeToCopy);
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // nothing but dismiss dialog
                                }
                            }, false);
                } else {
                    DialogUtils.showConfirm(this,
                            title,
                            message,
                            getString(StringIds.ok), null, false);
                }
            }
        } else if (reward.getType().equals("contest")) {
            // An empty response message falls back to the contest progress string; pressing OK
            // offers the rating prompt when enable_reward_rating is true.
            String message = TextUtils.isEmpty(response.getResponseMessage()) ? getResources().getString(StringIds.contest_redemption_progress_message) : response.getResponseMessage();

            DialogUtils.showConfirm(this,
                    getResources().getString(StringIds.contest_redemption_in_progress),
                    message,
                    getString(StringIds.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getResources().getBoolean(BoolResIds.enable_reward_rating)) {
                                RatingPrompt.showRatingIfDue(RewardDetailActivity.this,
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dlg) {
                                                // do nothing.
                                            }
                                        });
                            }
                        }
                    }, false);
        } else if ("challenge".equals(reward.getType())) {
            // The heading's HTML is reduced to plain text before being placed in the fallback
            // message.
            String message = TextUtils.isEmpty(response.getResponseMessage()) ? getString(StringIds.redemption_progress_message,
                    Html.fromHtml(reward.getHeading()).toString())
                    : response.getResponseMessage();
            DialogUtils.showChoice(this,
                    getResources().getString(StringIds.redemption_successful),
                    message,
                    getResources().getString(StringIds.reward_game_positive_button_text),
                    getResources().getString(StringIds.reward_game_negative_button_text),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The positive button launches the reward's embedded challenge with
                            // request code 8146, which onActivityResult answers with a reload; the
                            // negative button has no listener and only closes the dialog.
                            ChallengeHelper.launchChallenge(RewardDetailActivity
                                            .this,
                                    false,
                                    8146,
                                    reward.getEmbedded().getId(),
                                    false,
                                    reward.getEmbedded());
                        }
                    },
                    null,
                    false);
        } else {
            // Every other reward type gets the generic in-progress dialog, with the same fallback
            // message and rating prompt as the contest branch.
            DialogUtils.showConfirm(this,
                    getString(StringIds.redemption_in_progress),
                    TextUtils.isEmpty(response.getResponseMessage()) ? getString(StringIds.redemption_progress_message, Html.fromHtml(reward.getHeading()).toString()) : response.getResponseMessage(),
                    getString(StringIds.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getResources().getBoolean(BoolResIds.enable_reward_rating)) {
                                RatingPrompt.showRatingIfDue(RewardDetailActivity.this,
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dlg) {
                                                // do nothing.
                                            }
                                        });
                            }
                        }
                    }, false);
        }
    }

    /**
     * Records the first default option of each attribute as its choice; an attribute without a
     * default stays unselected. Example: Size with S, M (default), L and Color with no default
     * gives selected {Size id: "M"} and unselected {Color id: "Color"}. Entries are put without
     * clearing either array first.
     */
    private void loadAttributeSelections(List<StellarRewards.Model.RewardAttribute> attributes){
        if (attributes == null || attributes.isEmpty()){
            attributesMissing = true;
            return;
        }

        for (StellarRewards.Model.RewardAttribute attribute : attributes){
            //first - add the attribute to the list of unselected attributes
            unselectedAttributes.put(attribute.getId(), attribute.getLabel());
            for (StellarRewards.Model.RewardAttributeOption option : (List<StellarRewards.Model.RewardAttributeOption>) attribute.getAttributeOptions()){
                if (option.isDefault()) {
                    //add the first default option to selected
                    selectedAttributes.put(attribute.getId(), option.getLabel());
                    //remove the now selected attribute from the list of unselected attributes
                    unselectedAttributes.remove(attribute.getId());
                    break;
                }
            }
        }
    }

    protected void setRespondableMessageVisible(boolean visible){
        if (respondableMessageView != null)
            respondableMessageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables the button with the redeem text if any configuration is respondable, whatever the
     * current choices are. It never disables; it relies on bindReward having already set the
     * disabled, not-available state, which stays when none is respondable.
     */
    private void updateRedeemButtonState(){
        boolean isRespondable;
        for (StellarRewards.Model.RewardConfiguration rewardConfiguration : configurations) {
            isRespondable = rewardConfiguration.isRespondable();
            if (isRespondable) {
                enterButton.setEnabled(true);
                setRedeemButtonText(getString(StringIds.redeem));
                enterButton.setAlpha(1.0f);
                break;
            }
        }
    }

    /**
     * The option's attribute id was set in renderAttributes. Re-choosing an attribute just
     * replaces its label, and since unselectedAttributes is then already empty the match runs
     * again. A failed match leaves configuration null, so a later redeem shows the
     * invalid-attribute toast, and the reward keeps the amount and images from any earlier match.
     */
    protected void onAttributeOptionSelected(StellarRewards.Model.RewardAttributeOption option) {
        selectedAttributes.put(option.getAttributeId(), option.getLabel());
        unselectedAttributes.remove(option.getAttributeId());
        if (unselectedAttributes.size() == 0) {
            //we've selected one of each of the available options
            //retrieve the combination that the options represent
            configuration = findMatchingConfiguration(selectedAttributes);
            if (configuration != null) {
                reward.setMetric_amount(configuration.getMetricAmount());
                reward.setImageUrl(configuration.getImageUrl());
                reward.setThumbImageUrl(configuration.getThumbImageUrl());
                reward.setRespondable(configuration.isRespondable());
                // Set the image and description from the reward configs.
                bindReward(reward);
            } else {
                //notify that the selected combination is invalid
                DialogUtils.showToast(this, getString(StringIds.error_invalid_attribute));
            }
        }
    }

    /**
     * Reads configurations from the reward rather than the field, so it also works in
     * onRewardLoaded before loadRewardData fills the field. Only labels are compared, ignoring
     * order: selected {1:"Red", 2:"Large"} matches ["Large","Red"] but not
     * ["Red","Large","Cotton"], whose size differs. The first match wins.
     */
    private StellarRewards.Model.RewardConfiguration findMatchingConfiguration(SparseArray<String> selectedOptions) {
        List<StellarRewards.Model.RewardConfiguration> configurations = reward.getRewardConfigurations();
        if (configurations == null) {
            return null;
        }
        List<String> optionsList = new ArrayList<>();
        for (int i = 0; i < selectedOptions.size(); i++){
            optionsList.add(selectedOptions.valueAt(i));
        }
        for (StellarRewards.Model.RewardConfiguration config : configurations){
            List<String> combination = config.getAttributeCombination();
            if (combination.size() == optionsList.size() && combination.containsAll(optionsList)){
                return config;
            }
        }
        return null;
    }

    /**
     * Called on load, after each complete attribute choice and after a redeem response; null text
     * fields become empty and hide their views, except a null body, which shows the no_body
     * string.
     */
    protected void bindReward(final StellarRewards.Model.Reward reward) {
        String imageUrl = reward.getImageUrl();
        double metricAmount = reward.getMetric_amount();
        String heading = reward.getHeading();
        String body = reward.getBody();
        String details = reward.getDetails();
        String subheading = reward.getSubheading();
        String metricDisplayName = reward.getMetricDisplayName();

        heading = heading == null ? "" : heading;
        body = body == null ? getString(StringIds.no_body) : body;
        details = details == null ? "" : details;
        subheading = subheading == null ? "" : subheading;
        metricDisplayName = metricDisplayName == null ? "" : metricDisplayName;

        loadHeaderImage(imageUrl);
        setMetricAmountText(metricAmount, metricAmountView);

        if (!heading.isEmpty()) {
            headingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(headingView, heading);
            headingView.setMovementMethod(LinkMovementMethod.getInstance());
            // The image's content description uses the heading when there is one and a default
            // description otherwise.
            imageView.setContentDescription((getString(StringIds.image_accessibility_description, Html.fromHtml(heading))));
        } else {
            headingView.setVisibility(View.GONE);
            imageView.setContentDescription((getString(StringIds.reward_default_image_description)));
        }
        if (!TextUtils.isEmpty(subheading)) {
            subHeadingView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(subHeadingView, subheading);
            subHeadingView.setMovementMethod(LinkMovementMethod.getInstance());
        } else subHeadingView.setVisibility(View.GONE);
        if (!body.isEmpty()) {
            this.bodyView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(this.bodyView, body);
            this.bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        } else this.bodyView.setVisibility(View.GONE);
        if (!details.isEmpty()) {
            this.detailsView.setVisibility(View.VISIBLE);
            ViewUtils.setHtmlText(this.detailsView, details);
            this.detailsView.setMovementMethod(LinkMovementMethod.getInstance());
        } else{
            this.detailsView.setVisibility(View.GONE);
        }
        // A leading space is added so the name reads after the amount, for example "500" followed
        // by " points".
        if (!TextUtils.isEmpty(metricDisplayName)) {
            String metricDisplayPrefix = " ";
            metricDisplayName = metricDisplayPrefix + metricDisplayName;
            this.metricDisplayNameView.setVisibility(View.VISIBLE);
            this.metricDisplayNameView.setText(metricDisplayName);
        } else {
            this.validityView.setVisibility(View.GONE);
        }

        // Validity is shown only when an end date exists and is formatted from both dates.
        if(reward.getEndDate() != null) {
            this.validityView.setVisibility(View.VISIBLE);
            this.validityView.setText(DateHelper.formatValidity(this, reward.getStartDate(), reward.getEndDate()));
        } else {
            this.validityView.setVisibility(View.GONE);
        }

        // With reward_hide_zero_metrics on, an amount of 0 hides both the amount and its name,
        // while 250 shows both.
        if (getResources().getBoolean(BoolResIds.reward_hide_zero_metrics)) {
            this.metricAmountView.setVisibility((reward.getMetric_amount() > 0 ? View.VISIBLE : View.GONE));
            this.metricDisplayNameView.setVisibility((reward.getMetric_amount() > 0 ? View.VISIBLE : View.GONE));
        }

        // Starts from a disabled, not-available state that the branches below may lift;
        // setRedeemButtonText shows the reward's action text instead whenever that is set.
        setRedeemButtonText(getString(StringIds.redeem_not_available));
        enterButton.setEnabled(false);

        //If Reward has attributes and configs then it is attribute reward therefore get redeem button state.
        if (attributes != null && !attributes.isEmpty() && configurations != null && !configurations.isEmpty()) {
            updateRedeemButtonState();
        } else {
            // The respondable-info message is shown only when the reward cannot be redeemed and
            // the message is not blank.
            enterButton.setEnabled(reward.isRespondable());
            if (reward.isRespondable()) {
                setRedeemButtonText(getString(StringIds.redeem));
                enterButton.setAlpha(1.0f);
            } else {
                // check for respondable info to display message
                StellarRewards.Model.RespondableInfo respondableInfo = reward.getRespondableInfo();
                if (respondableInfo == null || StringUtils.isBlank(respondableInfo.getMessage())) {
                    setRedeemButtonText(getString(StringIds.redeem_not_available));
                } else {
                    respondableMessageView.setText(respondableInfo.getMessage());
                    setRespondableMessageVisible(true);
                }
            }
        }

        // The award branch runs after the ones above, so its claim text and state win. With the
        // default status "awarded" and isAwarded true, the button is enabled.
        if (awardId > 0) {
            setRedeemButtonText(getString(StringIds.claim_award));
            if (!awardStatus.equals("claimed") && this.reward.isAwarded()) {
                enterButton.setEnabled(true);
                enterButton.setAlpha(1.0f);
            } else {
                enterButton.setEnabled(false);
            }
        }

        String terms = reward.getAcceptanceText();
        // The terms block shows when acceptance is required or terms text exists; the checkbox is
        // enabled only for a respondable reward.
        boolean termsVisible = reward.isAcceptanceRequired() || !TextUtils.isEmpty(terms);
        ViewUtils.setHtmlTextOrHide(termsTextView, terms);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsCheckBox.setEnabled(reward.isRespondable());
        if (!reward.isRespondable()) {
            termsTextView.setOnClickListener(null);
        }

        termsLayout.setVisibility(termsVisible ? View.VISIBLE : View.GONE);

        // With acceptance required, the text is indented by text_extra_space. The button's enabled
        // state is set from the checkbox last, overriding the award and respondable branches
        // above, so an unchecked box keeps it disabled.
        if (reward.isAcceptanceRequired()) {
            termsCheckBox.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int margin = (int) getResources().getDimension(DimenIds.text_extra_space);
            params.setMargins(margin, 0, 0, 0);
            termsTextView.setLayoutParams(params);
            enterButton.setEnabled(termsCheckBox.isChecked());
        } else {
            // Without a checkbox, the text loses its indent and its click listener, since there is
            // nothing to toggle.
            termsCheckBox.setVisibility(View.GONE);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final int margin = 0;
            params.setMargins(margin, 0, 0, 0);
            termsTextView.setLayoutParams(params);
            termsTextView.setOnClickListener(null);
        }

        if (this.reward.getType().equals("metric_transfer")) {
            metricTransferEditText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The reward's action text, parsed as HTML with trailing newlines trimmed, takes priority over
     * the passed text, so every caller's label is ignored when it is set. Needs the reward field
     * to be non-null.
     */
    private void setRedeemButtonText(String text) {
        if(!TextUtils.isEmpty(reward.getAction()))
            enterButton.setText(StringUtils.trimTrailingNewlines(Html.fromHtml(reward.getAction())));
        else
            enterButton.setText(text);
    }

    protected void showRewardNotAvailableDialog(){
        // Pressing OK finishes the activity, so a missing or unavailable reward always closes the
        // screen.
        DialogUtils.showConfirmWithSound(this, StringIds.reward_not_available_dialog_title, StringIds.reward_not_available_dialog_message, StringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, true);
    }

    /**
     * Appends unselected attribute labels in ascending attribute-id order, as SparseArray keeps
     * them. For example, {3:"Size", 7:"Color"} gives the prefix string followed by "Size, Color".
     */
    protected void showIncompleteOptionsError(){
        String errorMessage = getApplicationContext().getString(StringIds.error_redeem_incomplete_options);
        for (int i = 0; i < unselectedAttributes.size(); i++){
            errorMessage = errorMessage.concat(unselectedAttributes.valueAt(i));
            if (i+1 < unselectedAttributes.size()) errorMessage = errorMessage.concat(", ");
        }
        DialogUtils.showToastWithSound(getApplicationContext(), errorMessage, false);
    }

    /**
     * Rebuilds the rows from scratch: one inflated row per attribute, holding a RadioGroup with
     * one button per option. Each option gets its attribute id here, which
     * onAttributeOptionSelected relies on.
     */
    protected void renderAttributes(List<StellarRewards.Model.RewardAttribute> attributes){
        attributeContainer.removeAllViews();
        optionsById = new SparseArray<>();
        if (attributes != null){
            //TODO: refactor this to use a listview or recycler
            for (final StellarRewards.Model.RewardAttribute attribute : attributes){
                final View view = LayoutInflater.from(this).inflate(LayoutIds.stellar_layout_reward_attribute, attributeContainer, false);
                TextView textView = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.title_text_view);
                RadioGroup radioGroup = (RadioGroup) ViewUtils.findViewOrRoot(view, ViewIds.options_radio_group);

                textView.setText(attribute.getLabel());
                radioGroup.removeAllViews();

                // Horizontal padding is 20dp and vertical padding 10dp, both converted to pixels.
                int padding = DimensionUtils.dpToPx(20.0f, this);
                int paddingDp = DimensionUtils.dpToPx(10.0f, this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < attribute.getAttributeOptions().size(); i++){
                    StellarRewards.Model.RewardAttributeOption option = (StellarRewards.Model.RewardAttributeOption) attribute.getAttributeOptions().get(i);
                    option.setAttributeId(attribute.getId());
                    final RadioButton button = new RadioButton(this);
                    params.setMargins(0, 5, 0, 5);
                    button.setLayoutParams(params);
                    button.setTextColor(getResources().getColor(ColorIds.reward_attribute_text_color));
                    button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    button.setText(option.getLabel());
                    button.setGravity(Gravity.CENTER_VERTICAL);
                    button.setPaddingRelative(padding, paddingDp, padding, paddingDp);
                    radioGroup.addView(button);
                    // Default options are checked before the group listener is attached, so they
                    // do not call onAttributeOptionSelected; loadAttributeSelections has already
                    // recorded them.
                    button.setChecked(option.isDefault());
                    // RadioGroup gives a child with no id a generated one when it is added, so the
                    // id is only usable as a key after addView.
                    optionsById.put(button.getId(), option);
                }
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        onAttributeOptionSelected(optionsById.get(checkedId));
                    }
                });
                attributeContainer.addView(view);
            }
        }
    }

    /**
     * Builds one tagged button per option string, with a bottom margin on every button except the
     * last. Example: ["in_store","ship"] gives two buttons, the first with a margin, and hides the
     * main button. An empty array keeps the main button, and so does null.
     */
    protected void renderRedemptionOptions(String[] options) {
        optionsContainer.removeAllViews();
        if (options != null) {
            if (optionsContainer != null) {
                int count = 0;
                for (String option : options) {


                    Button redeemButton = new StellarButton(this);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    count++;
                    if (count != options.length) {
                        layoutParams.bottomMargin = getResources().getDimensionPixelSize(DimenIds.redemption_button_margin_bottom);
                    }
                    redeemButton.setLayoutParams(layoutParams);
                    // A "ship" option shows the reward's action text when there is one.
                    if (option.equals("ship") && !TextUtils.isEmpty(reward.getAction())) {
                        redeemButton.setText(reward.getAction());
                    } else {
                        redeemButton.setText(getRedeemOptionLabel(option));
                    }
                    redeemButton.setTag(option);
                    redeemButton.setEnabled(reward.isRespondable());
                    optionsContainer.addView(redeemButton);
                    optionsContainer.findViewWithTag(option).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Option buttons need every attribute chosen; the option string is
                            // read back from the view's tag.
                            if (unselectedAttributes.size() == 0) {
                                String option = (String) v.getTag();
                                onRedeemWithOption(option);
                            } else {
                                showIncompleteOptionsError();
                            }
                        }
                    });
                }

                if (count > 0) {
                    optionsContainer.setVisibility(View.VISIBLE);
                    enterButton.setVisibility(View.GONE);
                } else {
                    optionsContainer.setVisibility(View.GONE);
                    enterButton.setVisibility(View.VISIBLE);
                }
                // With acceptance required, option buttons follow the terms checkbox, as they do
                // later through its listener.
                if (reward.isAcceptanceRequired()) {
                    setRedemptionOptionsEnabled(termsCheckBox.isChecked());
                }
            }
        } else {
            enterButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds each option's button by its tag and skips any option without one, for example before
     * renderRedemptionOptions has run.
     */
    private void setRedemptionOptionsEnabled(boolean enabled) {
        if (redeemOptions != null) {
            for (String option : redeemOptions) {
                View button = optionsContainer.findViewWithTag(option);
                if (button != null) {
                    button.setEnabled(enabled);
                }
            }
        }
    }

    /**
     * The two known codes map to strings, and anything else is shown with underscores turned to
     * spaces, so "gift_card" becomes "gift card".
     */
    protected String getRedeemOptionLabel(String option) {
        switch (option) {
            case "in_store":
                return getString(StringIds.redeem_in_store);
            case "ship":
                return getString(StringIds.redeem_shipping);
            default:
                return option.replace("_", " ");
        }
    }

    @Override
    public void onRedeemWithOption(String option) {
        // Only "ship" is handled: the shipping screen opens with awardId -1, so there are no award
        // extras and request code 8144 is used. Any other option shows a not-supported toast.
        if (option.equals("ship")) {
            launchShippingActivity(-1);
        } else {
            DialogUtils.showToast(getApplicationContext(), StringIds.redeem_not_supported);
        }
    }

    /**
     * Stores both lists for later bindReward calls, then renders attribute rows and option
     * buttons.
     */
    protected void loadRewardData(StellarRewards.Model.Reward reward) {
        attributes = reward.getRewardAttributes();
        configurations = reward.getRewardConfigurations();
        renderAttributes(attributes);
        renderRedemptionOptions(reward.getRedeemOptions());
    }

    private void loadHeaderImage(String imageUrl) {
        // A null or empty URL leaves the current image as it is, such as one loaded from the
        // shared-element extra.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(this);
            builder.load(imageUrl);
            builder.into(imageView);
        }
    }

    private void setMetricAmountText(double metricAmount, TextView textView) {
        String amountString = StringUtils.formatDouble(metricAmount);
        textView.setText(amountString);
    }

    private void copyToClipboard(String text) {
        // Below Honeycomb the older text ClipboardManager is used; otherwise the code goes in as
        // plain-text ClipData, labelled with the copied-to-clipboard string.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipbd =
                    (android.text.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            clipbd.setText(text);
        } else {
            android.content.ClipboardManager clipbd =
                    (android.content.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText(
                    getString(StringIds.successfully_copied_to_clipboard), text);
            clipbd.setPrimaryClip(clip);
        }
    }

    @Override
    public void showResponse(StellarChallenges.Model.ChallengeResponse challengeResponse) {
        // Shows the resend-email result, falling back to fixed English text when the response
        // message is empty.
        DialogUtils.showAlert(RewardDetailActivity.this, getString(MessageResources.success), TextUtils.isEmpty(challengeResponse.getResponseMessage()) ? "Email Confirmation Success!" : challengeResponse.getResponseMessage());
    }
}
