/*
 * Base for profile text fields where a click on the inner editText calls openEditor, which
 * subclasses supply, and long clicks are turned off. The constructor reads the field's clear-icon
 * setting and attaches a text watcher. When that setting is above zero, it also shows a clear
 * icon, and a tap near the right edge empties the text. After that, the watcher shows the icon
 * only while there is text and the field is in edit mode.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prinevel.profile.core.StellarNewProfile;

import app.resources6.DrawableIds;

public abstract class ClearableProfileEditText extends StellarProfileEditText {
    protected Drawable clearIcon;
    protected int clearIconState;

    public ClearableProfileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In a layout preview none of the setup below runs, so clearIcon stays null and
        // clearIconState stays zero.
        if(isInEditMode()){
            return;
        }
        clearIconState = getStringProfileFieldViewAttribute().getClearIconState();
        addTextWatcher(clearIconWatcher);
        editText.setOnClickListener(clickListener);
        editText.setLongClickable(false);
        if (clearIconState > 0) {
            clearIcon = ContextCompat.getDrawable(context, DrawableIds.ic_clear);
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            editText.setOnTouchListener(clearTouchListener);
        }
    }

    protected View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openEditor();
        }
    };

    protected TextWatcher clearIconWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: with clearIconState 1, edit mode on and text "abc", the icon shows.
            // Deleting down to "" removes it, and leaving edit mode removes it on the next text
            // change.
            if (!TextUtils.isEmpty(s) && getStringProfileFieldViewAttribute().isInEditMode() && clearIconState > 0) {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    };

    protected View.OnTouchListener clearTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final int x = getRight();
            // Only a finger release counts. If its raw x lies within the icon's width of this
            // view's right edge, the text is cleared and the event is consumed. The width is the
            // intrinsic width set by setCompoundDrawablesWithIntrinsicBounds. Any other event
            // returns false, so normal handling continues.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (clearIcon != null && (event.getRawX() >= (x - clearIcon.getBounds().width()))) {
                    clearText();
                    return true;
                }
            }
            return false;
        }
    };

    public void clearText() {
        // Outside edit mode the text is left as it is.
        if(getStringProfileFieldViewAttribute().isInEditMode()) {
            editText.setText(null);
        }
    }

    public abstract void openEditor();

    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum schemaResponse) {
        super.bindValue(value, schemaResponse);
        editText.setFocusableInTouchMode(getStringProfileFieldViewAttribute().isInEditMode());
        editText.setFocusable(isInEditMode());
    }
}
