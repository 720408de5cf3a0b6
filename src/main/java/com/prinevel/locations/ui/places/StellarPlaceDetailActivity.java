/*
 * Shows one place decoded from the intent's JSON extra and marks it on a map. onCreate decodes the
 * place before asking the map fragment for its map, so the later onMapReady finds the field set. A
 * missing extra leaves place null, which skips both the text setup and the marker.
 */
package com.prinevel.locations.ui.places;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.prinevel.locations.core.StellarPlaces;

import app.base.BaseActivity;
import app.core.ui.R;
import app.media.ViewUtils;

import java.util.Locale;

/**
 * A place's details: label, address, distance, phone and hours, with the place on a map. The place
 * comes as JSON in the "place" extra.
 */
public class StellarPlaceDetailActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Decoded in onCreate and read again in onMapReady. It is null when the extra is absent, since
     * Gson returns null for null input.
     */
    private StellarPlaces.Model.Place place;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stellar_activity_place_detail);

        setUpToolbar();

        place = new Gson().fromJson(getIntent().getStringExtra("place"), StellarPlaces.Model.Place.class);
        if (place != null) {
            getSupportActionBar().setTitle(place.getLabel());
            ViewUtils.setTextOrHide((TextView) findViewById(R.id.text_view_place_name), place.getLabel());
            ViewUtils.setTextOrHide((TextView) findViewById(R.id.address_text_view), place.getAddress());
            ViewUtils.setTextOrHide((TextView) findViewById(R.id.phone_text_view), place.getPhone());
            ViewUtils.setTextOrHide((TextView) findViewById(R.id.operating_hours_text_view), place.getOperatingHours());
            // Locale.US keeps a dot decimal: a distance of 1.26 with unit "mi" reads "1.3 mi".
            // With no unit the view gets null.
            ViewUtils.setTextOrHide((TextView) findViewById(R.id.distance_text_view), place.getDistanceUnit() == null ? null
                    : String.format(Locale.US, "%.1f %s", place.getDistance(), place.getDistanceUnit()));
        }

        // The fragment comes from the layout set above, so findFragmentById must run after
        // setContentView.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        if (place != null) {
            // The camera moves without animation and centers on the marker at zoom level 15.
            LatLng location = new LatLng(place.getLatitude(), place.getLongitude());
            map.addMarker(new MarkerOptions().position(location).title(place.getLabel()));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        }
    }
}
