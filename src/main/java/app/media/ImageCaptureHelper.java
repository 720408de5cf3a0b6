package app.media;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Keeps the path of the photo that the camera is taking (see CameraIntents) across the recreation
 * of its screen.
 */
public class ImageCaptureHelper {

    private static final String KEY = "image_capture_path";

    private final Activity activity;

    public ImageCaptureHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores whatever CameraIntents holds at this moment, null included.
     */
    public void saveState(Bundle outState) {
        outState.putString(KEY, CameraIntents.getSavedAttachment(activity));
    }

    /**
     * Puts the saved path back where CameraIntents reads it, when it is no longer there.
     */
    public void restoreState(Bundle savedInstanceState) {
        // A path CameraIntents still holds is kept over the saved one, so a capture made since
        // then is not overwritten.
        if (savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString(KEY))
                && TextUtils.isEmpty(CameraIntents.getSavedAttachment(activity))) {
            CameraIntents.saveAttachmentPath(activity, savedInstanceState.getString(KEY));
        }
    }
}
