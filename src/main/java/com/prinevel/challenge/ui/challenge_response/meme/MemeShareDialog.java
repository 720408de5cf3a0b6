/*
 * Challenge response fragment for a meme: it loads the meme image from the response settings into
 * an ImageView and collects a caption. On submit it copies the image view's drawing cache into a
 * PNG file and hands that file with the caption to the parent fragment. The parent must implement
 * ChallengeSelectionListener, because onAttach casts it. onCreateView enables the drawing cache
 * that handlesOwnSubmit later reads and then disables. share posts the saved bitmap through the
 * Facebook ShareDialog, or prompts for the Facebook app, and finishes the activity once the dialog
 * is shown or the prompt is confirmed.
 */
package com.prinevel.challenge.ui.challenge_response.meme;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeSelectionListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.corekit.models.StellarModule;

import app.media.ImageLoader;
import app.media.ViewUtils;
import app.upload.FilePart;
import app.res2.LayoutRes;
import app.core.res.StringRes;
import app.res2.ViewIds;
import app.sound.DialogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MemeShareDialog extends BaseChallengeResponseFragment {
    protected StellarChallenges.Model.MemeResponseSetting memeSetting;

    protected ImageView imageView;
    protected EditText captionEdit;
    protected ProgressDialog progressDialog;

    private ChallengeSelectionListener selectionListener;
    protected Bitmap bitmap;

    /**
     * Writes to one fixed file name in the cache directory, so each submit overwrites the previous
     * image; IO errors are only printed and the file is returned regardless.
     */
    private File saveBitmapToFile(Bitmap bitmap) {
        File file = new File(getActivity().getCacheDir(), "photo_challenge");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 0 does not lower image quality.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
        byte[] bitmapData = bos.toByteArray();

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
            fos.write(bitmapData);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.stellar_layout_challenge_meme_caption_separate;
    }

    @Override
    public boolean handlesOwnSubmit() {
        String caption = captionEdit.getText().toString();
        // The trim check also rejects whitespace-only captions such as "   ", marking the field
        // with an error and focusing it.
        if (TextUtils.isEmpty(caption) || "".equals(caption.trim())) {
            captionEdit.setError(getString(StringRes.error_empty_caption));
            captionEdit.requestFocus();
            return false;
        }

        // The cache bitmap is copied before the cache is disabled, because disabling it releases
        // the view's own bitmap.
        Bitmap drawingCache = imageView.getDrawingCache();
        bitmap = drawingCache != null ? Bitmap.createBitmap(drawingCache) : null;
        imageView.setDrawingCacheEnabled(false);
        // If the view produced no cache bitmap, the submit is refused without showing an error.
        if (bitmap == null) {
            return false;
        }

        // The image/png type matches the PNG format written by saveBitmapToFile.
        FilePart filePart = new FilePart("image/png", saveBitmapToFile(bitmap));
        selectionListener.onSelected(caption, filePart);
        return true;
    }

    @Override
    public void share() {
        // bitmap is the copy made in handlesOwnSubmit and is null until a submit has got past the
        // cache check.
        if (ShareDialog.canShow(SharePhotoContent.class)) {

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(bitmap)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            // The activity is finished right after the share dialog is shown.
            ShareDialog.show(getActivity(), content);

            (MemeShareDialog.this).getActivity().finish();

        } else {
            // When photo sharing cannot be shown, this prompt asks for the Facebook app, and its
            // OK button finishes the activity.
            DialogUtils.showConfirmWithSound(getActivity(), getString(StringRes.dialog_title_facebook_app_required), getString(StringRes.dialog_message_facebook_app_required), getString(StringRes.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    (MemeShareDialog.this).getActivity().finish();
                }
            }, false, true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the parent fragment does not implement
        // ChallengeSelectionListener.
        selectionListener = (ChallengeSelectionListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Prepared with the sharing message and made non-cancelable so the user cannot dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringRes.sharing));
        progressDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout returned by getLayoutId.
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        imageView = ViewUtils.findViewOrRoot(layout, ViewIds.image_view);
        captionEdit = ViewUtils.findViewOrRoot(layout, ViewIds.caption_edit_text);

        // Relies on responseJson from the base class being set before the view is created, since
        // the image URL comes from it.
        memeSetting = StellarModule.Controller.deserialize(responseJson, StellarChallenges.Model.MemeResponseSetting.class);
        // The cache is enabled before the image loads so that handlesOwnSubmit can capture what
        // the view has drawn by then.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        ImageLoader.RequestBuilder requestBuilder = ImageLoader.createDefaultBuilder(getActivity());
        requestBuilder.load(memeSetting.getImageUrl());
        // Because of centerCrop, the captured bitmap is the cropped image at the view's size, not
        // the full source image.
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);
        imageView.setContentDescription(getString(StringRes.meme_challenge_image_description));

        captionEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The hint is cleared on focus and not restored when focus leaves.
                    captionEdit.setHint("");
                }
            }
        });
        return layout;
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_meme;
    }
}
