/*
 * Exercises StellarPreferences against the test backend: updatePreferences with one value or a
 * list, addPreference, and refreshPreferences to read the stored state back. The callbacks write
 * into two shared fields. The fetch and await helpers poll the backend until one of those fields
 * is set, so each outcome is checked only after its listener has run. Each test resets the backend
 * and signs in first, so stored choices start from the backend's defaults.
 */
package com.prinevel.preferences.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarPreferencesTest {
    /**
     * A one-element array lets the anonymous listeners write into it. It holds "saved" on success,
     * the error text on failure, and null while a request is pending.
     */
    private final String[] result = new String[1];
    private List<StellarPreferences.Model.Preference> received;

    /**
     * This listener is shared by every save call and only records the outcome. result[0] must
     * therefore be null before a save, or await() returns at once on the old value.
     */
    private final StellarModule.Listener<StellarSuccessResponse> saveListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override public void success(StellarSuccessResponse response) { result[0] = "saved"; }
        @Override public void failure(String error) { result[0] = error; }
    };

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    /**
     * Refreshes all preferences and returns the one whose name matches, or null if none does. Both
     * outputs are cleared first so the poll waits for this refresh. A failed refresh fails the
     * test with the error text as its message.
     */
    private StellarPreferences.Model.Preference fetch(String name) throws Exception {
        received = null;
        result[0] = null;
        StellarPreferences.refreshPreferences(new StellarPreferences.PreferencesReceivedListener() {
            @Override public void success(List<StellarPreferences.Model.Preference> preferences) { received = preferences; }
            @Override public void failure(String error) { result[0] = error; }
        });
        TestBackend.await(() -> received != null || result[0] != null);
        assertTrue(String.valueOf(result[0]), received != null);
        for (StellarPreferences.Model.Preference preference : received) {
            if (preference.getName().equals(name)) return preference;
        }
        return null;
    }

    private void await() throws Exception {
        TestBackend.await(() -> result[0] != null);
    }

    @Test
    public void aChosenStoreReplacesTheSelection() throws Exception {
        StellarPreferences.Model.Preference store = fetch("preferred_store_location");
        assertEquals(Arrays.asList("Plum Market Ann Arbor"), store.getDomain().getSelected());
        assertEquals("Plum Market Detroit", store.getDomain().getListWithDetails().get(2).getLabel());

        StellarPreferences.updatePreferences("preferred_store_location", "Plum Market Detroit", saveListener);
        await();

        assertEquals("saved", result[0]);
        // Fetching again reads the stored state back, so this checks that the save reached the
        // backend and not only the callback.
        assertEquals(Arrays.asList("Plum Market Detroit"), fetch("preferred_store_location").getDomain().getSelected());
    }

    @Test
    public void aMultiSelectPreferenceTakesSeveralValuesAndAnUnboundedOneTakesNewValues() throws Exception {
        StellarPreferences.updatePreferences("favorite_departments", Arrays.asList("Bakery", "Deli"), saveListener);
        await();
        assertEquals(Arrays.asList("Bakery", "Deli"), fetch("favorite_departments").getDomain().getSelected());

        result[0] = null;
        StellarPreferences.addPreference("dietary_needs", "Low sodium", saveListener);
        await();
        StellarPreferences.Model.Preference needs = fetch("dietary_needs");
        assertTrue(needs.isUnbounded() && needs.isMultiSelect());
        assertEquals(Arrays.asList("Low sodium"), needs.getDomain().getUser());
        assertTrue(needs.getDomain().getList().contains("Low sodium"));
    }

    @Test
    public void aValueOutsideTheDomainIsRefusedWithTheServersMessage() throws Exception {
        StellarPreferences.updatePreferences("preferred_store_location", "Plum Market Nowhere", saveListener);
        await();
        // The failure callback gets the server's message as sent. The refetch below shows the
        // selection kept its default.
        assertEquals("Plum Market Nowhere is not a choice of My store.", result[0]);

        assertEquals(Arrays.asList("Plum Market Ann Arbor"), fetch("preferred_store_location").getDomain().getSelected());
    }
}
