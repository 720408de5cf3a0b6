/*
 * Checks the two ways the member picks a store and that home follows: the list behind the home
 * label's location area, and the chooser dialog that appears over the main screen. setUp signs in,
 * builds MainActivity and waits until its label shows the starting store, Ann Arbor. The main
 * controller is kept in a field so each test can resume the screen and read the label again. row
 * idles the main looper before asking for a view holder, so pending main-thread work runs first;
 * callers poll it through TestBackend.await.
 */
package com.evlaro.plummarket.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;
import com.evlaro.plummarket.TestPlumMarketApplication;
import com.evlaro.plummarket.tutorial.TutorialActivity;
import com.prinevel.preferences.ui.StellarPreferenceDetailsActivity;
import com.prinevel.preferences.ui.StellarPreferencesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.sound.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class MyStoreTest {
    /**
     * Built in setUp and shared by homeLabel and both tests.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.await(() -> "Plum Market Ann Arbor".equals(homeLabel()));
    }

    private String homeLabel() {
        TextView label = main.get().findViewById(R.id.text_view_location);
        // Returns null while the view is absent, so await can poll before the home layout is in
        // place.
        return label == null ? null : label.getText().toString();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null while that row isn't laid out, which
        // callers wait through.
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theStoreChosenFromTheHomeLabelShowsOnTheHomeScreen() throws Exception {
        main.get().findViewById(R.id.layout_location_container).performClick();
        Intent open = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StellarPreferencesActivity.class.getName(), open.getComponent().getClassName());

        StellarPreferencesActivity preferences = Robolectric.buildActivity(StellarPreferencesActivity.class, open).setup().get();
        RecyclerView list = preferences.findViewById(R.id.content_view);
        TestBackend.await(() -> row(list, 0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).itemView.performClick();
        // The row starts the details screen for a result; the request keeps that intent for
        // receiveResult below.
        ShadowActivity.IntentForResult request = Shadows.shadowOf(preferences).getNextStartedActivityForResult();

        // Position 2 of this domain list is Detroit, the store the later assertions expect.
        StellarPreferenceDetailsActivity details = Robolectric.buildActivity(StellarPreferenceDetailsActivity.class, new Intent(request.intent)).setup().get();
        row(details.findViewById(R.id.domain_recycler_view), 2).itemView.findViewById(R.id.domain_name_text_view).performClick();
        details.findViewById(R.id.preference_submit).performClick();
        // The two screens are built separately, so the test passes the details screen's result
        // intent back to the preferences screen itself.
        Shadows.shadowOf(preferences).receiveResult(request.intent, Activity.RESULT_OK, Shadows.shadowOf(details).getResultIntent());

        assertEquals("Plum Market Detroit", new PrefsHelper(RuntimeEnvironment.getApplication()).getString("default_store", ""));
        TestBackend.await(() -> "Plum Market Detroit".equals(row(list, 0) == null ? null
                : ((TextView) row(list, 0).itemView.findViewById(R.id.preference_name)).getText().toString()));
        assertEquals("[Plum Market Detroit]", Screens.savedStore());

        // Pausing and resuming the main screen is enough for home to show the new label.
        main.pause().resume();
        TestBackend.await(() -> "Plum Market Detroit".equals(homeLabel()));
    }

    @Test
    public void theStoreChosenInTheAlertDialogShowsOnTheHomeScreen() throws Exception {
        // The chooser dialog opens on its own after setUp; the test waits until it is the latest
        // dialog and its list has an adapter.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PreferenceChooserDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.domain_recycler_view)).getAdapter() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Choose your store", ((TextView) dialog.findViewById(R.id.heading_text_view)).getText().toString());
        RecyclerView options = dialog.findViewById(R.id.domain_recycler_view);
        // Position 1 in the chooser is the Bloomfield Hills store, as the saved-store assertion
        // below shows.
        row(options, 1).itemView.findViewById(R.id.preference_store).performClick();
        dialog.findViewById(R.id.preference_save).performClick();

        TestBackend.await(() -> !dialog.isShowing());
        // Saving in the dialog also starts the tutorial screen next.
        assertEquals(TutorialActivity.class.getName(),
                Shadows.shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[Plum Market Bloomfield Hills]", Screens.savedStore());
        TestBackend.await(() -> "Plum Market Bloomfield Hills".equals(homeLabel()));
        assertTrue(dialog instanceof PreferenceChooserDialog);
    }
}
