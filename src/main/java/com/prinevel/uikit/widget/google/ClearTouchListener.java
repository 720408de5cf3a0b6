/*
 * Clears a TextView field when a touch is released within the clear icon's intrinsic width to the
 * left of the field's right padding, and consumes that touch; every other touch goes on to the
 * field.
 */
package com.prinevel.uikit.widget.google;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Empties its text field when a touch ends on the clear icon at the field's right edge.
 */
public class ClearTouchListener implements View.OnTouchListener {

    private final Drawable clearIcon;
    private final View field;

    public ClearTouchListener(Drawable clearIcon, View field) {
        this.clearIcon = clearIcon;
        this.field = field;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With width 300, right padding 16 and a 24 px icon, a release at x 260 or more clears the
        // text.
        if (event.getAction() == MotionEvent.ACTION_UP && clearIcon != null && field instanceof TextView
                && event.getX() >= field.getWidth() - field.getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            ((TextView) field).setText(null);
            return true;
        }
        return false;
    }
}
