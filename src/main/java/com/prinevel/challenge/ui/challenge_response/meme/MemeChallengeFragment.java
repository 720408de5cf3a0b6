/*
 * Lets the user place draggable text captions on a challenge image, then submits the combined
 * picture as a PNG and can share it. onCreateView reads the image URL from responseJson, loads the
 * image behind the caption layer and turns on the container's drawing cache. The add/delete
 * button, the color swatch and the size label change either the focused caption or the defaults
 * for the next caption. focusedText is the shared selection: onTouch sets it through
 * selectTextView, clearFocus resets it, and the text watcher copies the editor's text into it.
 * handlesOwnSubmit checks the input, submitMeme snapshots the container and hands the file to the
 * parent fragment, and share posts the kept copy or logs in first and then retries.
 */
package com.prinevel.challenge.ui.challenge_response.meme;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeSelectionListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.uikit.helper.socialmedia.FacebookSocialHelper;

import app.media.FontLoader;
import app.media.ImageLoader;
import app.common.kit.util.SizeConverter;
import app.media.ViewUtils;
import app.upload.FilePart;
import app.res2.ActionStringIds;
import app.res2.LayoutRes;
import app.common.resources.StringIds;
import app.res2.ViewIds;
import app.sound.DialogUtils;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MemeChallengeFragment extends BaseChallengeResponseFragment implements View.OnTouchListener, View.OnClickListener,
        FacebookSocialHelper.LoginCallback {

    /**
     * Distance from the finger's raw screen position to the dragged caption's position. It is set
     * on ACTION_DOWN and added back on each ACTION_MOVE, so the caption keeps the point where it
     * was grabbed.
     */
    private float touchOffsetY;
    private float touchOffsetX;
    /**
     * Point size given to newly created captions and shown in sizeView. Selecting a caption
     * replaces it with that caption's size.
     */
    private float textSize;
    /**
     * Color given to newly created captions. Selecting a caption or confirming the color picker
     * replaces it.
     */
    private int textColor;
    private Typeface typeface;
    private LayoutInflater inflater;
    /**
     * Deserialized from responseJson in onCreateView and null before that, so handlesOwnSubmit
     * depends on the view having been created.
     */
    private StellarChallenges.Model.MemeResponseSetting setting;
    /**
     * Parent fragment that receives the finished image; set in onAttach.
     */
    private ChallengeSelectionListener host;
    /**
     * Number of captions currently in memeContainer: it goes up by one on add and down by one on
     * delete, and zero blocks submission.
     */
    private int captionCount = 0;

    protected TextView sizeView;
    protected View colorView;
    protected ImageView imageView;
    protected EditText messageEditText;
    /**
     * The caption being edited, outlined with focusBorder, or null when none is selected. It
     * decides whether the action button adds a caption or deletes one.
     */
    protected TextView focusedText;
    protected Button actionButton;
    protected RelativeLayout memeContainer;
    protected ProgressDialog progressDialog;
    protected ShapeDrawable focusBorder;
    /**
     * Copy of the last submitted snapshot, read by share().
     */
    protected Bitmap memeBitmap;


    @Override
    public int getLayoutId() {
        return LayoutRes.stellar_layout_challenge_meme;
    }


    /**
     * Returns false to stop the submit when there is no image URL or no caption. If text was typed
     * but never added as a caption (nothing focused), it asks whether to discard that text and
     * returns true at once; the submit then happens only if the user picks yes, and no leaves
     * everything as it is. In every other case it submits right away.
     */
    @Override
    public boolean handlesOwnSubmit() {

        // A null URL is handled the same as an empty one.
        final String imageUrl = setting.getImageUrl() == null ? "" : setting.getImageUrl();
        if (imageUrl.isEmpty()) {
            Toast.makeText(getActivity(), getString(StringIds.meme_no_photo_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (captionCount == 0) {
            Toast.makeText(getActivity(), getString(StringIds.meme_no_caption_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (focusedText == null && !TextUtils.isEmpty(messageEditText.getText().toString())) {
            DialogUtils.showChoice(getActivity(),
                    getString(StringIds.meme_discard_changes),
                    getString(StringIds.meme_discard_changes_message),
                    getString(StringIds.yes),
                    getString(StringIds.no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitMeme();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, true);
        } else {
            submitMeme();
        }

        return true;
    }

    private void submitMeme() {

        // Clearing focus first removes the red selection border, so the border is not captured in
        // the snapshot.
        clearFocus();
        // This relies on onCreateView having turned on the container's drawing cache. A null
        // result is reported with a toast instead of being submitted.
        final Bitmap memeBitmap = memeContainer.getDrawingCache();
        if (memeBitmap != null) {
            // A copy is kept on the field because share() posts it after the submit, and
            // disabling the drawing cache recycles the cache's own bitmap.
            this.memeBitmap = memeBitmap.copy(memeBitmap.getConfig(), false); //Store it as we need it if we share
            // The PNG is written synchronously from the cache bitmap and passed to the parent with
            // a null message.
            FilePart filePart = new FilePart("image/png", saveBitmapToCache(memeBitmap));
            host.onSelected(null, filePart);
        } else {
            DialogUtils.showToast(getActivity(), getString(StringIds.meme_challenge_error_message));
        }

    }

    /**
     * When the share dialog can be shown or a login token exists, it shows the share dialog with
     * the stored snapshot and then finishes the activity. Otherwise it starts a login that asks
     * for the "email" permission. onLoginSuccess calls share() again, and that second pass takes
     * the first branch because a token now exists.
     */
    @Override
    public void share() {

        if (ShareDialog.canShow(SharePhotoContent.class) || AccessToken.getCurrentAccessToken() != null) {

            final SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(memeBitmap)
                    .build();
            final SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            ShareDialog.show(getActivity(), content);
            getActivity().finish();

        } else {
            //Not shared, not logged in - first login then share!
            FacebookSocialHelper.loginFromFragment(this, "email");
        }
        // This runs on both branches, so after a login detour the cache is already disabled when
        // share() runs again; the stored copy is not affected.
        memeContainer.setDrawingCacheEnabled(false);
    }

    /**
     * Writes the bitmap as PNG to a fixed file name in the app cache directory, so each submission
     * overwrites the previous file. Errors while creating or writing the file are only printed,
     * and the File is returned either way.
     */
    private File saveBitmapToCache(final Bitmap bitmap) {

        File file = new File(getActivity().getCacheDir(), "photo_challenge");
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the quality argument of 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos); // YOU can also save it in JPEG
        final byte[] photoBytes = bos.toByteArray();
        try {
            final FileOutputStream fos = new FileOutputStream(file);
            fos.write(photoBytes);
            fos.flush();
            fos.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return file;
    }

    /**
     * Builds the parts that do not need views: the inflater used for captions, the selection
     * border, and the starting font, white color and size 20.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Kept for createTextView, which inflates new captions outside onCreateView.
        inflater = LayoutInflater.from(getActivity());

        //Red outline drawn around the selected caption
        focusBorder = new ShapeDrawable();
        focusBorder.setShape(new RectShape());
        focusBorder.getPaint().setColor(Color.RED);
        // Stroke width is in pixels, and the STROKE style below draws only the outline.
        focusBorder.getPaint().setStrokeWidth(10f);
        focusBorder.getPaint().setStyle(Paint.Style.STROKE);
        typeface = FontLoader.loadFont(getActivity(), ActionStringIds.impact);
        textColor = Color.WHITE;
        textSize = 20;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.sharing));
        progressDialog.setCancelable(false);
    }

    /**
     * Finds the views, turns on the container's drawing cache that submitMeme reads, and wires the
     * click handlers. It then loads the challenge image center-cropped and shows the starting
     * color and size.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = super.onCreateView(inflater, container, savedInstanceState);
        imageView = (ImageView) ViewUtils.findViewOrRoot(view, ViewIds.image_view);
        memeContainer = (RelativeLayout) ViewUtils.findViewOrRoot(view, ViewIds.meme_container);
        actionButton = (Button) ViewUtils.findViewOrRoot(view, ViewIds.action_button);
        colorView = ViewUtils.findViewOrRoot(view, ViewIds.color_view);
        sizeView = (TextView) ViewUtils.findViewOrRoot(view, ViewIds.size_view);
        messageEditText = (EditText) ViewUtils.findViewOrRoot(view, ViewIds.message_edit_text);
        memeContainer.setDrawingCacheEnabled(true);
        memeContainer.buildDrawingCache();
        memeContainer.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        colorView.setOnClickListener(this);
        sizeView.setOnClickListener(this);

        // responseJson comes from the base class. setting is needed here for the image load and
        // again later in handlesOwnSubmit.
        setting = StellarModule.Controller.deserialize(responseJson, StellarChallenges.Model.MemeResponseSetting.class);
        final ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(getActivity());
        builder.load(setting.getImageUrl());
        builder.centerCrop();
        builder.into(imageView);
        imageView.setContentDescription(getString(StringIds.meme_challenge_image_description));

        setColorPreview(textColor);
        updateSizeLabel(textSize);
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Copies every edit into the focused caption, so typing changes that caption live.
            // With nothing focused, the text stays only in the editor until the add button is
            // pressed.
            @Override
            public void afterTextChanged(Editable s) {
                if (focusedText != null) {
                    focusedText.setText(s);
                }
            }
        });

        return view;
    }

    /**
     * Selects a caption on touch-down and drags it on move. Returning true for these two actions
     * keeps the rest of the gesture coming here, and any other action returns false. Example: a
     * caption at x=100 touched at raw x=250 gives an offset of -150; moving the finger to raw
     * x=300 places the caption at x=150. A duration of zero makes each move immediate.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching the caption that is already focused keeps the selection. Touching a
                // different caption first removes the border from the old one.
                if (focusedText != v) {
                    if (focusedText != null) {
                        focusedText.setBackground(null);
                    }
                    selectTextView(v);
                }

                touchOffsetX = v.getX() - event.getRawX();
                touchOffsetY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                v.animate()
                        .x(event.getRawX() + touchOffsetX)
                        .y(event.getRawY() + touchOffsetY)
                        .setDuration(0)
                        .start();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Makes the view the focused caption and loads its text, color and size into the controls. It
     * also switches the action button to delete.
     */
    private void selectTextView(final View v) {

        focusedText = (TextView) v;
        focusedText.setBackground(focusBorder);
        // Setting the editor's text fires the watcher, which writes the same text back into the
        // caption. The cursor is then placed at the end of the text.
        messageEditText.setText(focusedText.getText());
        messageEditText.setSelection(messageEditText.getText().length());
        actionButton.setText(StringIds.delete);
        Log.i("meme", "message focused");

        textColor = focusedText.getCurrentTextColor();
        // getTextSize returns pixels; SizeConverter turns that into the value used for textSize
        // and the label.
        textSize = SizeConverter.convertSize(getActivity(), ((TextView) v).getTextSize());
        setColorPreview(textColor);
        updateSizeLabel(textSize);
    }

    /**
     * Runs after the login started in share() succeeds, and retries the share.
     */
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
        return StringIds.screen_challenge_meme;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If a parent fragment exists but does not implement ChallengeSelectionListener, the cast
        // throws ClassCastException. If there is no parent fragment, host becomes null.
        host = (ChallengeSelectionListener) getParentFragment(); //We got added as a child fragment, parent must implement
    }

    /**
     * Chooses the action by view id. Tapping the container background deselects the caption. The
     * action button adds the editor text as a new caption when nothing is focused, or deletes the
     * focused caption. The color and size views open their pickers.
     */
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == ViewIds.meme_container) {
            clearFocus();
        } else if (id == ViewIds.action_button) {
            final String text = messageEditText.getText().toString();
            // Text that is empty or only whitespace, such as "   ", shows a toast. This check runs
            // before both adding and deleting.
            if (TextUtils.isEmpty(text) || "".equals(text.trim())) {
                DialogUtils.showToastWithSound(getActivity(), getString(StringIds.meme_enter_caption), false);
            } else {
                if (focusedText == null) {
                    if (!TextUtils.isEmpty(text)) {
                        final TextView textView = createTextView(text);
                        // The caption is added with default layout params, so it starts at the
                        // container's top-left corner until it is dragged.
                        memeContainer.addView(textView);
                        captionCount++;
                        // Clearing the editor here changes no caption, because nothing is focused
                        // and the watcher skips the update.
                        messageEditText.setText("");
                    }
                } else {
                    memeContainer.removeView(focusedText);
                    // Deleting also ends the selection, so the editor and the button go back to
                    // add mode.
                    captionCount--;
                    clearFocus();
                }
            }
        } else if (id == ViewIds.color_view) {
            final int defaultColor = textColor;
            // The picker opens at the focused caption's color, or at the default for new captions.
            final int currentColor = focusedText == null ? defaultColor : focusedText.getCurrentTextColor();
            final AmbilWarnaDialog dialog = new AmbilWarnaDialog(getActivity(), currentColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {

                @Override
                public void onOk(AmbilWarnaDialog dialog, int color) {
                    if (focusedText != null) {
                        focusedText.setTextColor(color);
                    }
                    textColor = color;
                    setColorPreview(textColor);
                }

                @Override
                public void onCancel(AmbilWarnaDialog dialog) {
                }
            });
            dialog.show();
        } else if (id == ViewIds.size_view) {
            // Opens the size dialog at the focused caption's converted size or at the current
            // default. The chosen size updates both the caption and the default.
            final DialogFragment dialog =
                    FontSizeDialog.newInstance(focusedText == null ? textSize : SizeConverter.convertSize(getActivity(), focusedText.getTextSize()),
                            new FontSizeDialog.FontSizeListener() {
                                @Override
                                public void onFontSizeSelected(final float textSize) {
                                    if (focusedText != null) {
                                        // The same unit createTextView uses.
                                        focusedText.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
                                    }
                                    MemeChallengeFragment.this.textSize = textSize;
                                    updateSizeLabel(textSize);
                                }
                            });
            dialog.show(getChildFragmentManager(), "");
        }
    }

    private void setColorPreview(final int color) {
        colorView.setBackgroundColor(color);
    }

    /**
     * Does nothing when no caption is focused. focusedText is set to null before the editor is
     * cleared, so the text watcher does not blank the caption that was just deselected.
     */
    protected void clearFocus() {

        if (focusedText != null) {
            focusedText.setBackground(null);
            focusedText = null;
            actionButton.setText(StringIds.add);
            messageEditText.setText("");
            Log.i("meme", "focus cleared");
        }
    }

    /**
     * Inflated without a parent, so the caller adds it to the container. Each new caption gets the
     * current size in points, the loaded font and the current color, and onTouch makes it
     * draggable.
     */
    private TextView createTextView(final String text) {

        final TextView textView = (TextView) inflater.inflate(LayoutRes.stellar_layout_meme_text_view, null, false);
        textView.setOnTouchListener(this);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PT, textSize);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setText(text);
        return textView;
    }

    private void updateSizeLabel(final float size) {
        // The size is cut to a whole number, so 20.7 shows as "20".
        sizeView.setText("" + ((int) size));
    }
}
