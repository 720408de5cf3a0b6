/*
 * Inflates a layout holding the avatar image, name, email, contact number, barcode and an edit
 * icon, then fills them from a profile in bindProfile. Edit mode and barcode visibility start from
 * XML attributes read into AvatarFieldAttribute, and the setters only change those flags, so they
 * take effect at the next bindProfile call. The barcode is drawn by BarcodeGenerator as UPC-A from
 * the card id or CODE_39 from the member id, chosen by a boolean resource, and the bitmap arrives
 * in a callback that reveals the image view. setAvatarUri loads a URI into the avatar image apart
 * from any binding.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.prinevel.profile.core.StellarNewProfile;

import app.media.BarcodeGenerator;
import app.media.ImageLoader;
import app.media.StringUtils;
import app.resources5.BoolIds;
import app.resources5.Dimens;
import app.resources6.DrawableIds;
import app.resources5.LayoutIds;
import app.shared.resources.StringIds;
import app.shared.resources.StyleableIds;
import app.resources5.ViewIds;

/**
 * This view class displays the profile image, the member's name and contact details,
 * and the member barcode.
 */
public class StellarProfileAvatarView extends RelativeLayout {

    // The image views of this view.
    protected ImageView circularEditIcon, barcodeImageView, avatarImageView;

    // User information fields
    protected TextView nameTextView, emailTextView, contactNumberTextView;

    // Basic avatar field
    protected Uri avatarUri;

    // Field custom attributes
    private final AvatarFieldAttribute fieldAttributes;

    public StellarProfileAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated into this view itself, so the findViewById lookups below find its
        // children and must run after this line.
        inflate(getContext(), LayoutIds.stellar_layout_profile_avatar, this);

        // Obtain references to the widgets contained.
        avatarImageView = (ImageView) this.findViewById(ViewIds.avatar_image_view);
        nameTextView = (TextView) this.findViewById(ViewIds.name_text_view);
        emailTextView = (TextView) this.findViewById(ViewIds.email_text_view);
        contactNumberTextView = (TextView) this.findViewById(ViewIds.contact_number_text_view);
        barcodeImageView = (ImageView) this.findViewById(ViewIds.barcode_image_view);
        circularEditIcon = (ImageView) this.findViewById(ViewIds.circular_edit_icon);

