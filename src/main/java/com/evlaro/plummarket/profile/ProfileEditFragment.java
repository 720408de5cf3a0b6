/*
 * Extends the base profile edit screen with this app's field list, a promotional emails choice
 * list and avatar photo handling. The base class works with the fields named by getEditFieldIds.
 * showProfile then loads the options of the receive_promotional_emails datum into the field bound
 * in onCreateView, so that view must exist before a profile is shown. Photos returned under
 * request code 1001, from the gallery or the camera, become a local file path that is set on the
 * avatar view. After a profile update the host activity's result is set to OK, and the profile
 * screen uses that result to reload.
 */
package com.evlaro.plummarket.profile;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlaro.plummarket.R;
import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.profile.ui.views.StellarProfileSingleChoiceListEditText;

import app.session.NavigationActions;
import app.media.CameraIntents;
import app.media.MediaFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfileEditFragment extends com.prinevel.profile.ui.ProfileEditFragment {

    private StellarProfileSingleChoiceListEditText promoEmailsField;

    // ========================================
    // Static Methods
    // ========================================

    public static ProfileEditFragment newInstance() {
        return new ProfileEditFragment();
    }

    /**
     * Stores the mode as a serializable argument under the same key the profile screen puts in its
     * edit intent.
     */
    public static ProfileEditFragment newInstanceWithMode(NavigationActions.ProfileViewMode mode) {
        ProfileEditFragment fragment = newInstance();
        Bundle args = new Bundle();
        args.putSerializable("profile_view_mode_key", mode);
        fragment.setArguments(args);
        return fragment;
    }

    // ========================================
    // Base Fragment Overrides
    // ========================================

    @Override
    public int getScreenNameResId() {
        return R.string.screen_personal_info;
    }

    @Override
    public void onProfileUpdated() {
        super.onProfileUpdated();
        getActivity().setResult(Activity.RESULT_OK);
    }

    // ========================================
    // Profile Field Methods
    // ========================================

    @Override
    protected int[] getEditFieldIds() {
        // Each ID names a field view in the layout. The promotional emails field is also looked up
        // in onCreateView so that it can receive its option list.
        return new int[] {
                R.id.email_edit_text,
                R.id.first_name_edit_text,
                R.id.last_name_edit_text,
                R.id.member_id_edit_text,
                R.id.birthdate_edit_text,
                R.id.mobile_phone_edit_text,
                R.id.gender_edit_text,
                R.id.mailing_street_edit_text,
                R.id.mailing_city_edit_text,
                R.id.mailing_state_edit_text,
                R.id.mailing_postal_code_edit_text,
                R.id.mailing_country_edit_text,
                R.id.receive_rewards_cash_back_emails,
                R.id.receive_event_emails,
                R.id.receive_promotional_emails_edit_text,
                R.id.card_id_edit_text,
        };
    }

    // Collects the option values of the receive_promotional_emails datum;
    // falls back to the first datum when it is not present.
    public List<String> getPromoEmailOptions(List<StellarNewProfile.Model.Datum> data) {

        // The scan stops at the first match, so when names repeat, the earlier datum is used.
        int promoEmailsPosition = 0;
        int position = 0;
        for (StellarNewProfile.Model.Datum datum : data) {
            if (datum.getName().equals("receive_promotional_emails")) {
                promoEmailsPosition = position;
                break;
            }
            position++;
        }

        StellarNewProfile.Model.Datum promoEmailsDatum = data.get(promoEmailsPosition);
        List<Map<String, String>> optionsList = promoEmailsDatum.getDomain().getList();
        List<String> emailOptions = new ArrayList<>();
        // Every value of every option map is added in list order. For example, options [{k: Yes},
        // {k: No}] give [Yes, No], and a map holding two entries contributes both values.
        for (Map<String, String> option : optionsList) {
            for (Map.Entry<String, String> entry : option.entrySet()) {
                emailOptions.add(entry.getValue());
            }
        }

        return emailOptions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; a cancelled pick leaves the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {

            String avatarFilePath = null;

            // Request code 1001 covers both gallery and camera results: a data URI means a gallery
            // pick, and a missing URI means a camera capture.
            if (requestCode == 1001) {
                if (data != null) {

                    Uri contentUri = data.getData();
                    if (contentUri != null) {

                        // this is a selected photo from the gallery
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android N the URI is copied into the app cache through
                            // MediaFiles to get a file path. Older versions look up the MediaStore
                            // DATA column instead.
                            avatarFilePath = MediaFiles.copyUriToCache(getActivity(), contentUri);
                        } else {
                            String selectedPhotoPath = getFilePathFromUri(contentUri);
                            if (selectedPhotoPath != null) {
                                avatarFilePath = selectedPhotoPath;
                            }
                        }

                    } else {

                        // this is a new photo from the camera
                        Bundle extras = data.getExtras();
                        // The camera returns its picture as a Bitmap in the data extra. It is
                        // written to a file so that it can be used as a path, like a gallery pick.
                        Bitmap imageBitmap = null;
                        if (extras != null) {
                            imageBitmap = (Bitmap) extras.get("data");
                        }
                        File imageFile = saveBitmapToFile(imageBitmap);
                        if (imageFile != null) {
                            avatarFilePath = imageFile.getAbsolutePath();
                        }
                    }

                    // When neither branch produced a path, the attachment path saved through
                    // CameraIntents is used. The same fallback applies when no Intent data came
                    // back at all.
                    if (avatarFilePath == null) {
                        avatarFilePath = CameraIntents.getSavedAttachment(context);
                    }
                } else {
                    avatarFilePath = CameraIntents.getSavedAttachment(context);
                }

                // The chosen path is turned into a file URI for the avatar view.
                getAvatarView().setAvatarUri(Uri.fromFile(new File(avatarFilePath)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        promoEmailsField = view.findViewById(R.id.receive_promotional_emails_edit_text);
        return view;
    }

    private String getFilePathFromUri(Uri uri) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA };
        String result = null;
        // Only the first row's DATA column is read. The result is null when the query returns no
        // cursor or no row.
        Cursor cursor = getActivity().managedQuery(uri, filePathColumn, null, null, null);
        if (cursor != null) {
            this.getActivity().startManagingCursor(cursor);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                result = cursor.getString(columnIndex);
            }
        }

        return result;
    }

    private File saveBitmapToFile(Bitmap bitmap) {
        try {

            // Files go in an Attachments subfolder of the public Pictures directory; mkdirs
            // creates it when missing, and its result is not checked.
            String extStorageDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + String.format("%s", "Attachments") + File.separator;

            File file = new File(extStorageDirectory);
            file.mkdirs();

            // Names the file IMG_ followed by the current time in milliseconds.
            String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
            File f = new File(file, fileName);
            FileOutputStream outputStream = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, outputStream);

            outputStream.flush();
            outputStream.close();

            return f;
        } catch (Exception e) {
            return null;
        }
    }

    // Fills the promotional emails list field with the values taken from the data.
    @Override
    public void showProfile(StellarNewProfile.Model.Profile profile, List<StellarNewProfile.Model.Datum> data) {
        super.showProfile(profile, data);
        List<String> promoEmailOptions = getPromoEmailOptions(data);
        promoEmailsField.setDataList(promoEmailOptions);
    }
}
