/*
 * Base profile landing screen: intent extras decide which option rows and the barcode view get
 * looked up, and clicks on those rows are routed either to overridable hooks or to the preference
 * and profile-edit screens. Both screens are started with request code 53746, and any result
 * carrying that code makes the presenter load again. Subclasses supply the layout, the presenter
 * and the view methods, and fill in the empty click hooks.
 */
package com.prinevel.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.mvp.refresh.RefreshActivity;
import app.resources5.LayoutIds;
import app.kit.resources.Strings;
import app.resources5.ViewIds;
import app.session.NavigationActions;

public abstract class ProfileLandingActivity extends RefreshActivity<ProfileLandingView, ProfileLandingPresenter<ProfileLandingView>> implements View.OnClickListener, ProfileLandingView {

    /**
     * Each option view is null when its intent extra is false or when findViewById finds no such
     * view.
     */
    protected View profileOption;
    protected View preferencesOption;
    protected View paymentOption;
    protected View friendsOption;
    protected View badgesOption;
    protected ImageView profileImageView;
    protected ImageView barcodeImageView;

    private boolean showProfile;
    private boolean showPreferences;
    private boolean showFriends;
    private boolean showBadges;
    private boolean showBarcode;
    private boolean showPayment;

    @Override
    public int getLayoutResId() {
        return LayoutIds.stellar_activity_profile_landing;
    }

    /**
     * Only non-null options get the listener, so hidden rows never reach onClick.
     */
    protected void bindOptionListeners() {
        if (profileOption != null) {
            profileOption.setOnClickListener(this);
        }
        if (preferencesOption != null) {
            preferencesOption.setOnClickListener(this);
        }
        if (paymentOption != null) {
            paymentOption.setOnClickListener(this);
        }
        if (friendsOption != null) {
            friendsOption.setOnClickListener(this);
        }
        if (badgesOption != null) {
            badgesOption.setOnClickListener(this);
        }
    }

    /**
     * Empty hooks for subclasses to override; clicks on these rows do nothing here.
     */
    protected void onBadgesClicked() {

    }

    protected void onFriendsClicked() {

    }

    protected void onPaymentClicked() {

    }

    protected void openPreferences() {
        Intent intent = new Intent().setAction(NavigationActions.PreferenceActions.preferenceAction(this));
        // 53746 must match the check in onActivityResult and the code in openProfile, or returning
        // from this screen won't reload the profile.
        startActivityForResult(intent, 53746);

    }

    protected void openProfile() {
        Intent intent = new Intent().setAction(NavigationActions.ProfileActions.profileEditAction(this));
        startActivityForResult(intent, 53746);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so a cancelled result also triggers a reload.
        if (requestCode == 53746) {
            getPresenter().startLoading();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through silently; subclasses can call super and then handle their
        // own ids.
        int id = v.getId();
        if (id == ViewIds.view_options_badges) {
            onBadgesClicked();
        } else if (id == ViewIds.view_options_friends) {
            onFriendsClicked();
        } else if (id == ViewIds.view_options_payment) {
            onPaymentClicked();
        } else if (id == ViewIds.view_options_preferences) {
            openPreferences();
        } else if (id == ViewIds.view_options_profile) {
            openProfile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Every extra defaults to true, so a bare intent shows all options and the barcode. Key
        // spellings ("preference", "payments") must match what callers put.
        showProfile = intent.getBooleanExtra("profile", true);
        showPreferences = intent.getBooleanExtra("preference", true);
        showFriends = intent.getBooleanExtra("friends", true);
        showBadges = intent.getBooleanExtra("badges", true);
        showBarcode = intent.getBooleanExtra("barcode", true);
        showPayment = intent.getBooleanExtra("payments", true);

        profileOption = showProfile ? findViewById(ViewIds.view_options_profile) : null;
        preferencesOption = showPreferences ? findViewById(ViewIds.view_options_preferences) : null;
        paymentOption = showPayment ? findViewById(ViewIds.view_options_payment) : null;
        friendsOption = showFriends ? findViewById(ViewIds.view_options_friends) : null;
        badgesOption = showBadges ? findViewById(ViewIds.view_options_badges) : null;

        TextView name = (TextView) findViewById(ViewIds.text_view_name);
        TextView email = (TextView)findViewById(ViewIds.text_view_email);
        profileImageView = (ImageView) findViewById(ViewIds.image_view_profile);
        // Dereferenced without a null check, so the layout must contain image_view_profile.
        profileImageView.setContentDescription(getString(Strings.profile_image_description));
        barcodeImageView = showBarcode ? (ImageView) findViewById(ViewIds.barcode_image_view) : null;
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        // The toolbar is optional; when present it becomes the action bar with the up arrow shown.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Must come after the option fields are assigned, otherwise every field is still null and
        // nothing gets a listener.
        bindOptionListeners();
    }

}