        // Collect attributes
        fieldAttributes = new AvatarFieldAttribute(context, attrs);
    }

    /**
     * Binds the profile to this view.
     */
    public void bindProfile(StellarNewProfile.Model.Profile profile, View.OnClickListener editIconClickListener) {
        // Build the full name
        String fullName = profile.getFirstName() + " " + profile.getLastName();
        String email = profile.getEmail();

        // Read once per bind, so a later setIsInEditMode call changes nothing on screen until
        // bindProfile runs again.
        boolean editable = fieldAttributes.isInEditMode();
        // This resource chooses the barcode type: true renders UPC-A from the card id, false
        // renders CODE_39 from the member id.
        boolean showCardIdInBarcode = getContext().getResources()
              .getBoolean(BoolIds.barcode_use_card_id);

        // Set Avatar image if there is an avatar URL available
        ImageLoader.RequestBuilder imageBuilder = ImageLoader.createDefaultBuilder(getContext());
        imageBuilder.load(profile.getAvatarUrl());
        imageBuilder.placeholderResource(DrawableIds.no_avatar);
        imageBuilder.applyOptions();
        imageBuilder.into(avatarImageView);
        avatarImageView.setContentDescription(
              getContext()
                    .getString(StringIds.profile_image_description));

        // Display the name and email
        nameTextView.setText(fullName);
        emailTextView.setText(email);

        // Display contact number
        if (contactNumberTextView.getVisibility() == VISIBLE) {
            // A null or blank number clears old text so a previous
            // profile's number does not stay shown.
            if (profile.getMobilePhone() != null && !profile.getMobilePhone()
                  .isEmpty()) {
                // This branch runs only while the number view is visible; a hidden number view is
                // never written to.
                contactNumberTextView.setText(profile.getMobilePhone());
            }
            else {
                contactNumberTextView.setText("");
            }
        }

        if (avatarImageView != null) {
            // In edit mode, tapping the avatar runs the caller's listener and the edit icon shows;
            // otherwise the listener is cleared so one from an earlier bind does not stay active.
            if (editable) {
                avatarImageView.setOnClickListener(editIconClickListener);
                circularEditIcon.setVisibility(View.VISIBLE);
            }
            else {
                avatarImageView.setOnClickListener(null);
                circularEditIcon.setVisibility(View.GONE);
            }
        }
        else {
            // Without an avatar image there is nothing to tap, so the edit icon stays hidden.
            circularEditIcon.setVisibility(View.GONE);
        }

        // Set the member barcode
        if (fieldAttributes.getShowBarcode()) {
            // For example, with barcode_use_card_id true, profile.getCardId() goes to
            // showUpcABarcode and the member id is not used.
            if (showCardIdInBarcode) {
                showUpcABarcode(profile.getCardId());
            }
            else {
                showCode39Barcode(profile.getMemberId());
            }
            barcodeImageView.setContentDescription(
                  getContext()
                        .getString(StringIds.barcode_image_description));
        }
        else {
            // Only the hidden case sets visibility here; the shown case becomes VISIBLE later,
            // inside the generator callback, and only when a bitmap arrives.
            barcodeImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a CODE_39 bitmap by format name, sized by the dimension resources; the callback
     * shows barcodeImageView only for a non-null bitmap, so a null result leaves the earlier image
     * and visibility as they were.
     */
    protected void showCode39Barcode(final String code) {
        Resources res = getResources();
        // getDimension returns pixels as a float and the cast drops the fraction, so 240.75
        // becomes 240.
        int width = (int) res.getDimension(Dimens.profile_barcode_width);
        int height = (int) res.getDimension(Dimens.profile_barcode_height);
        BarcodeGenerator.generateByName(code, "CODE_39", width, height, new BarcodeGenerator.BitmapCallback() {
            {
                StringUtils.splitIntoGroups(code);
            }

            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap != null) {
                    barcodeImageView.setImageBitmap(bitmap);
                    barcodeImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Same flow as showCode39Barcode, but the format is passed as the zxing BarcodeFormat.UPC_A
     * constant instead of a name string.
     */
    protected void showUpcABarcode(final String code) {
        Resources res = getResources();
        int width = (int) res.getDimension(Dimens.profile_barcode_width);
        int height = (int) res.getDimension(Dimens.profile_barcode_height);

        BarcodeGenerator.generate(code, BarcodeFormat.UPC_A, width, height, new BarcodeGenerator.BitmapCallback() {
            {
                StringUtils.splitIntoGroups(code);
            }

            @Override
            public void onResult(Bitmap bitmap) {
                if (bitmap != null) {
                    barcodeImageView.setImageBitmap(bitmap);
                    barcodeImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * A non-null URI is stored and loaded into the avatar image; a null URI only resets the stored
     * field and logs, leaving the current image on screen.
     */
    public void setAvatarUri(Uri uri) {
        this.avatarUri = uri;

        if (avatarUri != null) {
            ImageLoader.RequestBuilder imageBuilder = ImageLoader.createDefaultBuilder(getContext());
            imageBuilder.loadUri(avatarUri);
            imageBuilder.into(avatarImageView);
        }
        else {
            Log.d("AvatarView", "Avatar URI was reset.");
        }
    }

    /**
     * Sets whether the barcode is shown.
     */
    public void setBarcodeVisibility(boolean shouldBeVisible) {
        // Only updates the flag; bindProfile must run again for the barcode to appear or
        // disappear.
        fieldAttributes.setShowBarcode(shouldBeVisible);
    }

    /**
     * Sets whether this view is in edit mode.
     */
    public void setIsInEditMode(boolean shouldBeEditable) {
        // Only updates the flag; the click listener and edit icon change at the next bindProfile
        // call.
        fieldAttributes.setInEditMode(shouldBeEditable);
    }

    // -------------------------------------
    // Standard Avatar Attribute Subclassing
    // -------------------------------------
    protected class AvatarFieldAttribute extends ProfileFieldViewAttributes {

        // Whether the member barcode is shown
        private boolean showBarcode;

        public AvatarFieldAttribute(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Get the TypedArray for this view that will hold the custom attributes we are interested in.
            // Attempt to read the _showBarcode attribute.
            TypedArray typedArray = StellarProfileAvatarView.this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.AvatarFieldView, 0, 0);
            try {
                // The attribute defaults to true, so the barcode is shown unless the layout sets
                // showBarcode to false.
                showBarcode = typedArray.getBoolean(StyleableIds.AvatarFieldView_showBarcode, true);
            }
            finally {
                typedArray.recycle();
            }
        }

        public void setShowBarcode(boolean shouldShowBarcode) {
            showBarcode = shouldShowBarcode;
        }

        public boolean getShowBarcode() {
            return showBarcode;
        }
    }
}
