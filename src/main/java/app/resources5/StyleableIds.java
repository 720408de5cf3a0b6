package app.resources5;

import app.R;

/**
 * Attribute ids of the views' styleables, forwarded to the generated R.
 */
public final class StyleableIds {
    /**
     * The array lists the view's attribute ids. Each int below with this prefix is a position in
     * it.
     */
    public static final int[] ProfileFieldView = R.styleable.ProfileFieldView;
    public static final int ProfileFieldView_fieldName = R.styleable.ProfileFieldView_fieldName;
    public static final int ProfileFieldView_isInEditMode = R.styleable.ProfileFieldView_isInEditMode;
}
