/*
 * Shows a member profile and lets the user edit its fields, its mailing country and state, and its
 * avatar, saving the result through the presenter. The presenter delivers data through
 * showProfile, which binds every field view and sets edit mode from viewMode. Saving is a chain:
 * saveProfile sends the changed field values, onProfileUpdated then starts uploadAvatar, and
 * onAvatarUpdated reloads the profile. Picking a photo runs from pickPhotoListener through the
 * permission helper, onPermissionGranted and onActivityResult, and ends by storing a pending
 * avatar URI on the avatar view. The inEditMode, loading and loadFailed flags decide which menu
 * actions onPrepareOptionsMenu shows, so each change to them is followed by invalidateOptionsMenu.
 */
package com.prinevel.profile.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.prinevel.profile.core.StellarNewProfile.Model.Datum;
import com.prinevel.profile.core.StellarNewProfile.Model.Profile;
import com.prinevel.profile.ui.views.MailingCountryStateSelector;
import com.prinevel.profile.ui.views.ProfileFieldView;
import com.prinevel.profile.ui.views.ProfileFieldViewHelper;
import com.prinevel.profile.ui.views.StellarCountryEditText;
import com.prinevel.profile.ui.views.StellarProfileAvatarView;

import app.sound.DialogUtils;
import app.session.NavigationActions.ProfileViewMode;
import app.resources5.LayoutIds;
import app.resources5.MenuIds;
import app.common.res.StringIds;
import app.resources5.ViewIds;
import app.mvp.refresh.RefreshFragment;
import app.media.CameraIntents;
import app.media.ImageCaptureHelper;
import app.media.ImageLoader;
import app.media.MediaFiles;
import app.media.MemberPrefs;
import app.media.ViewUtils;
import app.ui.permission.CameraPermissionFragment;
import app.upload.FilePart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileEditFragment extends RefreshFragment<ProfileEditView, ProfileEditPresenter<ProfileEditView>> implements ProfileEditView, CameraPermissionFragment.CameraStorageCallback {
    /**
     * Set in onAttach and used for dialogs, toasts, preferences and the field helpers, so these
     * calls need the fragment to be attached.
     */
    protected Context context;
    /**
     * Filled in onCreateView from getEditFieldIds; every view here is switched into and out of
     * edit mode, bound to profile data, and diffed when saving.
     */
    protected List<ProfileFieldView> editableViews;
    /**
     * Stays false until the first showProfile, so hasUnsavedChanges reports no changes before any
     * data is bound.
     */
    protected boolean profileLoaded;
    private boolean inEditMode;
    /**
     * Starts true so that onPrepareOptionsMenu hides save, cancel and edit until the first
     * showProfile clears it.
     */
    private boolean loading = true;
    /**
     * Set by showError and cleared by showProfile; while true, no menu action is shown.
     */
    private boolean loadFailed;
    /**
     * Created lazily by showProgress and reused for every later show or dismiss.
     */
    protected ProgressDialog progressDialog;
    protected StellarProfileAvatarView avatarView;
    /**
     * Built in onCreateView, restored in onActivityCreated and saved in onSaveInstanceState, so
     * its state survives recreation.
     */
    protected ImageCaptureHelper stateSaver;
    /**
     * VIEW shows no actions and EDIT opens straight into editing; any other value, including the
     * default VIEW_EDIT, gets the edit, save and cancel toggle.
     */
    protected ProfileViewMode viewMode;
    protected CameraPermissionFragment storagePermissionHelper;
    protected MailingCountryStateSelector countryStateSelector;
    /**
     * Handed to the avatar view in bindProfile; a tap asks for permissions first, and the picker
     * opens only from onPermissionGranted.
     */
    protected View.OnClickListener pickPhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ProfileEditFragment.this.storagePermissionHelper.checkAndRequestPermissions();
        }
    };

    /**
     * Looks the helper up by tag first, so a recreated fragment reuses the child that is already
     * attached instead of adding a second one under the same tag.
     */
    private void ensurePermissionHelper() {
        this.storagePermissionHelper = (CameraPermissionFragment) getChildFragmentManager().findFragmentByTag("StoragePermissionHelper");
        if (this.storagePermissionHelper == null) {
            this.storagePermissionHelper = new CameraPermissionFragment();
            FragmentTransaction transact = getChildFragmentManager().beginTransaction();
            transact.add(this.storagePermissionHelper, "StoragePermissionHelper");
            transact.commit();
        }
    }

    /**
     * Carries no arguments, so onCreateView takes viewMode from the activity intent or defaults to
     * VIEW_EDIT.
     */
    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    /**
     * Does nothing but toast when hasUnsavedChanges is false; otherwise shows the progress dialog,
     * which showProfile, showError or onProfileUpdateFailed later dismiss.
     */
    private void saveProfile() {
        if (hasUnsavedChanges()) {
            showProgress(true);
            Map<String, String> dataChanges = ProfileFieldViewHelper.collectDataChanges(this.context, this.editableViews, isUsMailingCountry());
            if (getCountryStateSelector() != null) {
                Map<String, String> mailingDataChanges = ProfileFieldViewHelper.collectMailingChanges(this.context, getCountryStateSelector());
                if (!mailingDataChanges.isEmpty()) {
                    // Copies the mailing changes and drops keys the field views already produced,
                    // so when both maps carry the same key K, the field view's value for K is the
                    // one sent.
                    Map<String, String> tempMap = new HashMap<>(mailingDataChanges);
                    tempMap.keySet().removeAll(dataChanges.keySet());
                    dataChanges.putAll(tempMap);
                }
            }
            // An empty map here means only the avatar changed, so the profile update is skipped
            // and the chain goes straight to the avatar step.
            if (dataChanges.isEmpty()) {
                uploadAvatar();
            } else {
                getPresenter().updateProfile(dataChanges);
            }
        } else {
            DialogUtils.showToastWithSound(this.context, getString(StringIds.message_update_profile_no_changes), false);
        }
    }

    /**
     * Runs the avatar step only after the field update succeeds, so the success toast in
     * onAvatarUpdated covers both parts.
     */
    @Override
    public void onProfileUpdated() {
        uploadAvatar();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_profile_edit_view;
    }

    protected StellarProfileAvatarView getAvatarView() {
        return this.avatarView;
    }

    protected MailingCountryStateSelector getCountryStateSelector() {
        return this.countryStateSelector;
    }

    /**
     * These ids are passed to findFieldViews in onCreateView; a subclass can return a different
     * set to change which fields are bound, toggled and saved.
     */
    protected int[] getEditFieldIds() {
        return new int[]{ViewIds.email_edit_text, ViewIds.first_name_edit_text, ViewIds.last_name_edit_text, ViewIds.member_since_edit_text, ViewIds.member_id_edit_text, ViewIds.current_tier_edit_text, ViewIds.about_me_edit_text, ViewIds.birthdate_edit_text, ViewIds.mobile_phone_edit_text, ViewIds.gender_edit_text, ViewIds.children_edit_text, ViewIds.child_first_name_edit_text, ViewIds.child_first_2_name_edit_text, ViewIds.child_first_3_name_edit_text, ViewIds.child_first_4_name_edit_text, ViewIds.child_first_5_name_edit_text, ViewIds.child_birthday_edit_text, ViewIds.child_2_birthday_edit_text, ViewIds.child_3_birthday_edit_text, ViewIds.child_4_birthday_edit_text, ViewIds.child_5_birthday_edit_text, ViewIds.wedding_edit_text, ViewIds.facebook_profile_edit_text, ViewIds.instagram_profile_edit_text, ViewIds.twitter_profile_edit_text, ViewIds.mailing_street_edit_text, ViewIds.mailing_city_edit_text, ViewIds.mailing_state_edit_text, ViewIds.mailing_postal_code_edit_text, ViewIds.mailing_country_edit_text, ViewIds.email_boolean_view, ViewIds.e_statements_boolean_view, ViewIds.mail_offers_boolean_view, ViewIds.mobile_app_boolean_view, ViewIds.sms_boolean_view, ViewIds.receive_newsfeed_like_boolean_view, ViewIds.receive_newsfeed_comment_boolean_view, ViewIds.receive_winning_number_emails, ViewIds.receive_personalized_offer, ViewIds.receive_expiration_emails, ViewIds.receive_reward_emails};
    }

    /**
     * True when any field differs from the bound data, when a picked avatar URI is still pending,
     * or when the selector reports a state or country change.
     */
    protected boolean hasUnsavedChanges() {
        if (this.profileLoaded) {
            Map<String, String> dataChanges = ProfileFieldViewHelper.collectDataChanges(this.context, this.editableViews, isUsMailingCountry());
            Uri avatarUri = null;
            if (getAvatarView() != null) {
                avatarUri = getAvatarView().getAvatarUri();
            }
            boolean addressChanged = false;
            if (getCountryStateSelector() != null && (getCountryStateSelector().getStateDataChanges() != null || getCountryStateSelector().getCountryDataChanges() != null)) {
                addressChanged = true;
            }
            if (dataChanges.size() > 0 || avatarUri != null || addressChanged) {
                return true;
            }
        }
        return false;
    }

    protected boolean isInEditMode() {
        return this.inEditMode;
    }

    /**
     * Looks the country view up through the activity rather than this fragment's root, and returns
     * false when it is absent; the result tells collectDataChanges whether the mailing country is
     * the US.
     */
    protected boolean isUsMailingCountry() {
        StellarCountryEditText countryEditText = (StellarCountryEditText) ViewUtils.findView(getActivity(), ViewIds.mailing_country_edit_text);
        if (countryEditText != null) {
            return countryEditText.getCountryCode().equals("US");
        }
        return false;
    }

    /**
     * Returns true when the back press is consumed. Outside edit mode it returns false. With
     * unsaved changes it asks to discard and returns true. Without changes, VIEW_EDIT drops back
     * to view mode and returns true, while other modes return false so the caller handles back.
     */
    public boolean handleBackPressed() {
        if (isInEditMode()) {
            if (hasUnsavedChanges()) {
                DialogUtils.showChoice(getActivity(), StringIds.empty, StringIds.discard_changes, StringIds.discard, StringIds.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again when Discard is chosen: in VIEW_EDIT the screen returns to
                        // view mode and rebinds the stored values, and in any other mode the
                        // activity is closed.
                        if (ProfileEditFragment.this.isInEditMode() && ProfileEditFragment.this.viewMode == ProfileViewMode.VIEW_EDIT) {
                            ProfileEditFragment.this.setInEditMode(false);
                            ProfileEditFragment.this.applyEditMode();
                            return;
                        }
                        ProfileEditFragment.this.getActivity().finish();
                    }
                }, null);
            } else if (this.viewMode != ProfileViewMode.VIEW_EDIT) {
                return false;
            } else {
                setInEditMode(false);
                applyEditMode();
            }
            return true;
        }
        return false;
    }

    /**
     * With no pending avatar, this goes straight to onAvatarUpdated so that a save of fields alone
     * still ends on the success path and reloads.
     */
    protected void uploadAvatar() {
        if (getAvatarView() == null || getAvatarView().getAvatarUri() == null) {
            onAvatarUpdated();
            return;
        }
        ImageLoader.RequestBuilder request = ImageLoader.createBuilder(this.context, ImageLoader.ImageType.BITMAP);
        request.loadUri(getAvatarView().getAvatarUri());
        request.intoTarget(new ImageLoader.BitmapTarget(new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (resource != null) {
                    // The bitmap is requested at 160 by 160 and cached as a PNG part; a null
                    // bitmap or load failure is reported as an avatar update failure.
                    FilePart avatarPart = new FilePart("image/png", MediaFiles.saveBitmapToCache(ProfileEditFragment.this.getActivity(), resource));
                    ProfileEditFragment.this.getPresenter().updateAvatar(avatarPart);
                } else {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                ProfileEditFragment.this.onAvatarUpdateFailed(ProfileEditFragment.this.getString(StringIds.error_retrieving_photo));
            }
        }, 160, 160));
    }

    /**
     * Refreshes the menu, pushes the current mode to every view, and rebinds from the presenter's
     * stored profile and metadata, so edits discarded on leaving edit mode are replaced by the
     * saved values.
     */
    protected void applyEditMode() {
        getActivity().invalidateOptionsMenu();
        for (ProfileFieldView fieldView : this.editableViews) {
            fieldView.setIsInEditMode(isInEditMode());
        }
        ProfileFieldViewHelper.bindProfileFields(getPresenter().getProfile(), getPresenter().getMetadata(), this.editableViews);
        if (getCountryStateSelector() != null) {
            getCountryStateSelector().setIsInEditMode(isInEditMode());
            ProfileFieldViewHelper.bindMailingFields(getContext(), getPresenter().getProfile(), getPresenter().getMetadata(), getCountryStateSelector());
        }
        if (getAvatarView() != null) {
            getAvatarView().setIsInEditMode(isInEditMode());
            getAvatarView().bindProfile(getPresenter().getProfile(), this.pickPhotoListener);
        }
    }

    /**
     * Hides progress and marks the load as failed, so the refreshed menu shows no save, cancel or
     * edit action.
     */
    @Override
    public void showError(String message) {
        showProgress(false);
        this.loadFailed = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPermissionDenied() {
        // Shows the helper's rationale in an alert with an empty title; the avatar stays
        // unchanged.
        DialogUtils.showAlert(getActivity(), "", this.storagePermissionHelper.getRationaleMessage());
    }

    protected void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /**
     * The dialog cannot be cancelled by the user, so each show must be matched by a later
     * showProgress(false).
     */
    protected void showProgress(boolean show) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setMessage(getString(StringIds.update_profile_progress));
            this.progressDialog.setCancelable(false);
        }
        if (show) {
            this.progressDialog.show();
        } else {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Ends a successful save. Clearing the pending URI stops hasUnsavedChanges from counting the
     * avatar again, and the reload's showProfile resets edit mode from viewMode.
     */
    @Override
    public void onAvatarUpdated() {
        DialogUtils.showToastWithSound(this.context, getString(StringIds.message_update_profile_successful), false);
        if (getAvatarView() != null) {
            getAvatarView().setAvatarUri(null);
        }
        getPresenter().startLoading();
        setInEditMode(false);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on onCreateView having built stateSaver before this callback runs.
        this.stateSaver.restoreState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other results than RESULT_OK leave the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String filePath = null;
            // 1001 is the request code used in onPermissionGranted.
            if (requestCode == 1001) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // From API 24 the picked content is copied into the cache; older versions
                        // read the _data column. An empty result from either falls back to
                        // uriToBitmapPath.
                        filePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? MediaFiles.copyUriToCache(getActivity(), uri) : getFilePathFromUri(uri);
                        if (TextUtils.isEmpty(filePath)) {
                            filePath = MediaFiles.uriToBitmapPath(getContext(), uri);
                        }
                    } else {
                        // No URI in the result is taken as a camera capture, whose file path
                        // CameraIntents saved beforehand.
                        filePath = CameraIntents.getSavedAttachment(getContext());
                    }
                } else {
                    filePath = CameraIntents.getSavedAttachment(getContext());
                }
                if (!TextUtils.isEmpty(filePath)) {
                    // The resulting path becomes the pending avatar URI that hasUnsavedChanges and
                    // uploadAvatar read.
                    Uri fileUri = Uri.parse(filePath);
                    getAvatarView().setAvatarUri(fileUri);
                } else {
                    Toast.makeText(getContext(), getResources().getString(StringIds.error_retrieving_photo), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuIds.stellar_menu_profile_view_edit, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        this.editableViews = ProfileFieldViewHelper.findFieldViews(v, getEditFieldIds());
        this.avatarView = (StellarProfileAvatarView) v.findViewById(ViewIds.avatar_view);
        this.stateSaver = new ImageCaptureHelper(getActivity());
        // Pull-to-refresh is disabled; reloads happen only through the presenter's startLoading.
        this.refreshLayout.setEnabled(false);
        ensurePermissionHelper();
        // The mode is read from fragment arguments first, then from the activity intent;
        // newInstanceWithMode writes the arguments under the same key.
        if (getArguments() != null && getArguments().getSerializable("profile_view_mode_key") != null) {
            this.viewMode = (ProfileViewMode) getArguments().getSerializable("profile_view_mode_key");
        } else if (getActivity().getIntent().getSerializableExtra("profile_view_mode_key") != null) {
            this.viewMode = (ProfileViewMode) getActivity().getIntent().getSerializableExtra("profile_view_mode_key");
        } else {
            this.viewMode = ProfileViewMode.VIEW_EDIT;
        }
        // Uses findViewOrRoot, so the selector field may also refer to the root view itself.
        this.countryStateSelector = (MailingCountryStateSelector) ViewUtils.findViewOrRoot(v, ViewIds.country_state_selector);
        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel shares the back-press logic, including the discard prompt; its return value is
        // ignored here.
        if (ViewIds.save == item.getItemId()) {
            saveProfile();
        } else if (ViewIds.edit == item.getItemId()) {
            setInEditMode(true);
            applyEditMode();
        } else if (ViewIds.cancel == item.getItemId()) {
            handleBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Visible actions: none while loading or after a failure, none in VIEW, only save in EDIT.
        // In any other mode, save and cancel show while editing and edit shows otherwise.
        if (this.loadFailed || this.loading) {
            menu.findItem(ViewIds.save).setVisible(false);
            menu.findItem(ViewIds.cancel).setVisible(false);
            menu.findItem(ViewIds.edit).setVisible(false);
        } else {
            switch (this.viewMode) {
                case VIEW:
                    menu.findItem(ViewIds.save).setVisible(false);
                    menu.findItem(ViewIds.cancel).setVisible(false);
                    menu.findItem(ViewIds.edit).setVisible(false);
                    break;
                // EDIT never offers cancel or edit; back press is the only way out of editing.
                case EDIT:
                    menu.findItem(ViewIds.save).setVisible(true);
                    menu.findItem(ViewIds.cancel).setVisible(false);
                    menu.findItem(ViewIds.edit).setVisible(false);
                    break;
                default:
                    if (isInEditMode()) {
                        menu.findItem(ViewIds.save).setVisible(true);
                        menu.findItem(ViewIds.cancel).setVisible(true);
                        menu.findItem(ViewIds.edit).setVisible(false);
                        break;
                    }
                    menu.findItem(ViewIds.save).setVisible(false);
                    menu.findItem(ViewIds.cancel).setVisible(false);
                    menu.findItem(ViewIds.edit).setVisible(true);
                    break;
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.stateSaver.saveState(outState);
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_new_profile_view_edit;
    }

    public static ProfileEditFragment newInstanceWithMode(ProfileViewMode viewMode) {
        ProfileEditFragment fragment = newInstance();
        Bundle args = new Bundle();
        args.putSerializable("profile_view_mode_key", viewMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenter<>();
    }

    /**
     * Besides binding, this stores the mobile number and email in MemberPrefs and clears the
     * loading and failure flags. Edit mode is true only for EDIT, so after a save in VIEW_EDIT the
     * reload returns to view mode.
     */
    @Override
    public void showProfile(Profile profile, List<Datum> metadata) {
        showProgress(false);
        ProfileFieldViewHelper.bindProfileFields(profile, metadata, this.editableViews);
        if (getAvatarView() != null) {
            getAvatarView().bindProfile(profile, this.pickPhotoListener);
        }
        MemberPrefs.saveMobile(this.context, profile.getMobilePhone());
        MemberPrefs.saveEmail(this.context, profile.getEmail());
        this.profileLoaded = true;
        this.loading = false;
        this.loadFailed = false;
        setInEditMode(this.viewMode == ProfileViewMode.EDIT);
        applyEditMode();
    }

    /**
     * Leaves edit mode and the entered values as they are, so the user can retry the save.
     */
    @Override
    public void onProfileUpdateFailed(String message) {
        showProgress(false);
        DialogUtils.showToastWithSound(this.context, message, true);
    }

    @Override
    public void onPermissionGranted() {
        // The chooser's result returns to onActivityResult under request code 1001.
        startActivityForResult(CameraIntents.createImageIntent(this.context), 1001);
    }

    /**
     * An avatar failure uses the same toast and progress handling as a failed field update.
     */
    @Override
    public void onAvatarUpdateFailed(String message) {
        onProfileUpdateFailed(message);
    }

    /**
     * Reads the _data column through the activity's managed cursor; a null cursor or an empty
     * cursor gives null, which the caller treats as empty.
     */
    private String getFilePathFromUri(Uri imageUri) {
        String[] filePathColumn = new String[]{"_data"};
        Cursor cursor = getActivity().managedQuery(imageUri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        getActivity().startManagingCursor(cursor);
        int columnIndex = cursor.getColumnIndexOrThrow("_data");
        // An empty cursor gives null, which the caller treats as empty and falls back.
        if (!cursor.moveToFirst()) {
            return null;
        }
        return cursor.getString(columnIndex);
    }
}
