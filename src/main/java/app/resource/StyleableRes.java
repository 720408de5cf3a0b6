/*
 * Forwards the styleable arrays and attribute indexes of the custom views so their constructors
 * can read XML attributes. Each int[] lists the attribute ids that are passed to
 * obtainStyledAttributes. The int field named after it plus an attribute is the position of that
 * attribute in the array, and so in the TypedArray that comes back. These ints are indexes, not
 * resource ids, and are valid only with their own array.
 */
package app.resource;

import app.R;

/**
 * Attribute ids of the views' styleables, forwarded to the generated R.
 */
public final class StyleableRes {
    /**
     * The assignment copies the reference, so this field and R.styleable.CountryStateConfig point
     * to the same array object. The fields after it, up to the next array, index that array. For
     * example, CountryStateConfig_show_state is read with
     * a.getBoolean(StyleableRes.CountryStateConfig_show_state, default) on the TypedArray a.
     */
    public static final int[] CountryStateConfig = R.styleable.CountryStateConfig;
    public static final int CountryStateConfig_country_input_layout = R.styleable.CountryStateConfig_country_input_layout;
    public static final int CountryStateConfig_country_label = R.styleable.CountryStateConfig_country_label;
    public static final int CountryStateConfig_country_layout = R.styleable.CountryStateConfig_country_layout;
    public static final int CountryStateConfig_country_state_use_input_layout = R.styleable.CountryStateConfig_country_state_use_input_layout;
    public static final int CountryStateConfig_country_value = R.styleable.CountryStateConfig_country_value;
    public static final int CountryStateConfig_enable_country_clear = R.styleable.CountryStateConfig_enable_country_clear;
    public static final int CountryStateConfig_enable_country_floating_hint = R.styleable.CountryStateConfig_enable_country_floating_hint;
    public static final int CountryStateConfig_enable_state_clear = R.styleable.CountryStateConfig_enable_state_clear;
    public static final int CountryStateConfig_enable_state_floating_hint = R.styleable.CountryStateConfig_enable_state_floating_hint;
    public static final int CountryStateConfig_show_country = R.styleable.CountryStateConfig_show_country;
    public static final int CountryStateConfig_show_state = R.styleable.CountryStateConfig_show_state;
    public static final int CountryStateConfig_state_code = R.styleable.CountryStateConfig_state_code;
    public static final int CountryStateConfig_state_label = R.styleable.CountryStateConfig_state_label;
    public static final int CountryStateConfig_state_value = R.styleable.CountryStateConfig_state_value;
    public static final int CountryStateConfig_use_state_modal = R.styleable.CountryStateConfig_use_state_modal;
    /**
     * These three indexes, the gravity, type and text colour of the check mark, belong to this
     * array only; using them with another view's array would read the wrong attribute.
     */
    public static final int[] StellarLeftSidedCheckedTextView = R.styleable.StellarLeftSidedCheckedTextView;
    public static final int StellarLeftSidedCheckedTextView_checkMarkGravity = R.styleable.StellarLeftSidedCheckedTextView_checkMarkGravity;
    public static final int StellarLeftSidedCheckedTextView_checkMarkType = R.styleable.StellarLeftSidedCheckedTextView_checkMarkType;
    public static final int StellarLeftSidedCheckedTextView_textColor = R.styleable.StellarLeftSidedCheckedTextView_textColor;
    /**
     * childLayout and toolbarChildLayout are two separate attributes, each with its own index in
     * this array.
     */
    public static final int[] StellarToolbar = R.styleable.StellarToolbar;
    public static final int StellarToolbar_childLayout = R.styleable.StellarToolbar_childLayout;
    public static final int StellarToolbar_toolbarChildLayout = R.styleable.StellarToolbar_toolbarChildLayout;
    public static final int StellarToolbar_toolbarStyle = R.styleable.StellarToolbar_toolbarStyle;
    public static final int StellarToolbar_toolbarTitle = R.styleable.StellarToolbar_toolbarTitle;
    /**
     * These indexes configure the loading placeholder: its type, whether it uses a spinner, the
     * list item layout, count and separator height, the grid column count and the details layout.
     */
    public static final int[] loading_view = R.styleable.loading_view;
    public static final int loading_view_detailsLayout = R.styleable.loading_view_detailsLayout;
    public static final int loading_view_gridColumnCount = R.styleable.loading_view_gridColumnCount;
    public static final int loading_view_listItemCount = R.styleable.loading_view_listItemCount;
    public static final int loading_view_listItemLayout = R.styleable.loading_view_listItemLayout;
    public static final int loading_view_listSeparatorHeight = R.styleable.loading_view_listSeparatorHeight;
    public static final int loading_view_type = R.styleable.loading_view_type;
    public static final int loading_view_useSpinner = R.styleable.loading_view_useSpinner;
    /**
     * These indexes cover the rating view's background drawable, its minimum rating and its total
     * item count.
     */
    public static final int[] rating_view = R.styleable.rating_view;
    public static final int rating_view_background_drawable = R.styleable.rating_view_background_drawable;
    public static final int rating_view_minimum_rating = R.styleable.rating_view_minimum_rating;
    public static final int rating_view_total_item = R.styleable.rating_view_total_item;
}
