/*
 * Drives the preference screens end to end. Opening the preference action resolves to
 * StellarPreferencesActivity, and tapping the second row starts StellarPreferenceDetailsActivity
 * for a result. Picking a second choice there returns the chosen list. Handing that result back to
 * the first screen updates its row and saves the choice, which a fresh refreshPreferences
 * confirms. The details screen is built by hand from the captured intent, because Robolectric
 * records started activities rather than launching them.
 */
package com.prinevel.preferences.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.prinevel.preferences.core.StellarPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class StellarPreferencesActivityTest {

    /**
     * Returns the TextView with the given id in the row bound at that adapter position. It gives
     * null while that row is not laid out yet, which lets the polls below wait for rows to appear.
     */
    private static TextView row(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    @Test
    public void severalChoicesOfAPreferenceArePickedOnItsScreenAndSaved() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");

        Intent open = new Intent(NavigationActions.PreferenceActions.preferenceAction(RuntimeEnvironment.getApplication()));
        assertEquals(StellarPreferencesActivity.class.getName(), Screens.target(open));
        StellarPreferencesActivity host = Robolectric.buildActivity(StellarPreferencesActivity.class, open).setup().get();
        RecyclerView list = host.findViewById(R.id.content_view);
        TestBackend.await(() -> row(list, 0, R.id.preference_name) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // Runs the pending main-looper work so the rows are bound with their loaded values before
        // their text is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Favorite departments", row(list, 1, R.id.preference_label).getText().toString());
        assertEquals("Produce", row(list, 1, R.id.preference_name).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(StellarPreferenceDetailsActivity.class.getName(), Screens.target(request.intent));

        StellarPreferenceDetailsActivity details = Robolectric.buildActivity(StellarPreferenceDetailsActivity.class, new Intent(request.intent)).setup().get();
        RecyclerView choices = details.findViewById(R.id.domain_recycler_view);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, choices.getAdapter().getItemCount());
        // The click goes to the choice's name view, not the row. It adds the second choice after
        // the already selected Produce, which gives the two-item list checked below.
        choices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.domain_name_text_view).performClick();
        details.findViewById(R.id.preference_submit).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(details).getResultCode());
        Intent chosen = Shadows.shadowOf(details).getResultIntent();
        assertEquals(Arrays.asList("Produce", "Bakery"), chosen.getStringArrayListExtra("selected_list"));

        // Hands the result back as if the details screen had finished. The row then shows the
        // choices joined by a comma and a space.
        Shadows.shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, chosen);
        TestBackend.await(() -> row(list, 1, R.id.preference_name) != null
                && "Produce, Bakery".equals(row(list, 1, R.id.preference_name).getText().toString()));

        // Java cannot create a generic array, so a raw one-element array holds the list the
        // callback writes. The failure callback ignores errors, so a failed refresh leaves
        // saved[0] null.
        final List<StellarPreferences.Model.Preference>[] saved = new List[1];
        StellarPreferences.refreshPreferences(new StellarPreferences.PreferencesReceivedListener() {
            @Override public void success(List<StellarPreferences.Model.Preference> preferences) { saved[0] = preferences; }
            @Override public void failure(String error) { }
        });
        TestBackend.await(() -> saved[0] != null);
        assertNotNull(saved[0]);
        assertEquals(Arrays.asList("Produce", "Bakery"), saved[0].get(1).getDomain().getSelected());
    }
}
