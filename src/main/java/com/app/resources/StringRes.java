/*
 * Holds the string ids for the nearby places list and map: labels, search hints, screen names and
 * location errors.
 */
package com.app.resources;

import app.R;

/**
 * String resource ids, forwarded to the generated R.
 */
public final class StringRes {
    public static final int location_services_not_available = R.string.location_services_not_available;
    public static final int nearby_places_list_label = R.string.nearby_places_list_label;
    public static final int nearby_places_map_label = R.string.nearby_places_map_label;
    public static final int ok = R.string.ok;
    /**
     * The three search hints differ by case: a custom area search, location turned off, or
     * location turned on. The caller picks one id to show.
     */
    public static final int places_search_hint_custom_area_search = R.string.places_search_hint_custom_area_search;
    public static final int places_search_hint_location_disabled = R.string.places_search_hint_location_disabled;
    public static final int places_search_hint_location_enabled = R.string.places_search_hint_location_enabled;
    public static final int screen_places_map = R.string.screen_places_map;
    public static final int screen_places_nearby_list = R.string.screen_places_nearby_list;
    /**
     * location_services_not_available and unable_to_find_location are separate messages, used with
     * the ok label here.
     */
    public static final int unable_to_find_location = R.string.unable_to_find_location;
}
