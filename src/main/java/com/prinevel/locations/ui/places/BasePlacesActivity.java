/*
 * Connects a place autocomplete widget to a NearbyPlacesFragment: a selected place is passed to
 * the fragment, the fragment's search state sets the searching flag and redraws the options menu,
 * and its hints become the widget's hint. Only onCreateOptionsMenu reads searching, so each change
 * calls invalidateOptionsMenu to rebuild the menu.
 */
package com.prinevel.locations.ui.places;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import app.base.BaseActivity;
import app.core.ui.R;

import java.util.Arrays;

/**
 * Store locator: a place search box over the nearby places list and map. A chosen place moves the
 * search there; the toolbar shows a spinner while a search runs.
 */
public class BasePlacesActivity extends BaseActivity
        implements PlaceSelectionListener, SearchStateListener, NearbyPlacesFragment.HintListener {
    private static final String TAG = BasePlacesActivity.class.getSimpleName();

    /**
     * Protected so that subclasses can reach the list fragment.
     */
    protected NearbyPlacesFragment nearbyPlacesFragment;
    private AutocompleteSupportFragment placeSearchFragment;
    private boolean searching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search widget's SDK must be set up before its fragment is inflated
        if (!Places.isInitialized()) {
            // Initialised only once per process; later instances of the screen reuse that setup.
            Places.initialize(getApplicationContext(), getString(R.string.google_maps_key));
        }
        setContentView(R.layout.stellar_activity_nearby_places);

        setUpToolbar();

        // Both fragments come from the inflated layout, so these lookups would return null if they
        // ran before setContentView.
        placeSearchFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        // Only the id, name and coordinates are requested, so the Place passed to onPlaceSelected
        // carries just these fields.
        placeSearchFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));
        placeSearchFragment.setOnPlaceSelectedListener(this);

        nearbyPlacesFragment = (NearbyPlacesFragment) getSupportFragmentManager().findFragmentById(R.id.nearby_places_fragment);
        nearbyPlacesFragment.setListener(this);
        nearbyPlacesFragment.setHintListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stellar_menu_places, menu);
        menu.findItem(R.id.menu_search_progress).setVisible(searching);
        return true;
    }

    @Override
    public void onPlaceSelected(Place place) {
        nearbyPlacesFragment.onPlaceSelected(place);
    }

    @Override
    public void onError(Status status) {
        // A failed or cancelled search is only logged, and nothing is passed to the list fragment.
        Log.w(TAG, "place search failed: " + status);
    }

    @Override
    public void onSearchExpanded() {
        searching = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchCollapsed() {
        searching = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onHintChanged(String hint) {
        placeSearchFragment.setHint(hint);
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_places;
    }
}
