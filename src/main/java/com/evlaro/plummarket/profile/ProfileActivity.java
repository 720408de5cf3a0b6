/*
 * Shows the member profile with the card ID as text and as a UPC-A barcode, and links to activity
 * history and profile editing. When the base class delivers a profile, showProfile passes it to
 * the base view and then fetches the profile again through profileListener, whose success path
 * fills in the account number and the barcode. Editing starts with request code 1101, and a
 * RESULT_OK return triggers reload; the edit fragment sets that result after a profile update.
 */
package com.evlaro.plummarket.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlaro.plummarket.R;
import com.prinevel.activities.ui.StellarActivityListActivity;
import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.profile.ui.StellarBioActivity;

import com.google.zxing.BarcodeFormat;
import app.session.NavigationActions;
import app.media.BarcodeGenerator;
import app.common.ui.media.DimensionUtils;

public class ProfileActivity extends StellarBioActivity {

    /**
     * Set to this activity in onCreate and used by the listener to convert dp sizes; it is null
     * until onCreate runs.
     */
    private Context appContext;

    private TextView nameView;
    private TextView accountNumberView;
    private ImageView barcodeView;
    private RelativeLayout optionsHistoryView;

    /**
     * Receives the fetched profile. Failures are ignored, so the card number and barcode keep
     * whatever they showed before.
     */
    private StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {

        @Override
        public void success(StellarNewProfile.Model.Profile profile) {
            // Calls the base showProfile directly, skipping this class's override, which would
            // otherwise start another fetch each time a profile arrives.
            ProfileActivity.super.showProfile(profile);

            String cardId = profile.getCardId();

            // The 300 by 60 dp barcode size is converted into pixels for the current screen
            // density.
            int barcodeWidth = DimensionUtils.dpToPx(300.0f, appContext);
            int barcodeHeight = DimensionUtils.dpToPx(60.0f, appContext);

            accountNumberView.setText(cardId);

            // The bitmap comes back through a callback and is placed in the image view when it
            // arrives.
            BarcodeGenerator.generate(cardId, BarcodeFormat.UPC_A, barcodeWidth, barcodeHeight, new BarcodeGenerator.BitmapCallback() {
                @Override
                public void onResult(Bitmap barcode) {
                    barcodeView.setImageBitmap(barcode);
                }
            });
        }

        @Override
        public void failure(String message) {
            // Do nothing.
        }
    };

    @Override
    public int getScreenNameResId() {
        return R.string.screen_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (appContext == null) {
            appContext = this;
        }

        bindViews();
    }

    private void bindViews() {
        nameView = findViewById(R.id.text_view_name);
        accountNumberView = findViewById(R.id.membership_account_number);
        barcodeView = findViewById(R.id.barcode_image_view);
        optionsHistoryView = findViewById(R.id.view_options_history);

        // Bold name; the history row opens the activity list.
        nameView.setTypeface(null, Typeface.BOLD);
        optionsHistoryView.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ProfileActivity.this, StellarActivityListActivity.class));
                }
            }
        );
    }

    @Override
    protected void openProfile() {
        Intent intent = new Intent(ProfileActivity.this, ProfileEditActivity.class);
        intent.putExtra("profile_view_mode_key", NavigationActions.ProfileViewMode.EDIT);
        // Request code 1101 must match the check in onActivityResult for the reload to happen.
        startActivityForResult(intent, 1101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (1101 == requestCode && RESULT_OK == resultCode) {
            // Reload the profile after it was edited.
            reload();
        }
    }

    public void updateProfileView() {
        // No-op; the base view update runs once the profile has been received.
    }

    @Override
    public void showProfile(StellarNewProfile.Model.Profile profile) {
        super.showProfile(profile);
        StellarNewProfile.getProfile(profileListener);
    }
}
