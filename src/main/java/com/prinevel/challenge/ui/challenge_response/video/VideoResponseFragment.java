/*
 * Lets the user record a video for a challenge response, previews it, and hands it to the parent
 * fragment together with a typed message when submit is requested. A capture tap sets videoUri and
 * asks a child permission fragment for access. Once access is granted, the camera intent is
 * started, and its result sets selectedVideoUri and starts playback in the VideoView. videoUri
 * acts as the fallback when the result carries no data, and both URIs plus the text survive
 * recreation through saved state. The selected video can also be shared to Facebook, with a login
 * first whenever sharing cannot start.
 */
package com.prinevel.challenge.ui.challenge_response.video;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.prinevel.challenge.ui.ChallengeSelectionListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.uikit.helper.socialmedia.FacebookSocialHelper;

import app.media.CameraIntents;
import app.media.MediaFiles;
import app.ui.permission.CameraPermissionFragment;
import app.upload.FilePart;
import app.res2.LayoutRes;
import app.common.res.StringRes;
import app.res2.ViewIds;
import app.sound.DialogUtils;

import java.io.File;

public class VideoResponseFragment
        extends BaseChallengeResponseFragment
        implements
        CameraPermissionFragment.CameraStorageCallback,
        FacebookSocialHelper.ShareCallback,
        FacebookSocialHelper.LoginCallback
{
    private static String TAG = "VideoResponse";
    /**
     * Tells the capture result apart in onActivityResult, which also forwards every result to
     * FacebookSocialHelper.
     */
    private static int REQUEST_CODE_VIDEO = 196;

    /**
     * Folder under the public DCIM directory, created on each capture tap.
     */
    private static final String videoFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "VIDEO_CHALLENGES" + File.separator;
    /**
     * Computed once when the class is initialized, so every capture in the same process uses the
     * same name.
     */
    private static final String videoFileName = "VID_" + System.currentTimeMillis() + ".mp4";

    protected EditText editText;
    protected ImageView imageView;
    protected VideoView videoView;
    protected View uploadVideoLayout;
    protected View removeLayout;
    protected ProgressDialog progressDialog;

    /**
     * Stored in onAttach and used to load the file-limit strings in handlesOwnSubmit.
     */
    private Context context;
    /**
     * The parent fragment, cast in onAttach; it receives the message and video on a successful
     * submit.
     */
    private ChallengeSelectionListener callback;
    /**
     * Child fragment found or added in addPermissionHelper; it answers through onPermissionGranted
     * or onPermissionDenied.
     */
    private CameraPermissionFragment storagePermissionHelper;

    /**
     * Target of the latest capture and the fallback when the capture result has no URI; a non-null
     * value also gates saving state.
     */
    protected Uri videoUri;
    /**
     * The video being previewed, submitted and shared; it is cleared when playback fails.
     */
    protected Uri selectedVideoUri;

    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            // Whitespace-only text counts as empty, so "  " trims to "" and sets the error that
            // handlesOwnSubmit checks.
            if (TextUtils.isEmpty(charSequence) || "".equals(charSequence.toString().trim())) {
                editText.setError(getString(StringRes.error_empty_response));
            } else {
                editText.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    protected View.OnClickListener captureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The Uri is set before the permission check; onPermissionGranted points it at the file
            // the camera apps are given, which the capture result falls back to.
            File video = new File(videoFolderPath);
            video.mkdirs();

            File videoFile = new File(video, videoFileName);
            videoUri = Uri.fromFile(videoFile);
            // The outcome arrives later through onPermissionGranted or onPermissionDenied, not
            // here.
            storagePermissionHelper.checkAndRequestPermissions();
        }
    };

    protected MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Removes the background so the video frames are not hidden, then plays as soon as the
            // media is ready.
            videoView.setBackground(null);
            videoView.start();
        }
    };

    protected MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
            // Drops the selection so a later submit reports a blank video, and brings back the
            // upload views.
            DialogUtils.showAlertWithSound(getActivity(), StringRes.challenge_response_title, StringRes.error_invalid_selected_video, true);
            selectedVideoUri = null;
            imageView.setVisibility(View.VISIBLE);
            uploadVideoLayout.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);

            // Returning true marks the error as handled, so VideoView shows no dialog of its own.
            return true;
        }
    };

    @Override
    public void onPermissionDenied() {
        // Shows the helper's rationale with an empty title.
        DialogUtils.showAlertWithSound(getActivity(), "", storagePermissionHelper.getRationaleMessage(), true);
    }

    @Override
    public void onPermissionGranted() {
        Intent videoIntent = CameraIntents.createVideoIntent(getContext());
        // The camera apps write to the file CameraIntents saved, so the result falls back to it.
        videoUri = Uri.fromFile(new File(CameraIntents.getSavedAttachment(getContext())));
        // The result comes back in onActivityResult under REQUEST_CODE_VIDEO.
        startActivityForResult(videoIntent, REQUEST_CODE_VIDEO);
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_view_url;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.stellar_layout_challenge_video;
    }

    /**
     * Returns false and shows an alert for an empty message, a missing video or an oversized file.
     * It returns true only after passing both to the parent.
     */
    @Override
    public boolean handlesOwnSubmit() {
        String message = editText.getText().toString();
        // Setting the text fires the watcher, so the empty-text error is computed even when the
        // user never typed.
        editText.setText(message);
        if (editText.getError() != null) return false;

        // Null when nothing is selected or the URI cannot be resolved to a file path.
        FilePart videoPart = toVideoAttachment(selectedVideoUri);
        if (videoPart == null) {
            DialogUtils.showAlertWithSound(getActivity(), StringRes.challenge_response_title, StringRes.error_blank_video_response, true);
            return false;
        }

        if (MediaFiles.totalExceedsLimit(videoPart)) {
            DialogUtils.showAlertWithSound(getActivity(),
                    context.getString(StringRes.error_file_title), context.getString(StringRes.error_file_limit), false);
            return false;
        }

        callback.onSelected(message, videoPart);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Throws ClassCastException if the parent fragment does not implement
        // ChallengeSelectionListener.
        callback = (ChallengeSelectionListener)getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);

        editText = content.findViewById(ViewIds.edit_text);
        imageView = content.findViewById(ViewIds.image_view);
        videoView = content.findViewById(ViewIds.video_view);
        uploadVideoLayout = content.findViewById(ViewIds.upload_video_layout);
        removeLayout = content.findViewById(ViewIds.layout_remove);

        editText.addTextChangedListener(textWatcher);

        uploadVideoLayout.setOnClickListener(captureClickListener);
        // Both controls start a new capture, so "remove" replaces the video rather than only
        // clearing it.
        removeLayout.setOnClickListener(captureClickListener);

        MediaController mc = new MediaController(getActivity());
        videoView.setMediaController(mc);

        // Must run before any capture tap, because the click listener calls
        // storagePermissionHelper.
        addPermissionHelper();

        return content;
    }

    /**
     * Restores state here because the views exist by now. Setting the text also reruns the
     * empty-text check.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            videoUri = (Uri)savedInstanceState.getParcelable("VIDEO_URI");
            selectedVideoUri = (Uri)savedInstanceState.getParcelable("SELECTED_VIDEO_URI");
            editText.setText(savedInstanceState.getCharSequence("EDIT_TEXT"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment with the sharing message and cannot be dismissed by the user.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringRes.sharing));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is saved until a capture tap has set videoUri, so typed text alone is not kept
        // across recreation.
        if (videoUri != null) {
            outState.putParcelable("VIDEO_URI", videoUri);
            outState.putParcelable("SELECTED_VIDEO_URI", selectedVideoUri);
            outState.putCharSequence("EDIT_TEXT", editText.getText());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs before the capture check so Facebook login and share results reach their callbacks.
        FacebookSocialHelper.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO) {
            Uri uri;
            // With no intent data, or a plain capture action, the file chosen before launch is
            // used.
            if (data == null || MediaStore.ACTION_VIDEO_CAPTURE.equals(data.getAction())) {
                uri = videoUri;
            } else {
                uri = data.getData();
                // If both the data URI and videoUri are null, the selection becomes null and the
                // preview gets no source.
                if (uri == null) {
                    if (videoUri != null) {
                        Log.d(TAG, "NULL Intent Data, using the previous URI instead.");
                        uri = videoUri;
                    } else {
                        Log.e(TAG, "NULL Intent Data!!");
                    }
                }
            }

            selectedVideoUri = uri;

            // Guards against a result that arrives while no view has been created.
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                uploadVideoLayout.setVisibility(View.GONE);
                removeLayout.setVisibility(View.VISIBLE);
                videoView.setVideoURI(uri);
                videoView.setOnPreparedListener(preparedListener);
                videoView.setOnErrorListener(errorListener);
            }
        }
    }

    @Override
    public void share() {
        // If sharing cannot start, a login with the email permission follows, and onLoginSuccess
        // retries the share.
        if (!FacebookSocialHelper.shareVideo(this, selectedVideoUri)) {
            FacebookSocialHelper.loginFromFragment(this, "email");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the player whenever the fragment leaves the foreground.
        videoView.stopPlayback();
    }

    private void addPermissionHelper() {
        // Looks up the helper by tag first, so a recreated fragment reuses the restored child
        // instead of adding a second one.
        storagePermissionHelper = (CameraPermissionFragment)getChildFragmentManager().findFragmentByTag("StoragePermissionHelper");
        if (storagePermissionHelper == null) {
            storagePermissionHelper = new CameraPermissionFragment();
            FragmentTransaction trans = getChildFragmentManager().beginTransaction();
            trans.add(storagePermissionHelper, "StoragePermissionHelper");
            trans.commit();
        }
    }

    /**
     * Turns a URI into a file path through MediaFiles and returns null for a null URI or an
     * unresolved path. The MIME type is always "video/mp4", whatever the file holds.
     */
    private FilePart toVideoAttachment(Uri uri) {
        File file = null;
        if (uri != null) {
            String videoPath = MediaFiles.getFilePath(getActivity(), uri);
            if (videoPath == null) {
                file = null;
            }
            else {
                file = new File(videoPath);
                String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "VIDEO_CHALLENGES" + File.separator;
                File dir = new File(savePath);
                // Also creates the DCIM folder, which does not change the returned part.
                dir.mkdirs();
            }
        }
        return file != null ? new FilePart("video/mp4", file) : null;
    }

    @Override
    public void onShareSuccess(Sharer.Result result) {

        DialogUtils.showAlertWithSound(getActivity(), getString(StringRes.challenges_submit_video_fb_share_success), false);
        // A successful share closes the hosting activity after the alert.
        getActivity().finish();
    }

    @Override
    public void onShareCancel() {
        // Cancelling the share also closes the activity, with no alert.
        getActivity().finish();
    }

    @Override
    public void onLoginCancel() {
        // The user stays on the screen after cancelling login.
        DialogUtils.showAlertWithSound(getActivity(), StringRes.facebook_login_cancelled, false);
    }

    @Override
    public void onShareError(FacebookException error) {
        DialogUtils.showAlertWithSound(getActivity(), getString(StringRes.challenges_submit_video_fb_share_fail), true);
        getActivity().finish();
    }

    @Override
    public void onLoginSuccess(LoginResult result) {
        // Retries the share now that a login session exists.
        share();
    }

    @Override
    public void onLoginError(FacebookException error) {
        // Shows the exception's own message, and the screen stays open.
        DialogUtils.showAlertWithSound(getActivity(), error.getMessage(), true);
    }
}
