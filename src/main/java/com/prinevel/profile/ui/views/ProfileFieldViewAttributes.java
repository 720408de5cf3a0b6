/*
 * Holds two XML attributes of a profile field view: its field name, fixed at construction, and an
 * edit-mode flag that defaults to false and can be changed afterwards.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources5.StyleableIds;

public class ProfileFieldViewAttributes {

    private final String fieldName;

    // attrs:
    private boolean inEditMode;

    public ProfileFieldViewAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ProfileFieldView, 0, 0);
        try {
            inEditMode = typedArray.getBoolean(StyleableIds.ProfileFieldView_isInEditMode, false);
            // getString gives null when the attribute is not set, so fieldName can be null.
            fieldName = typedArray.getString(StyleableIds.ProfileFieldView_fieldName);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            typedArray.recycle();
        }
    }

    public String getFieldName() {
        return fieldName;
    }

    public boolean isInEditMode() {
        return inEditMode;
    }

    public void setInEditMode(boolean isInEditMode) {
        inEditMode = isInEditMode;
    }
}
