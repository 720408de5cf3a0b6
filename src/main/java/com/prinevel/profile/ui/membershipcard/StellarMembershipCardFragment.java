/*
 * Shows a membership card in view mode or edit mode, chosen by an intent extra. In view mode,
 * content appears once setProfile arrives: showContent binds the views, reads the resources and
 * renders the member id, a QR code generated from it, and the tier. In edit mode, content shows at
 * once; the user can pick or remove a banner image and edit the tier label in a dialog, and the
 * Save menu item stores both through the presenter and finishes the activity. The fields
 * bannerUrl, hasBanner and tierLabel hold the choices, and the update methods render them. Those
 * methods return early until the views are bound.
 */
package com.prinevel.profile.ui.membershipcard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.uikit.widget.dialog.EditLabelDialogFragment;

import app.sound.DialogUtils;
import stellar.sdk.analytics.AnalyticsManager;
import app.resources5.Dimens;
import app.resources5.LayoutIds;
import app.resources5.MenuIds;
import com.appbase.res.Strings;
import app.resources5.ViewIds;
import ui.state.StatefulMvpFragment;
import app.media.BarcodeGenerator;
import app.media.ImageLoader;
import app.media.ViewUtils;

import com.google.zxing.BarcodeFormat;

public class StellarMembershipCardFragment extends StatefulMvpFragment<MembershipCardView, MembershipCardPresenter<MembershipCardView>>
        implements MembershipCardView, AnalyticsManager.ScreenNameProvider {

    /**
     * Passed to the presenter's picker and matched in onActivityResult to recognise the banner
     * image result.
     */
    private static int REQUEST_CODE_PHOTO = 195;

    protected ImageView bannerImage;
    protected ImageView qrCodeImage;
    protected View qrCodeLabel;
    protected TextView bannerLabel;
    protected TextView memberIdText;
    protected TextView tierText;
    protected View tierContainer;
    protected View tierEditLabel;
    protected View rootView;
    /**
     * Set only by setProfile; while it is null, the member id, QR code and tier suffix are not
     * rendered.
     */
    protected StellarNewProfile.Model.Profile profile;

    private String idLabel;
    private String tierLabel;
    private String defaultTierLabel;
    private String bannerUrl;
    /**
     * Uri string of the camera output file, set by the presenter just before the picker opens; it
     * serves as the result when the camera returns no data.
     */
    private String pendingImageUri;
    private String editDialogTitle;
    /**
     * Kept in step with bannerUrl by setBannerUrl, clearBanner and applyBanner, and true only for
     * a non-empty URL; it decides whether a tap on the banner label offers removal or opens the
     * picker.
     */
    private boolean hasBanner;

    // 1 = view mode, 2 = edit mode
    private int mode = 1;

    /**
     * Pixel sizes read in loadResources and passed to BarcodeGenerator as the QR bitmap size.
     */
    private int qrCodeWidth;
    private int qrCodeHeight;

    /**
     * Receives the generated QR bitmap and skips it when qrCodeImage is not bound.
     */
    protected BarcodeGenerator.BitmapCallback qrCodeCallback = new BarcodeGenerator.BitmapCallback() {

        @Override
        public void onResult(Bitmap bitmap) {
            if (null != qrCodeImage) {
                qrCodeImage.setImageBitmap(bitmap);
            }
        }
    };


    @Override
    protected MembershipCardPresenter createPresenter() {
        return new MembershipCardPresenter<>();
    }

    /**
     * Must run before updateViews: updateTier needs defaultTierLabel, the member id text needs
     * idLabel and QR generation needs the sizes; showContent keeps this order.
     */
    private void loadResources() {
        idLabel = getResources().getString(Strings.membership_card_id_label);
        defaultTierLabel = getResources().getString(Strings.membership_card_tier_label);
        editDialogTitle = getResources().getString(Strings.membership_card_edit_label_dialog_title);
        qrCodeWidth = getResources().getDimensionPixelSize(Dimens.qr_code_width);
        qrCodeHeight = getResources().getDimensionPixelSize(Dimens.qr_code_height);
    }


    //-------------------------------------------------------------------------/
    // Views
    //-------------------------------------------------------------------------/

    private void bindViews(View view) {
        ViewUtils.findViewOrRoot(view, ViewIds.membership_card_banner_container);
        bannerLabel = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_banner_label);
        bannerImage = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_banner);
        qrCodeImage = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_qr_code);
        qrCodeLabel = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_qr_code_label);
        memberIdText = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_member_id);
        tierText = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_tier);
        tierContainer = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_tier_container);
        tierEditLabel = ViewUtils.findViewOrRoot(view, ViewIds.membership_card_tier_edit_label);
        // Only the banner label gets its listener here; the tier container gets its listener in
        // updateViews, and only in edit mode.
        bannerLabel.setOnClickListener(bannerClickListener);
    }

    protected View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Answering yes clears the banner through applyBanner(""), which also sets hasBanner
            // to false; answering no does nothing, and the change stays in the fields until Save.
            if (hasBanner) {
                DialogUtils.showChoice(getActivity(), "", getString(Strings.membership_card_remove_banner_message),
                        getString(Strings.yes), getString(Strings.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                applyBanner("");
                            }
                        }, null);
            } else {
                // The picker's result comes back to onActivityResult with REQUEST_CODE_PHOTO.
                getPresenter().launchImagePicker(StellarMembershipCardFragment.this, REQUEST_CODE_PHOTO);
            }
        }
    };

    protected View.OnClickListener tierClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The dialog opens with the current tierLabel, which updateTier has already replaced
            // with the default if it was empty.
            EditLabelDialogFragment dialog = EditLabelDialogFragment.newInstance(editDialogTitle, tierLabel);
            dialog.setLabelListener(tierEditListener);
            dialog.show(getActivity().getSupportFragmentManager(), editDialogTitle);
        }
    };

    protected EditLabelDialogFragment.LabelListener tierEditListener = new EditLabelDialogFragment.LabelListener() {

        @Override
        public void onLabelConfirmed(String label) {
            // The confirmed label is kept only in the field until Save; an empty entry is turned
            // into the default label by updateTier.
            tierLabel = label;
            updateTier();
        }
    };

    private boolean isEditMode() {
        return 2 == mode;
    }

    private void updateBanner() {
        // Presenter callbacks can arrive before showContent binds the views; the stored bannerUrl
        // is rendered later, when updateViews calls this method.
        if (null == bannerImage) {
            return;
        }

        if (TextUtils.isEmpty(bannerUrl)) {
            // The label text changes only in edit mode because the label is hidden in view mode.
            bannerImage.setImageDrawable(null);
            if (isEditMode()) {
                bannerLabel.setText(Strings.membership_card_add_banner_label);
            }
        } else {
            // bannerUrl may be a stored URL or the content Uri string from the gallery or camera.
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(getContext());
            builder.load(bannerUrl);
            builder.into(bannerImage);
            if (isEditMode()) {
                bannerLabel.setText(Strings.membership_card_remove_banner_label);
            }
        }
    }

    /**
     * Needs bindViews and loadResources to have run first. Edit mode shows only the id label,
     * without the number, and a placeholder label instead of the QR code; view mode shows "label:
     * id" through colon_string and generates the QR code from the member id. Both modes then
     * refresh the tier and the banner.
     */
    private void updateViews() {

        if (isEditMode()) {
            bannerLabel.setVisibility(View.VISIBLE);
            tierContainer.setClickable(true);
            // The listener is set only in edit mode; view mode makes the container non-clickable
            // instead.
            tierContainer.setOnClickListener(tierClickListener);
            tierEditLabel.setVisibility(View.VISIBLE);
            memberIdText.setText(idLabel);
            // INVISIBLE keeps the QR code's space in the layout, unlike GONE.
            qrCodeImage.setVisibility(View.INVISIBLE);
            qrCodeLabel.setVisibility(View.VISIBLE);
        } else {
            bannerLabel.setVisibility(View.GONE);
            tierContainer.setClickable(false);
            tierEditLabel.setVisibility(View.GONE);
            qrCodeImage.setVisibility(View.VISIBLE);
            qrCodeLabel.setVisibility(View.GONE);

            if (null != profile) {
                memberIdText.setText(getResources().getString(Strings.colon_string, idLabel, profile.getMemberId()));
                BarcodeGenerator.generate(profile.getMemberId(), BarcodeFormat.QR_CODE, qrCodeWidth, qrCodeHeight, qrCodeCallback);
            }
        }

        updateTier();
        updateBanner();
    }

    private void updateTier() {
        // Same guard as updateBanner for calls made before the views are bound.
        if (null == tierText) {
            return;
        }

        // The default is written into the field itself, so it is also what the edit dialog shows
        // and what Save stores; for example, when nothing is stored, refreshTier leaves tierLabel
        // equal to defaultTierLabel.
        if (TextUtils.isEmpty(tierLabel)) {
            tierLabel = defaultTierLabel;
        }

        if (isEditMode()) {
            tierText.setText(tierLabel);
        } else {
            if (null != profile) {
                // View mode shows "label: tier" built with colon_string from the profile's current
                // tier, and shows nothing while the profile is null.
                tierText.setText(getResources().getString(Strings.colon_string, tierLabel, profile.getCurrentTier()));
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_membership_card;
    }

    @Override
    public void setPendingImageUri(String uri) {
        pendingImageUri = uri;
    }

    @Override
    public void setTierLabel(String label) {
        tierLabel = label;
        updateTier();
    }

    @Override
    public void refreshTier() {
        updateTier();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the banner picker's result is handled here; other request codes go only to the
        // super call.
        if(requestCode==REQUEST_CODE_PHOTO){
            if(Activity.RESULT_OK==resultCode){
                String result;
                // A camera app that writes to EXTRA_OUTPUT may return null data; the stored
                // pending Uri is then the photo.
                if(null==data) {
                    result = pendingImageUri;
                }else{
                    String action = data.getAction();
                    if(MediaStore.ACTION_IMAGE_CAPTURE.equals(action)){
                        //Pick image from Camera
                        result = pendingImageUri;
                    }else {
                        //Pick image from Gallery
                        Uri uri = data.getData();

                        // A gallery result without a Uri falls back to the pending camera Uri;
                        // without that, the empty string clears the banner.
                        if (null == uri) {
                            if (null != pendingImageUri) {
                                Log.d("PhotoResponse", "NULL Intent Data, using the previous URI instead.");
                                result = pendingImageUri;
                            } else {
                                Log.e("PhotoResponse", "NULL Intent Data!!");
                                result = "";
                            }
                        } else {
                            result = uri.toString();
                        }
                    }
                }
                // Updates only the fields and views; nothing is stored until Save.
                applyBanner(result);
            }
            // Cleared after both OK and cancelled results, so a later pick cannot reuse an old
            // camera Uri.
            pendingImageUri = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null!=getActivity().getIntent()) {
            // The default of 1 applies when the extra is absent; since isEditMode tests for
            // exactly 2, any other value behaves as view mode.
            mode = getActivity().getIntent().getIntExtra("membership_card_mode", 1);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(MenuIds.stellar_menu_membership_card, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stores the current banner and tier through the presenter, then closes the activity;
        // after clearBanner, bannerUrl is null, which removes the stored banner.
        if(item.getItemId() == ViewIds.action_save){
            getPresenter().saveSelection(bannerUrl, tierLabel);
            getActivity().finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // The Save item appears only in edit mode.
        if(isEditMode()) {
            menu.findItem(ViewIds.action_save).setVisible(true);
        }else{
            menu.findItem(ViewIds.action_save).setVisible(false);
        }
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        this.rootView = root;

        // Edit mode shows the content without waiting for the profile
        if(2 == mode){
            showContent();
        }

        // In view mode these run before the views are bound, so the values are only stored; they
        // are rendered when setProfile calls showContent.
        getPresenter().loadBanner();
        getPresenter().loadTier();
    }


    //-------------------------------------------------------------------------/
    // Presenter View
    //-------------------------------------------------------------------------/

    @Override
    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
        this.hasBanner = !TextUtils.isEmpty(bannerUrl);
        updateBanner();
    }

    @Override
    public void clearBanner() {
        this.bannerUrl = null;
        this.hasBanner = false;
        updateBanner();
    }

    @Override
    public void showContent() {
        // The order matters: views first, then resources, then rendering, and only then the
        // superclass state change. Each setProfile call repeats the whole sequence.
        bindViews(rootView);
        loadResources();
        updateViews();
        super.showContent();
    }

    @Override
    public int getScreenNameResId() {
        return Strings.screen_membership_card;
    }

    private void applyBanner(String result){
        bannerUrl = result;
        hasBanner = !TextUtils.isEmpty(bannerUrl);
        updateBanner();
    }

    @Override
    public void setProfile(StellarNewProfile.Model.Profile profile) {
        this.profile = profile;
        showContent();
    }

    @Override
    public void showProfileError(String message) {

        // Edit mode ignores profile errors because it renders without a profile; view mode shows
        // the error state and a dialog whose OK button finishes the activity.
        if(2 != mode) {
            showError();
            DialogUtils.showConfirmWithSound(getActivity(), Strings.profile_not_available_dialog_title,
                    Strings.profile_not_available_dialog_message, Strings.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    }, true);
        }
    }
}
