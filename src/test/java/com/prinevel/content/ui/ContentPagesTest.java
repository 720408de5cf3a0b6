/*
 * Exercises the content screens against a reset backend. A named page and a static file each open
 * in a WebView whose last loaded address is checked, and a page name the backend lacks must show
 * the error view instead. The pages list must start the page activity for the tapped row, and the
 * content notification job must open a page in the browser. Screens are started from action
 * intents built by NavigationActions, and loadedUrl waits until the WebView has loaded an address
 * before returning it.
 */
package com.prinevel.content.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.PersistableBundle;
import android.webkit.WebView;

import com.evlaro.plummarket.Jobs;
import com.evlaro.plummarket.Screens;
import com.evlaro.plummarket.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resource.ids.ResourceIds;
import app.session.NavigationActions;

@RunWith(RobolectricTestRunner.class)
public class ContentPagesTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
    }

    /** The address that the page's WebView loads, once it loads one. */
    private static String loadedUrl(Activity page) throws Exception {
        WebView web = page.findViewById(ResourceIds.content_view);
        // The WebView may load after the activity is open, so the test waits until Robolectric has
        // recorded an address, then reads that same value.
        TestBackend.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void aContentPageShowsThePageOfThatName() throws Exception {
        Intent terms = new Intent(NavigationActions.ContentPageActions.contentPageAction(RuntimeEnvironment.getApplication()));
        terms.putExtra("content_page_name", "terms");
        terms.putExtra("content_page_title", "Terms & Conditions");

        Activity page = Screens.open(terms);

        assertEquals("http://127.0.0.1:18089/pages/terms", loadedUrl(page));
        // The content_page_title extra is expected to become the action bar title.
        assertEquals("Terms & Conditions", ((androidx.appcompat.app.AppCompatActivity) page).getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aPageThatDoesNotExistShowsTheErrorView() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        Intent missing = new Intent(NavigationActions.ContentPageActions.contentPageAction(RuntimeEnvironment.getApplication()));
        missing.putExtra("content_page_name", "999");

        Activity page = Screens.open(missing);

        // The failure shows up after the screen opens, so the error view is waited for, and only
        // then is the WebView checked to be gone.
        TestBackend.await(() -> page.findViewById(ResourceIds.error_view).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, page.findViewById(ResourceIds.content_view).getVisibility());
    }

    @Test
    public void theContentPagesListOpensAPageByName() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        // A plain FragmentActivity hosts the list fragment; commitNow adds it at once, so its
        // views exist before the list is looked up.
        androidx.fragment.app.FragmentActivity host = Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StellarContentPagesFragment()).commitNow();
        androidx.recyclerview.widget.RecyclerView list = host.findViewById(ResourceIds.content_view);
        // The adapter may be null or not yet filled at first, so both are checked; 8 is the row
        // count the reset backend is expected to give.
        TestBackend.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8);
        // Position 1 is the row whose page is named privacy_policy, as asserted below.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = Screens.bind(list, 1);

        row.itemView.performClick();

        Intent started = Screens.awaitStarted();
        assertEquals("privacy_policy", started.getStringExtra("content_page_name"));
        assertEquals("com.prinevel.content.ui.StellarContentPageActivity", Screens.target(started));
    }

    @Test
    public void aStaticFileShowsItsFile() throws Exception {
        Intent file = new Intent(NavigationActions.StaticFileActions.staticFileAction(RuntimeEnvironment.getApplication()));
        file.putExtra("static_file_name", "tutorial_1");

        Activity page = Screens.open(file);

        assertEquals("http://127.0.0.1:18089/files/tutorial_1.png", loadedUrl(page));
    }

    @Test
    public void theContentJobOpensThePageInTheBrowser() throws Exception {
        Screens.signIn("jane@plummarket.test", "plum1234");
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("target_id", 802);
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1:18089/pages/instacart"));
        // Registering a resolver for this exact address lets the package manager find an activity
        // for the browser intent, as a device would.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());

        // The job is run directly with params holding target_id 802, rather than being scheduled
        // and waited for.
        Robolectric.setupService(ContentNotificationJobService.class).onStartJob(Jobs.params(extras));

        assertEquals(browser.getData(), Screens.awaitStarted().getData());
    }
}
