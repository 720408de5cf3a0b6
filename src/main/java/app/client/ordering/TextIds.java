/*
 * Each field copies the int id of the R.string resource of the same name, so removing or renaming
 * that resource breaks compilation here rather than at run time.
 */
package app.client.ordering;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class TextIds {
    /**
     * Each field is only an id. The text, and any format arguments it takes, live in the string
     * resource it names.
     */
    public static final int base_price_with_weight = R.string.base_price_with_weight;
    public static final int base_price_without_weight = R.string.base_price_without_weight;
    public static final int coupon = R.string.coupon;
    public static final int currency_format = R.string.currency_format;
    public static final int date_format = R.string.date_format;
    public static final int earned = R.string.earned;
    public static final int negative_amount_format = R.string.negative_amount_format;
    /**
     * The negative_ fields are resources of their own, with ids separate from the base_price
     * fields above.
     */
    public static final int negative_base_price_with_weight = R.string.negative_base_price_with_weight;
    public static final int negative_base_price_without_weight = R.string.negative_base_price_without_weight;
    public static final int orders_sort_by = R.string.orders_sort_by;
    public static final int orders_sort_dir = R.string.orders_sort_dir;
    public static final int screen_orders_list = R.string.screen_orders_list;
    public static final int store_register_number = R.string.store_register_number;
    public static final int transaction_id_label = R.string.transaction_id_label;
}
