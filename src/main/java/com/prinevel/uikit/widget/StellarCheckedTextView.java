/*
 * A compound check view that inflates a layout and picks one of two checked text views based on an
 * attribute. A second attribute decides whether the text appears in a separate label or in the
 * chosen checked view. Each text accessor branches on checkMarkGravity, which is read at
 * construction. The check state always lives in the checked view, while text, color and drawables
 * go to whichever view holds the text.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.resource.ColorRes;
import app.resource.LayoutRes;
import app.resource.StyleableRes;
import app.resource.ViewIds;

public class StellarCheckedTextView extends LinearLayout {

    // 1: text is shown in the separate label view; otherwise in the checked text view itself
    private int checkMarkGravity;
    private CheckedTextView checkedTextView;
    private TextView labelView;

    public StellarCheckedTextView(Context context) {
        this(context, null, 0);
    }

    public StellarCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StellarCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Inflation has to come first, because the findViewById calls below look up children of
        // this inflated layout.
        inflate(context, LayoutRes.stellar_layout_checked_textview, this);

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableRes.StellarLeftSidedCheckedTextView, 0, 0);

        // Mode 2 selects the multi checked view; the default of 1, and any other value, selects
        // the single one.
        int checkMarkMode = typedArray.getInteger(StyleableRes.StellarLeftSidedCheckedTextView_checkMarkType, 1);

        int textColor = typedArray.getResourceId(StyleableRes.StellarLeftSidedCheckedTextView_textColor, ColorRes.black);

        checkMarkGravity = typedArray.getInteger(StyleableRes.StellarLeftSidedCheckedTextView_checkMarkGravity, 2);

        if(checkMarkMode == 2)
        {
            checkedTextView = findViewById(ViewIds.multiCheckedTextView);
        }else
        {
            checkedTextView = findViewById(ViewIds.singleCheckedTextView);
        }

        checkedTextView.setVisibility(VISIBLE);

        // labelView is assigned only in this branch, so it stays null for every other gravity. The
        // accessors below test the same value so they never touch the null label.
        if(checkMarkGravity == 1) {
            labelView = findViewById(ViewIds.label);
            labelView.setTextColor(getResources().getColor(textColor));
            labelView.setVisibility(VISIBLE);
        }else
        {
            checkedTextView.setTextColor(getResources().getColor(textColor));
        }

        // Recycled only after all attributes have been read, because the array must not be used
        // afterwards.
        typedArray.recycle();
    }

    public CharSequence getText() {
        if(checkMarkGravity == 1) {
            return labelView.getText();
        }else
        {
            return checkedTextView.getText();
        }
    }

    public boolean isChecked() {
        return checkedTextView.isChecked();
    }

    public void setChecked(boolean mode) {
        checkedTextView.setChecked(mode);
    }

    public void setCompoundDrawables(int left, int top, int right, int bottom) {
        if(checkMarkGravity == 1) {
            labelView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }else
        {
            checkedTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }


    public void setText(CharSequence value) {
        if(checkMarkGravity == 1) {
            labelView.setText(value);
        }else
        {
            checkedTextView.setText(value);
        }

    }

    /**
     * Takes a resolved color value, unlike the textColor attribute, which holds a resource id that
     * getColor resolves.
     */
    public void setTextColor(int value) {
        if(checkMarkGravity == 1) {
            labelView.setTextColor(value);
        }else
        {
            checkedTextView.setTextColor(value);
        }

    }
}
