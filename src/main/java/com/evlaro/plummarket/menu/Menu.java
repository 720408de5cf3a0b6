/*
 * Gson model of one drawer entry, read from its JSON fields; setProperties then maps the entry's
 * menu_name to a drawer item id and an icon, kept in fields that Gson skips. Callers must call
 * setProperties after parsing and before reading getResId or getImageResource, since both read 0
 * until then.
 */
package com.evlaro.plummarket.menu;

import com.evlaro.plummarket.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One drawer entry of the menu configuration that api/info sends and the splash stores.
 */
public class Menu {
    @SerializedName("menu_name")
    @Expose
    private String menuName;
    @SerializedName("menu_label")
    @Expose
    private String menuLabel;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @Expose
    private boolean visible;
    @Expose
    private Action action;

    /**
     * Transient, so Gson neither reads nor writes these two; they hold only what setProperties
     * derives, and 0 right after parsing.
     */
    private transient int resId;
    private transient int imageResource;

    /**
     * Gives a known entry its drawer item id and icon; any other entry keeps 0 for both and is
     * opened through its action.
     */
    public void setProperties() {
        // Reset first, so a second call, or a name that matches no case, leaves both at 0 rather
        // than the values of an earlier name.
        resId = 0;
        imageResource = 0;
        // A switch on a null String would throw, so a missing menu_name returns here with both
        // values at 0.
        if (menuName == null) {
            return;
        }
        // Matching is exact and case-sensitive: "events" gives nav_events and ic_nav_events, while
        // "Events" matches no case and keeps 0 for both.
        switch (menuName) {
            case "receipts":
                resId = R.id.nav_receipts;
                imageResource = R.drawable.ic_nav_receipts;
                break;
            case "store_locator":
                resId = R.id.nav_store_locator;
                imageResource = R.drawable.ic_nav_store_locator;
                break;
            case "events":
                resId = R.id.nav_events;
                imageResource = R.drawable.ic_nav_events;
                break;
            case "promo_code":
                resId = R.id.nav_promo_code;
                imageResource = R.drawable.ic_nav_promo_code;
                break;
            case "profile":
                resId = R.id.nav_profile;
                imageResource = R.drawable.ic_nav_profile;
                break;
            case "messages":
                resId = R.id.nav_messages;
                imageResource = R.drawable.ic_nav_messages;
                break;
            case "tutorial":
                resId = R.id.nav_tutorial;
                imageResource = R.drawable.ic_nav_tutorial;
                break;
            case "instacart":
                resId = R.id.nav_instacart;
                imageResource = R.drawable.ic_nav_instacart;
                break;
            case "about":
                resId = R.id.nav_about;
                imageResource = R.drawable.ic_nav_about;
                break;
            case "terms_condition":
                resId = R.id.nav_terms_condition;
                imageResource = R.drawable.ic_nav_terms_condition;
                break;
            case "privacy_policy":
                resId = R.id.nav_privacy_policy;
                imageResource = R.drawable.ic_nav_privacy_policy;
                break;
            case "help":
                resId = R.id.nav_help;
                imageResource = R.drawable.ic_nav_help;
                break;
        }
    }

    public String getMenuName() {
        return menuName;
    }

    public String getMenuLabel() {
        return menuLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isVisible() {
        return visible;
    }

    public Action getAction() {
        return action;
    }

    /**
     * 0 means the entry matched no known drawer item.
     */
    public int getResId() {
        return resId;
    }

    public int getImageResource() {
        return imageResource;
    }
}
