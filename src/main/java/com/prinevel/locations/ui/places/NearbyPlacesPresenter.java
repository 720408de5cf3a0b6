/*
 * Keeps the last searched point, radius and unit so that later pages and refreshes repeat the same
 * query. A search stores these values and asks for the given page. markLoading, called by the
 * endless base, asks for a further page with the stored values, and startLoading asks for page one
 * again. Every request answers the one placesListener. It uses the base's loading flags and
 * resetPending to choose between replacing the list, appending to it, or taking a paging error or
 * a full error.
 */
package com.prinevel.locations.ui.places;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.uikit.widget.animation.EndlessPresenter;

/**
 * Loads the places near the last searched point page by page: a new search or a refresh replaces
 * the list, later pages are appended.
 */
public class NearbyPlacesPresenter extends EndlessPresenter<NearbyPlacesView> {
    /**
     * Null until the first search; markLoading and startLoading test it to know whether any point
     * has been searched.
     */
    private Float latitude;
    private Float longitude;
    private Integer distance;
    private String distanceUnit;
    private boolean resetPending;

    /**
     * Searches around a point; radius is in radiusUnits, or null for the server's default.
     */
    public void searchWithinDistance(int page, float latitude, float longitude, Double radius, String radiusUnits) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Rounded half up to whole units, then narrowed to int: 2.5 becomes 3 and 2.4 becomes 2. A
        // null radius stays null.
        this.distance = radius != null ? (int) Math.round(radius) : null;
        this.distanceUnit = radiusUnits;
        // The base startLoading is called directly, because this class's override would send a
        // refresh request of its own.
        super.startLoading();
        StellarPlaces.getNearbyPlaces(page, latitude, longitude, distance, distanceUnit, placesListener);
    }

    /**
     * The next results replace the list even when they answer a request for a later page.
     */
    public void setResetPending(boolean resetPending) {
        this.resetPending = resetPending;
    }

    @Override
    public void markLoading(int page) {
        super.markLoading(page);
        // With no searched point there is no query to page through, so only the base's loading
        // state changes.
        if (latitude != null) {
            StellarPlaces.getNearbyPlaces(page, latitude, longitude, distance, distanceUnit, placesListener);
        }
    }

    /**
     * Pull to refresh: the first page at the last point, past the cache. With no point searched
     * yet there is nothing to reload.
     */
    @Override
    public void startLoading() {
        if (latitude == null) {
            getView().stopRefreshing(false);
            return;
        }
        super.startLoading();
        StellarPlaces.refreshNearbyPlaces(1, latitude, longitude, distance, distanceUnit, placesListener);
    }

    @Override
    public void showData(StellarData data) {
        super.showData(data);
        StellarPlaces.Model.Places places = (StellarPlaces.Model.Places) data;
        getView().showPlaces(places.getPlaces(), places.getTotalEntries());
    }

    @Override
    public void onSuccess(StellarData data) {
        super.onSuccess(data);
        StellarPlaces.Model.Places places = (StellarPlaces.Model.Places) data;
        getView().showMorePlaces(places.getPlaces(), places.getTotalEntries());
    }

    /**
     * A failed search clears the list and shows the error view, which retries on a tap.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showError(error);
        handleError(error);
    }

    private final StellarPlaces.PlacesReceivedListener placesListener = new StellarPlaces.PlacesReceivedListener() {
        @Override
        public void success(StellarPlaces.Model.Places places) {
            // The page is appended only while more pages are loading and no reset is pending.
            // Otherwise it replaces the list, and the pending reset is used up.
            if (isLoadingMore() && !resetPending) {
                onSuccess(places);
            } else {
                resetPending = false;
                showData(places);
            }
        }

        @Override
        public void failure(String error) {
            // A failure while paging, with no first-page load running, goes to the base onError.
            // Every other failure runs showError, which clears the list.
            if (isLoadingMore() && !isLoading()) {
                onError(error);
            } else {
                showError(error);
            }
        }
    };
}
