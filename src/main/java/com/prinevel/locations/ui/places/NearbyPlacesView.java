package com.prinevel.locations.ui.places;

import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

/**
 * The nearby places list as its presenter sees it; totalEntries is the server total.
 */
public interface NearbyPlacesView extends EndlessView {
    /**
     * showPlaces replaces the list; showMorePlaces adds a later page.
     */
    void showPlaces(List<StellarPlaces.Model.Place> places, int totalEntries);

    void showMorePlaces(List<StellarPlaces.Model.Place> places, int totalEntries);

    void showError(String message);
}
