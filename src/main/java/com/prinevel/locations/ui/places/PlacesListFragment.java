/*
 * Shows nearby search results as an endless list whose presenter runs the searches. A search
 * starts in searchMapAt, and the presenter answers through showPlaces, which replaces the list, or
 * showMorePlaces, which appends to it; both forward the places to the listener so the parent can
 * mirror them as map markers. On errors the adapter is swapped for an empty one, and showError
 * also tells the listener the search was cleared. Tapping a place serializes it to JSON and opens
 * the details screen with it under the "place" extra.
 */
package com.prinevel.locations.ui.places;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.uikit.widget.DrawableDividerDecoration;
import com.prinevel.uikit.widget.animation.EndlessListFragment;

import app.res2.DrawableRes;
import app.resources4.LayoutRes;
import com.app.resources.StringRes;
import app.session.NavigationActions;
import app.sound.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class PlacesListFragment
    extends EndlessListFragment<NearbyPlacesAdapter, NearbyPlacesView, NearbyPlacesPresenter>
    implements NearbyPlacesAdapter.PlaceClickListener, NearbyPlacesView {
  public static final String TAG = PlacesListFragment.class.getSimpleName();

  /**
   * Implemented by the parent: view-mode changes replay the map search, the two display callbacks
   * add map markers, and a cleared search removes them.
   */
  public interface PlacesListListener {
    void onViewModeChanged();
    void onPlacesDisplayed(List<StellarPlaces.Model.Place> places);
    void onNearbyPlacesUpdated(List<StellarPlaces.Model.Place> places);
    void onSearchCleared();
  }

  /**
   * Created with the first results page and replaced by an empty adapter on either error path.
   */
  private NearbyPlacesAdapter listAdapter;
  private PlacesListListener listener;

  @Override
  protected int getLayoutResId() {
    return LayoutRes.stellar_fragment_list;
  }

  @Override
  public int getScreenNameResId() {
    return StringRes.screen_places_nearby_list;
  }

  @Override
  protected NearbyPlacesPresenter createPresenter() {
    return new NearbyPlacesPresenter();
  }

  /**
   * Runs the base refresh first, then tells the parent so the map returns to its last search
   * point.
   */
  @Override
  public void onRefresh() {
    super.onRefresh();
    if (listener != null) {
      listener.onViewModeChanged();
    }
  }

  @Override
  public void onAttach(Context context) {
    NearbyPlacesFragment parent = (NearbyPlacesFragment)getParentFragment();
    super.onAttach(context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onPlaceClicked(StellarPlaces.Model.Place placeClicked) {
    // The map's marker click serializes places the same way, so the details screen gets the same
    // form from both.
    Gson gson = new Gson();

    String placeSerialized = gson.toJson(placeClicked);

    Intent intent = new Intent(NavigationActions.PlaceActions.placeDetailsAction(getActivity()));
    intent.putExtra("place",placeSerialized);
    startActivity(intent);
  }

  @Override
  public void showPlaces(List<StellarPlaces.Model.Place> places, int offset) {
    // The adapter and its divider are set up only once; later first pages reuse the adapter, so no
    // second divider is added.
    if (listAdapter == null) {
      listAdapter = new NearbyPlacesAdapter(places, this);
      recyclerView.setAdapter(listAdapter);

      recyclerView.addItemDecoration(new DrawableDividerDecoration(getActivity(), DrawableRes.divider_places));
    }
    else {
      listAdapter.clearItems();
      listAdapter.addItems(places);
    }

    // Hands the offset reported by the presenter to the endless-list base.
    setThreshold(offset);
    if (listener != null) {
      listener.onNearbyPlacesUpdated(places);
    }
  }

  @Override
  public void showMorePlaces(List<StellarPlaces.Model.Place> places, int offset) {
    if (listAdapter != null) {
      listAdapter.addItems(places);
    }
    else {
      Log.e(TAG, "ERROR");
    }

    setThreshold(offset);
    if (listener != null) {
      listener.onPlacesDisplayed(places);
    }
  }

  /**
   * Unlike showError, this does not notify the listener, so map markers stay as they were.
   */
  public void showLocationError() {
    listAdapter = new NearbyPlacesAdapter(new ArrayList<StellarPlaces.Model.Place>(), this);
    recyclerView.setAdapter(listAdapter);

    DialogUtils.showAlertWithSound(getActivity(),
        getString(StringRes.location_services_not_available),
        getString(StringRes.unable_to_find_location),
        true);
  }

  @Override
  public void showError(String message) {
    listAdapter = new NearbyPlacesAdapter(new ArrayList<StellarPlaces.Model.Place>(), this);
    recyclerView.setAdapter(listAdapter);

    if (listener != null) {
      listener.onSearchCleared();
    }
  }

  /**
   * Shows the spinner before the presenter starts the request.
   */
  public void searchMapAt(float latitude, float longitude, Double radius, String radiusUnits) {
    showLoading();
    getPresenter().searchWithinDistance(1, latitude, longitude, radius, radiusUnits);
  }

  public void setListener(PlacesListListener listener) {
    this.listener = listener;
  }

  /**
   * Leaves the loading state for the list, as when no search can be made.
   */
  public void hideLoading() {
    showContent();
  }

  public void setResetPending(boolean resetPending) {
    getPresenter().setResetPending(resetPending);
  }
}
