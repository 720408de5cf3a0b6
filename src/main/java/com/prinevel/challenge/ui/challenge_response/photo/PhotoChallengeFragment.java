/*
 * Lets the user attach one photo and a caption as a challenge response. Tapping the upload area
 * asks a child CameraPermissionFragment to check permissions; when they are granted, an image
 * intent starts. onActivityResult turns the returned content URI or saved camera file into a local
 * path in imagePaths[0] and shows a preview. handlesOwnSubmit checks the caption and photo,
 * converts the path through toFiles and MediaFiles.processFiles, and passes the first resulting
 * FilePart and the caption to the host. share decodes the same file for the share dialog, or logs
 * in first and then retries.
 */
package com.prinevel.challenge.ui.challenge_response.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.prinevel.challenge.ui.ChallengeSelectionListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.uikit.helper.socialmedia.FacebookSocialHelper;

import app.media.CameraIntents;
import app.media.ImageLoader;
import app.media.MediaFiles;
import app.ui.permission.CameraPermissionFragment;
import app.upload.FilePart;
import app.res2.LayoutRes;
import app.common.resources.StringIds;
import app.res2.ViewIds;
import app.sound.DialogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PhotoChallengeFragment extends BaseChallengeResponseFragment
        implements CameraPermissionFragment.CameraStorageCallback, FacebookSocialHelper.LoginCallback {
    /**
     * Tag for the error logged when copyUriToFile fails.
     */
    private static String TAG = "StellarPhotoResponse";
    /**
     * Request code that onActivityResult uses to recognise the result of the image intent.
     */
    private static int REQUEST_PICK_IMAGE = 195;
    /**
     * Child fragment stored under the tag "StoragePermissionHelper"; attachPermissionHelper reuses
     * it when the fragment is recreated.
     */
    private CameraPermissionFragment storagePermissionHelper;

    /**
     * Receives the submitted caption and file; chosen in onAttach.
     */
    protected ChallengeSelectionListener host;
    protected ProgressDialog progressDialog;
    protected EditText captionEditText;
    protected View uploadLayout;
    protected ImageView imageView;
    protected String[] imagePaths;
    protected Uri cameraImageUri;

    @Override
    public int getLayoutId() {
        return LayoutRes.stellar_layout_challenge_photo;
    }

    /**
     * Returns false to block the submit when the caption is blank, when no photo was picked, or
     * when processing yields no file. Otherwise it hands the caption and the first file to the
     * host and returns true.
     */
    @Override
    public boolean handlesOwnSubmit() {
        String message = captionEditText.getText().toString();
        // Setting the same text again fires captionWatcher, which sets or clears the error for the
        // current content. This keeps the check below up to date even if the field was never
        // edited. Example: "  " trims to empty, so the error is set and the method returns false.
        captionEditText.setText(message);
        if (captionEditText.getError() != null) {
            return false;
        }
        if (imagePaths == null) {
            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringIds.error_blank_photo_response), true);
            return false;
        }
        // Only the first processed file is used, and an empty list is reported as a blank photo.
        List<FilePart> filesList = MediaFiles.processFiles(getActivity(), toFiles(imagePaths));
        FilePart file = null;
        if (filesList.size() != 0) {
            file = filesList.get(0);
        }
        if (file != null) {
            host.onSelected(message, file);
        } else {
            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringIds.error_blank_photo_response), true);
            return false;
        }
        return true;
    }

    /**
     * When the share dialog can be shown or a login token exists, it decodes imagePaths[0] into a
     * bitmap and shows the share dialog, or shows an error alert if the file is missing. The
     * activity is finished in both cases. Otherwise it logs in first, and onLoginSuccess calls
     * share() again.
     */
    @Override
    public void share() {

        if (ShareDialog.canShow(SharePhotoContent.class) || AccessToken.getCurrentAccessToken() != null) {

            final File photoFile = new File(imagePaths[0]);
            if (photoFile.exists()) {
                final Bitmap photoBitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());

                final SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(photoBitmap)
                        .build();
                final SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();

                ShareDialog.show(getActivity(), content);
            } else {
                DialogUtils.showAlert(getActivity(),
                        getString(StringIds.error),
                        getString(StringIds.ok));
            }

            getActivity().finish();
        } else {
            //Not shared, not logged in - first login then share!
            FacebookSocialHelper.loginFromFragment(this, "email");
        }
    }

    /**
     * Looks up the helper by tag first, so a recreated fragment reuses the restored helper instead
     * of adding a second one. A new helper is added under the same tag, and commit() applies the
     * change asynchronously.
     */
    private void attachPermissionHelper() {
        storagePermissionHelper = (CameraPermissionFragment) getChildFragmentManager().findFragmentByTag("StoragePermissionHelper");
        if (storagePermissionHelper == null) {
            storagePermissionHelper = new CameraPermissionFragment();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(storagePermissionHelper, "StoragePermissionHelper");
            transaction.commit();
        }
    }

    protected File[] toFiles(String[] paths) {
        if (paths == null) {
            return new File[0];
        }
        final File[] files = new File[paths.length];
        int index = 0;
        for (String filePath : paths) {
            Uri targetUri = Uri.parse(filePath);
            files[index] = new File(targetUri.getPath());
            index++;
        }
        return files;
    }

    /**
     * Marks the caption field with an error when its text is empty or only whitespace, and clears
     * the error otherwise. handlesOwnSubmit reads this error.
     */
    protected TextWatcher captionWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s) || "".equals(s.toString().trim())) {
                captionEditText.setError(getString(StringIds.error_empty_response));
            } else {
                captionEditText.setError(null);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Tapping the upload area only starts the permission check. The CameraStorageCallback methods
     * below handle the outcome.
     */
    protected View.OnClickListener uploadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            storagePermissionHelper.checkAndRequestPermissions();
        }
    };

    @Override
    public void onPermissionGranted() {
        // Starts the intent built by CameraIntents under REQUEST_PICK_IMAGE.
        final Intent imageIntent = CameraIntents.createImageIntent(getContext());
        startActivityForResult(imageIntent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onPermissionDenied() {
        DialogUtils.showAlertWithSound(getActivity(), "", storagePermissionHelper.getRationaleMessage(), true);
    }

    /**
     * Restores the values written by onSaveInstanceState. This runs after onCreateView, so
     * captionEditText already exists, and setting its text also runs captionWatcher.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("CAMERA_IMAGE_URI");
            captionEditText.setText(savedInstanceState.getCharSequence("EDIT_TEXT"));
        }
    }

    /**
     * Ignores anything other than a successful result for REQUEST_PICK_IMAGE. A returned content
     * URI is copied into the files directory on Android N and later, or read from the MediaStore
     * DATA column on earlier versions. If that gives nothing, the bitmap is decoded and saved
     * again. With no intent data or no URI, it uses the attachment CameraIntents saved. A
     * non-empty result is previewed with its last path segment as the description; otherwise a
     * toast is shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_PICK_IMAGE) {
            return;
        }

        if (this.imagePaths == null || this.imagePaths.length != 1) {
            this.imagePaths = new String[1];
        }
        // Cleared first, so a failed pick does not leave the previous photo's path in place.
        this.imagePaths[0] = null;
        if (data != null) {
            Uri attachmentLocalUri = data.getData();
            if (attachmentLocalUri != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    this.imagePaths[0] = copyUriToFile(getActivity(), attachmentLocalUri);
                } else {
                    this.imagePaths[0] = getPathFromCursor(attachmentLocalUri);
                }
                if (TextUtils.isEmpty(this.imagePaths[0])) {
                    this.imagePaths[0] = copyUriToBitmapCache(attachmentLocalUri);
                }
            } else {
                this.imagePaths[0] = CameraIntents.getSavedAttachment(getContext());
            }
        } else {
            this.imagePaths[0] = CameraIntents.getSavedAttachment(getContext());
        }
        if (!TextUtils.isEmpty(imagePaths[0])) {
            Uri imageUri = Uri.parse(imagePaths[0]);
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(getActivity());
            builder.load(this.imagePaths[0]);
            builder.into(imageView);
            this.imageView.setContentDescription(imageUri.getLastPathSegment());
        } else {
            Toast.makeText(getContext(), this.getResources().getString(StringIds.error_retrieving_photo), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the DATA column of the first row, and the activity manages the cursor's lifecycle.
     * Returns null when the query gives no cursor.
     */
    private String getPathFromCursor(final Uri attachmentLocalUri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(attachmentLocalUri, projection, null, null, null);
        getActivity().startManagingCursor(cursor);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }

    private String copyUriToBitmapCache(Uri uri) {
        String filepath = "";
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getActivity().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            filepath = saveBitmapToUriString(image);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filepath;
    }

    private String saveBitmapToUriString(final Bitmap image) {
        final File photoFile = MediaFiles.saveBitmapToFile(getContext(), image);
        Uri photoUri = Uri.fromFile(photoFile);
        return photoUri != null ? photoUri.toString() : "";
    }

    /**
     * Copies the content behind the URI into the app's files directory under the provider's
     * display name and returns that path. Copy errors are logged, and the path is returned whether
     * or not the copy finished.
     */
    private String copyUriToFile(Context context, Uri uri) {
        Cursor returnCursor =
                context.getContentResolver().query(uri, null, null, null, null);

        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
        returnCursor.moveToFirst();
        String name = (returnCursor.getString(nameIndex));
        String size = (Long.toString(returnCursor.getLong(sizeIndex)));

        // Keep only the last path segment so a provider's display name cannot escape the files directory
        File file = new File(context.getFilesDir(), new File(name).getName());

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1 * 1024 * 1024;
            int bytesAvailable = inputStream.available();

            // available() may report 0 for content streams; a zero-length buffer would never make progress
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;

            // Buffer size example: available() of 300,000 gives a 300,000-byte buffer, while
            // 5,000,000 is capped at 1,048,576. The loop keeps reading until read() returns -1, so
            // the buffer size changes only the number of passes.
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }

            inputStream.close();
            outputStream.close();

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return file.getPath();
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        share();
    }

    @Override
    public void onLoginCancel() {
        DialogUtils.showToastWithSound(getActivity(), StringIds.facebook_login_cancelled, false);
    }

    @Override
    public void onLoginError(FacebookException exception) {
        DialogUtils.showToastWithSound(getActivity(), exception.getMessage(), true);
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_challenge_view_photo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ChallengeSelectionListener) {
            host = (ChallengeSelectionListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeSelectionListener) {
            host = (ChallengeSelectionListener) getParentFragment(); //We got added as a child fragment, parent must implement
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.sharing));
        progressDialog.setCancelable(false);
    }

    /**
     * Binds the views, attaches the caption watcher and the upload click handler, and makes sure
     * the permission helper exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        captionEditText = view.findViewById(ViewIds.edit_text);
        imageView = view.findViewById(ViewIds.image_view);
        uploadLayout = view.findViewById(ViewIds.upload_photo_layout);

        captionEditText.addTextChangedListener(captionWatcher);
        uploadLayout.setOnClickListener(uploadClickListener);
        attachPermissionHelper();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The caption is saved only together with a non-null cameraImageUri. Without it, neither
        // key is written and onActivityCreated reads nulls.
        if (cameraImageUri != null) {
            outState.putParcelable("CAMERA_IMAGE_URI", cameraImageUri);
            outState.putCharSequence("EDIT_TEXT", captionEditText.getText());
        }
        super.onSaveInstanceState(outState);
    }
}
