/*
 * Hosts a two-page pager of a places list and a map, and drives nearby searches from the device
 * location. On each start the child permission fragment checks permissions. A grant leads to a
 * location-settings check and then to the last known location; if no location is cached, it
 * subscribes for one location update and drops the subscription on the first result. Each location
 * search first moves the map camera, and when the map reports the camera idle, its callback passes
 * the visible radius to the list, which runs the actual search. List results come back here and
 * are mirrored as map markers, while the search-state and hint listeners are told when searching
 * expands or collapses and which hint text applies.
 */
package com.prinevel.locations.ui.places;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.uikit.widget.StellarPagerFragment;

import app.resources4.ArrayRes;
import com.app.resources.StringRes;
import app.media.ViewUtils;
import app.ui.permission.LocationPermissionFragment;

import java.util.List;

public class NearbyPlacesFragment
    extends StellarPagerFragment
    implements
        PlacesListFragment.PlacesListListener, LocationPermissionFragment.LocationPermissionCallback {
  /**
   * Receives one of the three hint strings loaded in onCreate: custom area, location enabled or
   * location disabled.
   */
  public interface HintListener {
    void onHintChanged(String hint);
  }

  /**
   * Page 0 is the list and page 1 the map. The getters scan the child fragment manager rather than
   * reading the fields, so they also find pages that the manager restored without calling getItem.
   */
  public class PlacesPagerAdapter extends FragmentPagerAdapter {
    private PlacesListFragment listFragment;
    private PlacesMapFragment mapFragment;
    private PlacesMapFragment.SelectionListener selectionCallback;

    public PlacesPagerAdapter(FragmentManager fm, PlacesMapFragment.SelectionListener selectListener) {
      super(fm);
      selectionCallback = selectListener;
    }

    @Override
    public int getCount() {
      return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      switch (position) {
        case 0:
          return getContext().getString(StringRes.nearby_places_list_label);
        case 1:
          return getContext().getString(StringRes.nearby_places_map_label);
      }
      // Only reached for positions other than 0 and 1.
      return "Tab Title";
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 0:
          listFragment = new PlacesListFragment();
          listFragment.setListener(NearbyPlacesFragment.this);
          return listFragment;
        case 1:
          mapFragment = new PlacesMapFragment();
          mapFragment.setSelectionListener(selectionCallback);
          return mapFragment;
      }
      return null;
    }

    /**
     * The instanceof check skips the headless LocationPermissionFragment, which shares the same
     * child manager. Returns null while the pager has not yet added a list page.
     */
    public PlacesListFragment getNearbyListFragment() {
      for (Fragment fragment : getChildFragmentManager().getFragments()) {
        if (fragment instanceof PlacesListFragment) {
          return (PlacesListFragment)fragment;
        }
      }

      return null;
    }

    public PlacesMapFragment getMapFragment() {
      for (Fragment fragment : getChildFragmentManager().getFragments()) {
        if (fragment instanceof PlacesMapFragment) {
          return (PlacesMapFragment)fragment;
        }
      }

      return null;
    }
  }

  /**
   * Created in fetchLastLocation and null until then, so removeLocationUpdates and
   * requestLocationUpdates do nothing before the first fetch.
   */
  private FusedLocationProviderClient locationClient;
  /**
   * Built only in checkLocationSettings; fetchLastLocation subscribes to updates only when this is
   * non-null.
   */
  private LocationRequest locationRequest;

  private SearchStateListener listener;

  protected PlacesPagerAdapter pagerAdapter;

  private AlertDialog dialog;
  private LocationPermissionFragment locationSettingsFragment;
  private String customAreaHint;
  private String locationEnabledHint;
  private String locationDisabledHint;
  private HintListener hintListener;
  /**
   * Prevents a second subscription while one update is still awaited; removeLocationUpdates clears
   * it.
   */
  private boolean requestingLocation;

  /**
   * Set when the list delivers a first results page. After that checkLocationSettings returns at
   * once, so a later permission grant does not start another automatic search; nothing here resets
   * it.
   */
  private boolean resultsLoaded;

  /**
   * Runs when the user taps the map's redo-search button: it switches the hint to the custom-area
   * text and searches the list at the camera centre with the radius the map measured.
   */
  private PlacesMapFragment.SelectionListener placeSelectionCallback = new PlacesMapFragment.SelectionListener() {
    @Override
    public void onLocationChosen(final double latitude, final double longitude, final Double radius, final String radiusUnits) {
      if (hintListener != null) {
      hintListener.onHintChanged(customAreaHint);
      }
      searchAt(latitude, longitude, radius, radiusUnits);
    }
  };

  private Location lastLocation;
  /**
   * Handles the first fix after no cached location was found: it stores the fix, centres the map,
   * and once the camera settles runs the list search with the visible radius, then unsubscribes so
   * only this one fix is used.
   */
  private LocationCallback locationCallback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult locationResult) {
      super.onLocationResult(locationResult);

      lastLocation = locationResult.getLastLocation();
      double latitude = locationResult.getLastLocation().getLatitude();
      double longitude = locationResult.getLastLocation().getLongitude();
      pagerAdapter.getMapFragment().searchAt(latitude, longitude, new PlacesMapFragment.SearchCallback() {
        @Override
        public void onSearchResult(Double radius, String radiusUnits) {
          if (listener != null) {
            listener.onSearchExpanded();
          }

          if (hintListener != null) {
          hintListener.onHintChanged(locationEnabledHint);
          }
          pagerAdapter.getNearbyListFragment().searchMapAt((float)latitude, (float)longitude, radius, radiusUnits);
        }
      });

      // Unsubscribe from location updates
      requestingLocation = false;
      removeLocationUpdates();
    }
  };

  /**
   * Dismisses any rationale dialog still on screen before moving on to the settings check.
   */
  @Override
  public void onPermissionGranted() {
    if (dialog != null) {
      dialog.dismiss();
    }

    checkLocationSettings();
  }

  /**
   * The disabled hint and the list error always appear. The rationale dialog only follows when the
   * permission fragment asks for one.
   */
  @Override
  public void onPermissionDenied() {
    if (hintListener != null) {
    hintListener.onHintChanged(locationDisabledHint);
    }
    showLocationUnavailable();
    if (!locationSettingsFragment.shouldShowRationale()) {
      return;
    }

    // Skips the dialog when the host activity is gone, finishing or unusable, or when one is
    // already showing, so repeated denials do not stack dialogs.
    if (getActivity() == null || getActivity().isFinishing() || ViewUtils.isUnusable(getActivity()) || (dialog != null && dialog.isShowing())) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("");
    builder
        .setMessage(locationSettingsFragment.getRationaleMessage())
        .setPositiveButton(StringRes.ok, null);

    // Kept so onPermissionGranted can dismiss it and the check above can see that it is still
    // showing.
    dialog = builder.show();
  }

  /**
   * Removes location updates from the fused location client.
   */
  protected void removeLocationUpdates() {
    if (locationClient != null) {
      locationClient.removeLocationUpdates(locationCallback);
    }
    // Cleared even when no client exists, so a later fetch may subscribe again.
    requestingLocation = false;
  }

  /**
   * Reached from the list's pull-to-refresh. The map replays its last search point with no
   * callback, so only the camera moves from this path, and any callback still waiting for the
   * camera is dropped.
   */
  @Override
  public void onViewModeChanged() {
    if (listener != null) {
      listener.onSearchExpanded();
    }

    pagerAdapter.getMapFragment().searchAtLastLocation();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Check for the integer request code originally supplied to startResolutionForResult().
    switch (requestCode) {
      // Matches the request code passed to startResolutionForResult in checkLocationSettings. A
      // result code other than OK or CANCELED is ignored.
      case 1111:
        switch (resultCode) {
          case Activity.RESULT_OK:
            fetchLastLocation();
            break;
          case Activity.RESULT_CANCELED:
            showLocationUnavailable();
            break;
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    customAreaHint = getString(StringRes.places_search_hint_custom_area_search);
    locationEnabledHint = getString(StringRes.places_search_hint_location_enabled);
    locationDisabledHint = getString(StringRes.places_search_hint_location_disabled);

    // Must run before onStart, which calls into this fragment. Looking it up by tag first reuses
    // the instance restored after recreation.
    ensureLocationSettingsFragment();
  }

  @Override
  public void onPause() {
    super.onPause();

    removeLocationUpdates();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Runs on every start, so returning to the screen repeats the permission check.
    locationSettingsFragment.checkAndRequestPermissions();
  }

  @Override
  public void onStop() {
    super.onStop();
    removeLocationUpdates();
  }

  /**
   * Centres the map on the chosen place; once the camera settles, searchAt resets the list, clears
   * the markers and searches with the radius now visible.
   */
  public void onPlaceSelected(final Place place) {
    double latitude = place.getLatLng().latitude;
    double longitude = place.getLatLng().longitude;
    pagerAdapter.getMapFragment().searchAt(latitude, longitude, new PlacesMapFragment.SearchCallback() {
      @Override
      public void onSearchResult(Double radius, final String radiusUnits) {
        searchAt(latitude, longitude, radius, radiusUnits);
      }
    });
  }

  /**
   * Goes straight to the cached location without the settings check, so resultsLoaded does not
   * block a manual refresh.
   */
  public void refreshLocation() {
    pagerAdapter.getMapFragment().clearMarkers();
    if (locationSettingsFragment.hasPermissions()) {
      if (hintListener != null) {
        hintListener.onHintChanged(locationEnabledHint);
      }
      fetchLastLocation();
    }
    else {
      if (hintListener != null) {
        hintListener.onHintChanged(locationDisabledHint);
      }
      showLocationUnavailable();
    }
  }

  /**
   * Stops the list spinner, sets the presenter's reset flag and shows the location error alert.
   */
  private void showLocationUnavailable() {
    pagerAdapter.getNearbyListFragment().hideLoading();
    pagerAdapter.getNearbyListFragment().setResetPending(true);
    pagerAdapter.getNearbyListFragment().showLocationError();
  }

  /**
   * A first results page replaces every marker, while onPlacesDisplayed below only adds the
   * markers of later pages.
   */
  @Override
  public void onNearbyPlacesUpdated(List<StellarPlaces.Model.Place> places) {
    pagerAdapter.getMapFragment().clearMarkers();
    pagerAdapter.getMapFragment().addMarkers(places);
    resultsLoaded = true;

    if (listener != null) {
      listener.onSearchCollapsed();
    }
  }

  @Override
  public void onPlacesDisplayed(List<StellarPlaces.Model.Place> places) {
    pagerAdapter.getMapFragment().addMarkers(places);
    if (listener != null) {
      listener.onSearchCollapsed();
    }
  }

  /**
   * Coordinates are narrowed to float for the list search; for values between 32 and 64 degrees a
   * float step is about 4e-6 degrees, which is under half a metre.
   */
  public void searchAt(final double latitude, final double longitude, Double radius, String radiusUnits) {
    pagerAdapter.getNearbyListFragment().setResetPending(true);
    pagerAdapter.getMapFragment().clearMarkers();
    if (listener != null) {
      listener.onSearchExpanded();
    }

    pagerAdapter.getNearbyListFragment().searchMapAt((float)latitude, (float)longitude, radius, radiusUnits);
  }

  /**
   * Called when the list shows an error, so stale markers do not outlive the emptied list.
   */
  @Override
  public void onSearchCleared() {
    pagerAdapter.getMapFragment().clearMarkers();
    if (listener != null) {
      listener.onSearchCollapsed();
    }
  }

  /**
   * Builds a request for updates every 10 s, at fastest every 5 s, at balanced power, and asks the
   * settings client whether the device can meet it. Success fetches the location;
   * RESOLUTION_REQUIRED opens the system dialog whose answer arrives in onActivityResult; any
   * other status code is ignored.
   */
  private void checkLocationSettings() {
    if (resultsLoaded) {
      return;
    }

    // Built before the check so the update fallback in fetchLastLocation has a request to use.
    locationRequest = new LocationRequest();
    locationRequest.setInterval(10000);
    locationRequest.setFastestInterval(5000);
    locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
    builder.addLocationRequest(locationRequest);
    builder.setAlwaysShow(true);
    LocationSettingsRequest settingsRequest = builder.build();

    final Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity()).checkLocationSettings(settingsRequest);

    // Listeners registered with an activity are removed when that activity stops, so no callback
    // reaches a stopped screen.
    task.addOnSuccessListener(getActivity(), new OnSuccessListener<LocationSettingsResponse>() {
      @Override
      public void onSuccess(LocationSettingsResponse response) {
        fetchLastLocation();
      }
    });

    task.addOnFailureListener(getActivity(), new OnFailureListener() {
      @Override
      public void onFailure(Exception e) {
        int statusCode = ((ApiException)e).getStatusCode();
        switch (statusCode) {
          case CommonStatusCodes.RESOLUTION_REQUIRED:
            // Location settings are not satisfied, but this can be fixed
            // by showing the user a dialog.
            try {
              // Show the dialog by calling startResolutionForResult(),
              // and check the result in onActivityResult().
              ResolvableApiException rae = (ResolvableApiException)e;
              rae.startResolutionForResult(getActivity(), 1111);
            } catch (IntentSender.SendIntentException sendEx) {
              // Ignore the error.
            }
            break;
        }
      }
    });
  }


  /**
   * Ensures that we have a fragment that handles location permissions.
   */
  private void ensureLocationSettingsFragment() {
    locationSettingsFragment = (LocationPermissionFragment)getChildFragmentManager().findFragmentByTag(LocationPermissionFragment.TAG);
    if (locationSettingsFragment == null) {
      locationSettingsFragment = new LocationPermissionFragment();
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction.add(locationSettingsFragment, LocationPermissionFragment.TAG);
      transaction.commit();
    }

  }

  /**
   * Makes a new client on each call. With a cached location it shows the list spinner, moves the
   * map and runs the list search when the camera settles; with none it subscribes for updates
   * once.
   */
  private void fetchLastLocation() {
    locationClient = LocationServices.getFusedLocationProviderClient(getActivity());
    Task<Location> result = locationClient.getLastLocation();
    result.addOnCompleteListener(new OnCompleteListener<Location>() {
      @Override
      public void onComplete(Task<Location> task) {
        lastLocation = task.getResult();

        if (lastLocation != null) {
          pagerAdapter.getNearbyListFragment().showLoading();
          double latitude = lastLocation.getLatitude();
          double longitude = lastLocation.getLongitude();
          pagerAdapter.getMapFragment().searchAt(latitude, longitude, new PlacesMapFragment.SearchCallback() {
            @Override
            public void onSearchResult(Double radius, String radiusUnits) {
              if (listener != null) {
                listener.onSearchExpanded();
              }

              if (hintListener != null) {
                hintListener.onHintChanged(locationEnabledHint);
              }
              pagerAdapter.getNearbyListFragment().searchMapAt((float)latitude, (float)longitude, radius, radiusUnits);
            }
          });
        }
        else if (!requestingLocation && locationRequest != null) {
          requestingLocation = true;
          requestLocationUpdates();
        }
      }
    });
  }

  protected void requestLocationUpdates() {
    if (locationClient != null) {
      // A null Looper delivers results on the current thread's Looper, here the main thread where
      // the task's completion listener runs.
      locationClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
    }
  }

  @Override
  protected PagerAdapter getPagerAdapter() {
    // Every page lookup in this class goes through the stored adapter; the map page gets its
    // callback from getSelectionCallback, which subclasses can override.
    pagerAdapter = new PlacesPagerAdapter(getChildFragmentManager(), getSelectionCallback());
    return pagerAdapter;
  }

  protected PlacesMapFragment.SelectionListener getSelectionCallback() {
    return placeSelectionCallback;
  }

  @Override
  protected String getPageTitle(int position) {
    // Titles come from a string array, so position must lie within its length.
    String[] placeTabs = getResources().getStringArray(ArrayRes.screen_places_fragment);

    return placeTabs[position];
  }

  public void setListener(SearchStateListener listener) {
    this.listener = listener;
  }

  public void setHintListener(HintListener hintListener) {
    this.hintListener = hintListener;
  }
}
