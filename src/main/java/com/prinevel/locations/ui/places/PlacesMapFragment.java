/*
 * Shows the places map and turns camera moves into search requests. searchAt records a centre and
 * a callback and moves the camera to zoom level 13; at the next camera idle the callback gets the
 * visible radius in metres. If the map is not ready yet, onMapReady replays the stored search or,
 * failing that, the pending zoom. A gesture move reveals the redo-search button, which reports the
 * camera centre and radius to the selection listener. Each marker is keyed to its place, so a
 * marker tap opens the details screen.
 */
package com.prinevel.locations.ui.places;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;
import com.prinevel.locations.core.StellarPlaces;

import app.media.ViewUtils;
import app.resources4.LayoutRes;
import com.app.resources.StringRes;
import app.resources4.ViewIds;
import app.session.NavigationActions;
import stellar.sdk.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.List;

public class PlacesMapFragment
    extends Fragment
    implements OnMapReadyCallback, AnalyticsManager.ScreenNameProvider,
    GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
    View.OnClickListener {
  /**
   * Called at most once per searchAt, at the next camera idle, after which it is dropped.
   */
  public interface SearchCallback {
    public void onSearchResult(Double radius, String radiusUnits);
  }

  public interface SelectionListener {
    void onLocationChosen(double latitude, double longitude, Double radius, String radiusUnits);
  }

  private SelectionListener selectionListener;

  private GoogleMap googleMap;
  /**
   * Updated on each camera idle and null until the first one; the redo button searches at this
   * point.
   */
  private Double cameraLatitude;
  private Double cameraLongitude;
  /**
   * Last requested search centre, kept so onMapReady and searchAtLastLocation can replay it.
   */
  private Double searchLatitude;
  private Double searchLongitude;
  private SearchCallback pendingCallback;
  /**
   * The places of the last zoomToPlaces, which onMapReady zooms to when they came before the map.
   */
  private List<StellarPlaces.Model.Place> pendingPlaces;
  private Button redoSearchButton;
  /**
   * Turns true at the first gesture move and stays true.
   */
  private boolean redoButtonEnabled;

  /**
   * Filled by addMarkers and emptied together with the map in clearMarkers.
   */
  protected HashMap<Marker, StellarPlaces.Model.Place> markerPlaces;

  @Override
  public int getScreenNameResId() {
    return StringRes.screen_places_map;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.markerPlaces = new HashMap<Marker, StellarPlaces.Model.Place>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(LayoutRes.stellar_fragment_map, container, false);

    SupportMapFragment mapFragment =
        (SupportMapFragment) getChildFragmentManager()
            .findFragmentById(ViewIds.map);

    redoSearchButton = (Button)ViewUtils.findViewOrRoot(rootView, ViewIds.redo_search_button);
    redoSearchButton.setOnClickListener(this);

    mapFragment.getMapAsync(this);
    return rootView;
  }

  /**
   * Example: with the far-right corner 2000 m from the camera target, the result is 0.9 × 2000 =
   * 1800 m. Returns null while no map is ready.
   */
  private Double getCurrentRadius() {
    if (googleMap != null) {
      // Distance from the visible corner to the camera target, slightly reduced
      double radius = SphericalUtil.computeDistanceBetween(googleMap.getProjection().getVisibleRegion().farRight, googleMap.getCameraPosition().target);

      return 0.9 * radius;
    }

    return null;
  }

  public void clearMarkers() {
    markerPlaces.clear();

    if (googleMap != null) {
      googleMap.clear();
    }
  }

  /**
   * Without a ready map (no Play services) no markers are drawn.
   */
  public void addMarkers(List<StellarPlaces.Model.Place> places) {
    if (googleMap == null) {
      return;
    }
    // Each drawn marker is keyed to its place so the marker click listener can find it.
    for (StellarPlaces.Model.Place place : places) {
      LatLng location = new LatLng(place.getLatitude(), place.getLongitude());
      Marker marker = googleMap.addMarker(new MarkerOptions().position(location));

      markerPlaces.put(marker, place);
    }
  }

  /**
   * Passes no callback, so only the camera moves and any callback still waiting is cleared.
   */
  public void searchAtLastLocation() {
    if (searchLatitude != null && searchLongitude != null) {
      searchAt(searchLatitude, searchLongitude, null);
    }
  }

  // Implement OnMapReadyCallback.
  @Override
  public void onMapReady(GoogleMap map) {
    googleMap = map;

    // The location layer is switched on only with fine-location permission; enabling it without
    // permission throws a SecurityException.
    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        == PackageManager.PERMISSION_GRANTED) {
      googleMap.setMyLocationEnabled(true);
    }

    googleMap.getUiSettings().setZoomControlsEnabled(true);

    googleMap.setOnCameraIdleListener(this);
    googleMap.setOnCameraMoveStartedListener(this);

    googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        StellarPlaces.Model.Place place = markerPlaces.get(marker);
        Gson gson = new Gson();
        String placeSerialized = gson.toJson(place);
        // Gson writes a null object as "null", so a marker with no place returns false and the
        // map's default marker behaviour applies.
        if(!placeSerialized.equals("null")) {
          Intent intent = new Intent(NavigationActions.PlaceActions.placeDetailsAction(getActivity()));
          intent.putExtra("place", placeSerialized);
          startActivity(intent);
          return true;
        } else {
          return false;
        }
      }
    });

    // If we already have the search values, initiate that search now
    if (searchLatitude != null && searchLongitude != null) {
      searchAt(searchLatitude, searchLongitude, pendingCallback);
    }
    else if (pendingPlaces != null) {
      zoomToPlaces(pendingPlaces);
    }
  }

  /**
   * The places are stored even without a map so onMapReady can zoom later; a null or empty list
   * leaves the camera where it is. The bounds are padded by 150 pixels.
   */
  public void zoomToPlaces(List<StellarPlaces.Model.Place> places) {
    pendingPlaces = places;
    if (googleMap != null && places != null && places.size() > 0) {
      LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

      for (StellarPlaces.Model.Place place : places) {
        boundsBuilder.include(new LatLng(place.getLatitude(), place.getLongitude()));
      }

      CameraUpdate zoom = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150);
      googleMap.animateCamera(zoom);
    }
  }

  @Override
  public void onCameraIdle() {
    // Fires after both gestures and app moves; the radius is reported in metres, as "m".
    cameraLatitude = googleMap.getCameraPosition().target.latitude;
    cameraLongitude = googleMap.getCameraPosition().target.longitude;

    if (pendingCallback != null) {
      pendingCallback.onSearchResult(getCurrentRadius(), "m");
      pendingCallback = null;
    }
  }

  @Override
  public void onCameraMoveStarted(int reason) {
    // 1: camera moved by a gesture, 3: camera moved by an app animation
    if (reason == 1) {
      redoButtonEnabled = true;
    }

    // Once enabled, any move other than an app animation shows the button, and an app animation
    // hides it.
    if (redoButtonEnabled && reason != 3) {
      redoSearchButton.setVisibility(View.VISIBLE);
    }
    else if (reason == 3) {
      redoSearchButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view) {
    // The camera centre becomes the new search point, so a later searchAtLastLocation replays it;
    // without a selection listener the tap does nothing.
    if (view.getId() == ViewIds.redo_search_button) {
      if (selectionListener != null) {
        searchLatitude = cameraLatitude;
        searchLongitude = cameraLongitude;
        selectionListener.onLocationChosen(cameraLatitude, cameraLongitude, getCurrentRadius(), "m");

        redoSearchButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Replaces any earlier pending callback. With no map yet, only the values are stored, and
   * onMapReady replays them.
   */
  public void searchAt(double latitude, double longitude, SearchCallback callback) {
    searchLatitude = latitude;
    searchLongitude = longitude;
    pendingCallback = callback;

    if (googleMap != null) {
      LatLng center = new LatLng(latitude, longitude);
      CameraUpdate centerUpdate = CameraUpdateFactory.newLatLngZoom(center, 13);
      googleMap.moveCamera(centerUpdate);
    }
  }

  public void setSelectionListener(SelectionListener listener) {
    this.selectionListener = listener;
  }
}
