/*
 * Tests the store locator with the test member signed in. Each test opens the places screen, runs
 * a search at fixed coordinates through the nearby fragment, and reads the list rows, the details
 * screen and its save button. list, row and openDetails reach into the nearby fragment's child
 * list page and lay the RecyclerView out so rows can be read by position. A saved store is checked
 * in the local default_store preference, on the backend through Screens.savedStore and, in the
 * drawer test, on the home label. The tests expect the member's store to start as Ann Arbor.
 */
package com.evlaro.plummarket.place;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;
import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.locations.ui.places.NearbyPlacesFragment;
import com.prinevel.locations.ui.places.PlacesListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.sound.PrefsHelper;

/**
 * The store locator with no Play services on the host: no fix and no map camera, so the search
 * starts at a given point, as the map's "search this area" does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StoreLocatorTest {
    /**
     * Set in setUp and used for intents, strings and the preference reads.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        app = RuntimeEnvironment.getApplication();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, even one that failed part way through a search or a
        // save.
        TestBackend.finishRequests();
    }

    /** The store locator as the drawer opens it. */
    private PlacesActivity openStoreLocator() throws Exception {
        return Screens.open(new Intent(app, PlacesActivity.class));
    }

    private static NearbyPlacesFragment nearby(PlacesActivity activity) {
        // The nearby fragment is found by its container id in the activity's fragment manager; the
        // cast fails if another fragment sits there.
        return (NearbyPlacesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nearby_places_fragment);
    }

    /** The list page's rows, laid out. */
    private static RecyclerView list(PlacesActivity activity) {
        // The list page is a child of the nearby fragment, so it is looked up in that fragment's
        // child manager.
        PlacesListFragment page = Screens.fragment(nearby(activity).getChildFragmentManager(), PlacesListFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.content_view);
        // A RecyclerView creates row views only during layout, so without this getChildAt and
        // getChildCount would find no rows. Because list is called inside each await, each poll
        // lays out the latest data.
        Screens.layOut(list, 1920);
        return list;
    }

    private static String row(RecyclerView list, int position) {
        // getChildAt takes an index among the laid-out child views, not an adapter position.
        View row = list.getChildAt(position);
        // Name and distance are joined with " | " so one assertEquals checks both, as in a row
        // reading the store name followed by " | 0.0 mi".
        return ((TextView) row.findViewById(R.id.place_primary_text_view)).getText() + " | "
                + ((TextView) row.findViewById(R.id.distance_text_view)).getText();
    }

    private PlacesDetailActivity openDetails(PlacesActivity activity, int position) throws Exception {
        RecyclerView list = list(activity);
        list.getChildAt(position).performClick();
        // The click starts the details screen, read back from the shadow as the next started
        // activity.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PlacesDetailActivity.class.getName(), Screens.target(intent));
        PlacesDetailActivity details = Screens.open(intent);
        // Waiting for the details panel keeps the assertions from reading views that are not yet
        // filled.
        TestBackend.await(() -> details.findViewById(R.id.content_map_details).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void fromTheDrawerAMemberListsTheStoresNearAPointSavesOneAndHomeShowsIt() throws Exception {
        // MainActivity is built directly so its controller can later drive it back to the front.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = Screens.fragment(main.get().getSupportFragmentManager(), HomeFragment.class);
        TextView homeStore = home.getView().findViewById(R.id.text_view_location);
        // Before any change the home label shows the member's current store, Ann Arbor.
        TestBackend.await(() -> "Plum Market Ann Arbor".contentEquals(homeStore.getText()));

        MenuItem storeLocator = ((NavigationView) main.get().findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_store_locator);
        // Selecting the drawer item starts the store locator, whose intent the main screen's
        // shadow hands back.
        main.get().onNavigationItemSelected(storeLocator);
        PlacesActivity activity = Screens.open(Shadows.shadowOf(main.get()).getNextStartedActivity());
        // The search runs at fixed coordinates with a null third argument and miles as the unit.
        nearby(activity).searchAt(42.3389, -83.0525, null, "mi");
        TestBackend.await(() -> list(activity).getChildCount() == 3);
        // Row 0 reads 0.0 mi, so the search point is at the Detroit store itself; three rows come
        // back and the second is 18.7 mi away.
        assertEquals("Plum Market Detroit | 0.0 mi", row(list(activity), 0));
        assertEquals("Plum Market Bloomfield Hills | 18.7 mi", row(list(activity), 1));

        PlacesDetailActivity details = openDetails(activity, 0);
        assertEquals("Plum Market Detroit", ((TextView) details.findViewById(R.id.text_view_place_name)).getText().toString());
        assertEquals("2450 Woodward Ave, Detroit, MI", ((TextView) details.findViewById(R.id.address_text_view)).getText().toString());
        Button save = details.findViewById(R.id.save_button);
        assertEquals("Save as my store", save.getText().toString());

        save.performClick();
        // The save counts as done once the button reads My store and is visible; only then are the
        // preference, the toast and the backend checked.
        TestBackend.await(() -> "My store".contentEquals(save.getText()) && save.getVisibility() == View.VISIBLE);
        assertEquals("Plum Market Detroit", new PrefsHelper(app).getString("default_store", ""));
        assertEquals("Store saved", ShadowToast.getTextOfLatestToast());
        // Screens.savedStore reports the backend's record as a one-item list.
        assertEquals("[Plum Market Detroit]", Screens.savedStore());

        // Back on the main screen, home shows the new store
        main.pause().stop().restart().start().resume();
        // The label is polled because it may change only after the main screen has resumed.
        TestBackend.await(() -> "Plum Market Detroit".contentEquals(homeStore.getText()));
    }

    @Test
    public void herOwnStoreShowsAsHersAndCannotBeSavedAgain() throws Exception {
        PlacesActivity activity = openStoreLocator();
        // Searching at the member's own store puts it in row 0 at 0.0 mi.
        nearby(activity).searchAt(42.2813, -83.7836, null, "mi");
        TestBackend.await(() -> list(activity).getChildCount() == 3);
        assertEquals("Plum Market Ann Arbor | 0.0 mi", row(list(activity), 0));

        PlacesDetailActivity details = openDetails(activity, 0);
        Button save = details.findViewById(R.id.save_button);
        assertEquals("My store", save.getText().toString());
        // The button already reads My store and has no click listener, so the store can't be saved
        // again.
        assertFalse(save.hasOnClickListeners());
    }

    @Test
    public void aStoreTheServerDoesNotOfferIsNotSaved() throws Exception {
        // A place with id 999 is built from JSON and passed as a JSON extra on the PlaceDetails
        // action, so the details screen opens for a store the search never returned.
        StellarPlaces.Model.Place place = new com.google.gson.Gson().fromJson(
                "{\"id\": 999, \"label\": \"Plum Market Closed\", \"latitude\": 42.0, \"longitude\": -83.0}", StellarPlaces.Model.Place.class);
        Intent intent = new Intent(app.getPackageName() + ".PlaceDetails").putExtra("place", new com.google.gson.Gson().toJson(place));
        PlacesDetailActivity details = Screens.open(intent);
        TestBackend.await(() -> details.findViewById(R.id.content_map_details).getVisibility() == View.VISIBLE);
        Button save = details.findViewById(R.id.save_button);

        save.performClick();
        // A toast and a visible button mark the end of the refused save; only that the toast is
        // not the success text is asserted.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null && save.getVisibility() == View.VISIBLE);
        assertNotEquals("Store saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Save as my store", save.getText().toString());
        // Both the local preference and the backend keep Ann Arbor.
        assertEquals("Plum Market Ann Arbor", new PrefsHelper(app).getString("default_store", ""));
        assertEquals("[Plum Market Ann Arbor]", Screens.savedStore());
    }

    @Test
    public void noStoresNearAFarPointShowsAnEmptyList() throws Exception {
        PlacesActivity activity = openStoreLocator();
        // At 0, 0 with 10.0 as the third argument no store comes back, so the list holds a single
        // row: the empty-list view.
        nearby(activity).searchAt(0, 0, 10.0, "mi");
        TestBackend.await(() -> list(activity).getChildCount() == 1);
        assertEquals(app.getString(R.string.empty_list_text),
                ((TextView) list(activity).getChildAt(0).findViewById(R.id.empty_list_text_view)).getText().toString());
    }

    @Test
    public void refusingTheLocationPermissionSaysSoAndAsksForAnAddress() throws Exception {
        PlacesActivity activity = openStoreLocator();
        NearbyPlacesFragment nearby = nearby(activity);
        // The denied fine-location result is handed straight to the helper fragment found by its
        // tag.
        nearby.getChildFragmentManager().findFragmentByTag("LocationPermissionHelper")
                .onRequestPermissionsResult(11111, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.unable_to_find_location), Screens.message(dialog));
        EditText search = activity.findViewById(R.id.places_autocomplete_search_input);
        // Besides the dialog, the search field's hint switches to the text for disabled location.
        assertEquals(app.getString(R.string.places_search_hint_location_disabled), search.getHint().toString());
    }
}
