/*
 * Forwards the styleable arrays and attribute indexes of the avatar, country and string profile
 * field views. Each int[] is the attribute list given to obtainStyledAttributes. Each int is the
 * position of one attribute in its own array, so it works only with the TypedArray made from that
 * array.
 */
package app.shared.resources;

import app.R;

/**
 * Attribute ids of the views' styleables, forwarded to the generated R.
 */
public final class StyleableIds {
    /**
     * AvatarFieldView has one attribute, showBarcode, at the index in the field after it.
     */
    public static final int[] AvatarFieldView = R.styleable.AvatarFieldView;
    public static final int AvatarFieldView_showBarcode = R.styleable.AvatarFieldView_showBarcode;
    public static final int[] CountryProfileFieldView = R.styleable.CountryProfileFieldView;
    public static final int CountryProfileFieldView_defaultCountry = R.styleable.CountryProfileFieldView_defaultCountry;
    public static final int[] StringProfileFieldView = R.styleable.StringProfileFieldView;
    /**
     * An attribute with the android_ prefix is the framework's android:inputType listed in this
     * view's array, so it is read through this index and not through a name of its own.
     */
    public static final int StringProfileFieldView_android_inputType = R.styleable.StringProfileFieldView_android_inputType;
    public static final int StringProfileFieldView_label = R.styleable.StringProfileFieldView_label;
    public static final int StringProfileFieldView_labelVisibility = R.styleable.StringProfileFieldView_labelVisibility;
    public static final int StringProfileFieldView_showRightDrawable = R.styleable.StringProfileFieldView_showRightDrawable;
    public static final int StringProfileFieldView_useLabelAsHint = R.styleable.StringProfileFieldView_useLabelAsHint;
    /**
     * clearIconState comes after useLabelAsHint here, but its value is whatever index R gives it;
     * these ints hold no order of their own.
     */
    public static final int StringProfileFieldView_clearIconState = R.styleable.StringProfileFieldView_clearIconState;
}
