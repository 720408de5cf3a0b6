/*
 * Robolectric tests that drive the main screen of a signed-in member through the app's own code:
 * its five tabs, its navigation drawer, and the screens and dialogs that drawer items, tab rows
 * and home offers open. Each test starts from a backend reset and a fresh sign-in. Shared helpers
 * tap drawer items and pop the intent the activity started, read view text, lay out lists so rows
 * get bound, and build offers from JSON. Screens fill in from backend responses after they start,
 * so most checks poll with TestBackend.await instead of asserting at once.
 */
package com.evlaro.plummarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evlaro.plummarket.event.EventDetailsActivity;
import com.evlaro.plummarket.event.EventListActivity;
import com.evlaro.plummarket.home.HomeFragment;
import com.evlaro.plummarket.home.HomeListFragment;
import com.evlaro.plummarket.home.MemberCardFragment;
import com.evlaro.plummarket.home.orders.HomeOrdersFragment;
import com.evlaro.plummarket.offers.OfferCarouselDetailsActivity;
import com.evlaro.plummarket.orderoptions.OrderFragment;
import com.evlaro.plummarket.preference.PreferenceChooserDialog;
import com.evlaro.plummarket.promocode.PromoCodeActivity;
import com.evlaro.plummarket.tutorial.TutorialActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.prinevel.challenge.ui.challenges.StellarChallengeDetailsActivity;
import com.prinevel.offers.core.StellarOffers;
import com.prinevel.offers.ui.OfferDetailsActivity;
import com.prinevel.preferences.ui.StellarPreferencesActivity;
import com.prinevel.uikit.widget.carousel.StellarCarousel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.session.StellarSdk;

/**
 * The main screen as a signed-in member reaches it: tabs, drawer and the screens its items open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlumMarketApplication.class)
public class MainActivityTest {

    /**
     * The reset must come before the sign-in, so that the credentials are checked against freshly
     * seeded accounts and every test starts from the same member state.
     */
    @Before
    public void setUp() throws Exception {
        TestBackend.reset();
        Screens.signIn("jane@plummarket.test", "plum1234");
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after each test, whether it passed or failed, so the backend's requests
        // are wound down even when an assertion stops a test partway through.
        TestBackend.finishRequests();
    }

    /** Taps a drawer item and returns the intent it started. */
    private static Intent tap(MainActivity main, MenuItem item) {
        // Calls the activity's drawer selection handler directly instead of clicking a menu view.
        // getNextStartedActivity then removes and returns the oldest recorded intent, or null when
        // the item started nothing, so every call consumes at most one intent from the queue.
        main.onNavigationItemSelected(item);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private static Intent tap(MainActivity main, int itemId) {
        // Looks the item up by id in the NavigationView's own menu. The id must be in that menu,
        // or findItem returns null and the tap has no item.
        return tap(main, ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(itemId));
    }

    /**
     * Gathers the titles in menu order, so a test can check that a title is present without
     * depending on its position.
     */
    private static List<String> titles(Menu menu) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }

    /**
     * Expects a TextView with this id under root; a missing view or another view type throws a
     * NullPointerException or a ClassCastException, which fails the test.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Gson reads this JSON leniently, so tests can write unquoted keys and single-quoted values
     * and set only the fields they need. Fields left out keep their defaults.
     */
    private static StellarOffers.Model.Offer offer(String json) {
        return new Gson().fromJson(json, StellarOffers.Model.Offer.class);
    }

    /**
     * Finds the fragment's content_view list and gives it a layout pass with a large size, because
     * without a layout pass findViewHolderForAdapterPosition returns null. Callers call this again
     * on each poll, so the rows they read are bound to the adapter's current data.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.content_view);
        Screens.layOut(list, 4000);
        return list;
    }

    @Test
    public void theHomeTabGreetsTheMemberAndShowsTheStoreTheAlertChallengeAndTheRows() throws Exception {
        // The greeting, the store name and the preference chooser all show up some time after
        // startMain returns, so each one is polled separately.
        MainActivity main = Screens.startMain();
        HomeFragment home = Screens.fragment(main.getSupportFragmentManager(), HomeFragment.class);
        TestBackend.await(() -> text(home.getView(), R.id.text_view_name).endsWith(", Jane"));
        TestBackend.await(() -> "Plum Market Ann Arbor".equals(text(home.getView(), R.id.text_view_location)));
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof PreferenceChooserDialog && ShadowDialog.getLatestDialog().isShowing());

        // The home list is a child of the home tab fragment, so it has to be looked up in the
        // tab's child fragment manager; the activity's fragment manager does not hold it.
        Fragment homeList = home.getChildFragmentManager().findFragmentById(R.id.home_list_fragment);
        // The punch-card and orders rows, then the offers of the home placement.
        TestBackend.await(() -> list(homeList).getAdapter() != null && list(homeList).getAdapter().getItemCount() > 2);
        // The orders container is not in the view tree right after start. The test polls for it
        // before it reads the orders fragment by its tag, and then waits for that fragment's
        // single seeded order row.
        TestBackend.await(() -> main.findViewById(R.id.order_container) != null);
        HomeOrdersFragment orders = (HomeOrdersFragment) main.getSupportFragmentManager().findFragmentByTag("order_fragment");
        TestBackend.await(() -> orders.getView() != null && list(orders).getAdapter().getItemCount() == 1);
        RecyclerView rows = list(homeList);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("header_fragment"));
        // Following the row order given above, adapter positions 0 and 1 hold the punch-card row
        // and the orders row, so position 2 holds the first offer.
        assertEquals("$2 off organic apples", text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.heading));

        // The click goes to the row's image view. It starts the carousel details screen with the
        // offer id, here 1, in the offer id extra.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image_view).performClick();
        Intent details = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(OfferCarouselDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra(OfferDetailsActivity.offerIdExtra, -1));

        // A tap on the store line opens the preferences screen with the key_display_location extra
        // set to true.
        home.getView().findViewById(R.id.layout_location_container).performClick();
        Intent store = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StellarPreferencesActivity.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getBooleanExtra("key_display_location", false));
    }

    @Test
    public void eachHomeOfferTapTakesItsRoute() throws Exception {
        MainActivity main = Screens.startMain();
        // The home list fragment is reached through the home tab's child fragment manager, the
        // same way as in the test above.
        HomeListFragment home = (HomeListFragment) Screens.fragment(main.getSupportFragmentManager(), HomeFragment.class).getChildFragmentManager().findFragmentById(R.id.home_list_fragment);
        ViewPager pager = main.findViewById(R.id.main_viewpager);

        home.onOfferClick(offer("{id: 20, type: 'coupon', internal_url: 'challenge://100'}"));
        Intent challenge = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(StellarChallengeDetailsActivity.class.getName(), challenge.getComponent().getClassName());
        assertEquals(100, challenge.getIntExtra(StellarChallengeDetailsActivity.EXTRA_CHALLENGE_ID, -1));
        home.onOfferClick(offer("{id: 21, type: 'coupon', internal_url: 'reward://50'}"));
        assertEquals(50, Shadows.shadowOf(main).getNextStartedActivity().getIntExtra("REWARD_ID", -1));

        // Offers of type url that name a section switch the pager in place instead of starting an
        // activity. In the tab order checked in the tabs test (Home, Coupons, Barcode, Order,
        // Sale), sale_flyer selects index 4, the Sale tab, and rewards selects index 1, the
        // Coupons tab.
        home.onOfferClick(offer("{id: 22, type: 'url', url: 'sale_flyer'}"));
        assertEquals(4, pager.getCurrentItem());
        home.onOfferClick(offer("{id: 23, type: 'url', url: 'rewards'}"));
        assertEquals(1, pager.getCurrentItem());
        home.onOfferClick(offer("{id: 24, type: 'url', url: 'events'}"));
        assertEquals(EventListActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        home.onOfferClick(offer("{id: 1, type: 'url', url: 'example.org/menu'}"));
        assertEquals("http://example.org/menu", Shadows.shadowOf(main).getNextStartedActivity().getDataString());

        // A url that carries internal_name=catering is opened as the app's catering page in the
        // web view, with the is_zuppler flag set. The started intent is awaited here instead of
        // being popped at once.
        home.onOfferClick(offer("{id: 25, type: 'url', url: 'https://example.org/zuppler?internal_name=catering'}"));
        Intent order = Screens.awaitStarted();
        assertTrue(order.getStringExtra("extra.url").contains("/pages/catering?"));
        assertTrue(order.getBooleanExtra("is_zuppler", false));
    }

    @Test
    public void theBarcodeTabShowsTheCardNumberAndItsBarcode() throws Exception {
        // Tab index 2 is the Barcode tab. The card number and the barcode drawable are both filled
        // in later, so both are polled.
        Fragment card = Screens.tab(2, MemberCardFragment.class);
        TestBackend.await(() -> "40012345678".equals(text(card.getView(), R.id.txtAccountNumber)));
        TestBackend.await(() -> ((ImageView) card.getView().findViewById(R.id.imgBarcode)).getDrawable() != null);
    }

    @Test
    public void theOrderTabOpensTheDefaultStoresOptions() throws Exception {
        // Tab index 3 is the Order tab. Its list holds exactly two options for the default store
        // once the data has loaded.
        Fragment order = Screens.tab(3, OrderFragment.class);
        TestBackend.await(() -> list(order).getAdapter().getItemCount() == 2);

        // The first option starts the in-app web view by its action. The order page URL's last
        // parameter is the current access token, and the order flag is set.
        list(order).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.WebviewActivity", web.getAction());
        assertTrue(web.getStringExtra("extra.url").contains("/pages/zuppler?"));
        assertTrue(web.getStringExtra("extra.url").endsWith("&autologin-secret-key=" + StellarSdk.getAccessToken()));
        assertTrue(web.getBooleanExtra("is_zuppler", false));

        // Registers a handler that resolves the external browser intent for the catering page
        // before the second option is tapped. Only the started intent's Uri is compared, not its
        // other fields.
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(TestBackend.URL + "/pages/catering"));
        Shadows.shadowOf(order.getContext().getPackageManager()).addResolveInfoForIntent(browser, new ResolveInfo());
        list(order).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(browser.getData(), Screens.awaitStarted().getData());
    }

    /**
     * Opens the promo code screen from the drawer, enters the code and submits it. It returns
     * without waiting for any reply, so callers await the resulting dialog themselves.
     */
    private static PromoCodeActivity submitCode(MainActivity main, String code) throws Exception {
        PromoCodeActivity promo = Screens.open(tap(main, R.id.nav_promo_code));
        ((EditText) promo.findViewById(R.id.edit_text_promo_code)).setText(code);
        promo.findViewById(R.id.button_submit).performClick();
        return promo;
    }

    @Test
    public void aPromoCodeAddsItsPoints() throws Exception {
        PromoCodeActivity promo = submitCode(Screens.startMain(), "SPRING100");
        Screens.awaitDialog(dialog -> "100 points have been added to your account.".equals(Screens.message(dialog))).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through the main looper, so the looper has to be
        // idled before isFinishing shows the screen closing.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void anEmptyPromoCodeSendsNothingAndAUsedOneShowsTheRefusal() throws Exception {
        MainActivity main = Screens.startMain();
        // An empty code is checked through its dialogs: none of the dialogs shown so far may be a
        // progress dialog, which the test takes to mean that no request was sent.
        submitCode(main, "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog);
        }

        // The same code is submitted twice. The first time, 50 points are added; the second time,
        // the backend answers with the refusal for a code that was already used.
        submitCode(main, "WELCOME50");
        Screens.awaitDialog(dialog -> "50 points have been added to your account.".equals(Screens.message(dialog)));
        submitCode(main, "WELCOME50");
        Screens.awaitDialog(dialog -> "This code has already been used.".equals(Screens.message(dialog)));
    }

    @Test
    public void theTutorialShowsItsPages() throws Exception {
        TutorialActivity tutorial = Screens.open(tap(Screens.startMain(), R.id.nav_tutorial));
        StellarCarousel carousel = tutorial.findViewById(R.id.tutorial_carousel);
        // The tutorial carousel's pager adapter holds exactly two pages.
        assertEquals(2, carousel.getViewPager().getAdapter().getCount());
    }

    @Test
    public void closingTheTutorialEndsItsAutoScrollTimer() throws Exception {
        Intent intent = tap(Screens.startMain(), R.id.nav_tutorial);
        // java.util.Timer names its threads Timer- followed by a number by default, so counting
        // the live threads with that prefix before and after setup shows that the tutorial started
        // an auto-scroll timer.
        Set<Thread> before = timerThreads();
        ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup();
        assertTrue(before.size() < timerThreads().size());

        // Runs the remaining lifecycle steps. A cancelled Timer's thread ends asynchronously, so
        // the check that follows is polled.
        tutorial.pause().stop().destroy();

        // containsAll passes once every live timer thread already existed before the tutorial
        // opened. Timers started elsewhere before that point therefore do not fail the test.
        TestBackend.await(() -> before.containsAll(timerThreads()));
    }

    /**
     * Thread.getAllStackTraces gives a snapshot of the threads. The isAlive check drops the
     * threads that have ended since that snapshot was taken.
     */
    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && thread.getName().startsWith("Timer-")) timers.add(thread);
        }
        return timers;
    }

    @Test
    public void theEventsListOpensAnEventsDetails() throws Exception {
        EventListActivity events = Screens.open(tap(Screens.startMain(), R.id.nav_events));
        Fragment fragment = events.getSupportFragmentManager().findFragmentById(R.id.event_list_fragment);
        // The event list fills in asynchronously. The test first waits for a bound first row and
        // then for exactly one event name across the rows.
        TestBackend.await(() -> list(fragment).getAdapter() != null && list(fragment).findViewHolderForAdapterPosition(0) != null);
        TestBackend.await(() -> Screens.rowTexts(list(fragment), R.id.name_text_view).size() == 1);
        assertEquals(Arrays.asList("Friday wine tasting"), Screens.rowTexts(list(fragment), R.id.name_text_view));
        View row = list(fragment).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Friday wine tasting", text(row, R.id.name_text_view));
        // The click target is the row's container view. The started intent carries event id 7
        // under the offer id extra key, the same key the carousel details use.
        row.findViewById(R.id.container_view).performClick();

        Intent intent = Shadows.shadowOf(events).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra(OfferDetailsActivity.offerIdExtra, -1));
        EventDetailsActivity details = Screens.open(intent);
        TestBackend.await(() -> "Friday wine tasting".equals(text(details.getWindow().getDecorView(), R.id.heading_text_view)));
        TestBackend.await(() -> text(details.getWindow().getDecorView(), R.id.validity_text_view).startsWith("Valid through "));
        // For this event the validity line is visible, while the link button is INVISIBLE, not
        // GONE, so it still takes up its space in the layout.
        assertEquals(View.VISIBLE, details.findViewById(R.id.validity_text_view).getVisibility());
        assertEquals(View.INVISIBLE, details.findViewById(R.id.url_button).getVisibility());
    }

    @Test
    public void anEventLinkOfAPushOrMessageOpensTheEvent() throws Exception {
        // Opens the details screen through its action string, with event_id 7 in the intent,
        // without going through the list. The awaited validity line shows that the event loaded
        // from that id.
        Activity details = Screens.open(new Intent("com.evlaro.plummarket.EventsListDetail").putExtra("event_id", 7));
        assertTrue(details instanceof EventDetailsActivity);
        TestBackend.await(() -> text(details.getWindow().getDecorView(), R.id.validity_text_view).startsWith("Valid through "));
    }

    @Test
    public void aMenuPageOpensInTheWebView() throws Exception {
        MainActivity main = Screens.startMain();
        // Drawer position 8 is Recipes. Its item id is 0, as the tabs and drawer test shows, so it
        // is tapped by position and not looked up by id.
        WebviewActivity web = Screens.open(tap(main, ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(8)));
        WebView view = web.findViewById(R.id.content_webview);
        assertTrue(Shadows.shadowOf(view).getLastLoadedUrl().endsWith("/pages/recipes"));
        assertEquals("Recipes", web.getSupportActionBar().getTitle().toString());
        // On a plain page, back finishes the screen at once, unlike the order page in the next
        // test.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void anOrderPageAsksBeforeItCloses() throws Exception {
        // The page is opened with is_zuppler set to true. With that flag, back shows a
        // confirmation instead of closing, and the screen finishes only after the positive
        // button's click has run on the main looper.
        Intent intent = new Intent("com.evlaro.plummarket.WebviewActivity").putExtra("extra.url", TestBackend.URL + "/pages/zuppler").putExtra("is_zuppler", true);
        WebviewActivity web = Screens.open(intent);
        web.onBackPressed();
        assertFalse(web.isFinishing());
        Screens.awaitDialog(dialog -> web.getString(R.string.zuppler_cancel_message).equals(Screens.message(dialog))).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAboutScreenShowsTheVersions() throws Exception {
        AboutActivity about = Screens.open(tap(Screens.startMain(), R.id.nav_about));
        // The OS line is built from Build.VERSION.RELEASE, so it matches whatever Android release
        // the test runs under.
        assertEquals("Version PlumMarket 1.0.0", text(about.getWindow().getDecorView(), R.id.app_version_text_view));
        assertEquals("Android " + Build.VERSION.RELEASE, text(about.getWindow().getDecorView(), R.id.os_version_text_view));
    }

    @Test
    public void showsTheTabsTheStoredDrawerAndTheMessagesBadge() throws Exception {
        MainActivity main = Screens.startMain();

        TabLayout tabs = main.findViewById(R.id.main_tablayout);
        // The tabs use custom views, so each title is read from the tab_title TextView inside
        // getCustomView and not from the tab's own text.
        assertEquals(5, tabs.getTabCount());
        String[] expected = {"Home", "Coupons", "Barcode", "Order", "Sale"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title)).getText().toString());
        }

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // The signed-in drawer holds 14 items, one more than the 13 of the drawer built without a
        // stored configuration in the next test. Position 0 is Receipts, position 8 is Recipes
        // with item id 0, and the last position, 13, is Log out.
        assertEquals(14, menu.size());
        assertEquals("Receipts", menu.getItem(0).getTitle().toString());
        assertEquals("Recipes", menu.getItem(8).getTitle().toString());
        assertEquals(0, menu.getItem(8).getItemId());
        assertEquals("Log out", menu.getItem(13).getTitle().toString());

        // The count badge sits in the messages item's action view and starts out GONE.
        TextView badge = menu.findItem(R.id.nav_messages).getActionView().findViewById(R.id.tv_badge_count);
        assertEquals(View.GONE, badge.getVisibility());
        // badge_count is stored as a string. commit writes it at once, and the badge is checked
        // right after that with no looper idle, showing the badge as VISIBLE with the text 3.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("badge_count", "3").commit();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        // Opening the messages item hides the badge again.
        tap(main, R.id.nav_messages);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void withoutAStoredConfigurationTheDrawerIsTheXmlMenu() {
        // Built directly rather than through Screens.startMain. The drawer then holds the 13 items
        // of the XML menu, one fewer than the configured drawer, and still has Log out and Promo
        // Code.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertEquals(13, menu.size());
        assertNotNull(menu.findItem(R.id.nav_logout));
        assertTrue(titles(menu).contains("Promo Code"));
    }

    @Test
    public void everyDrawerItemOpensItsScreen() throws Exception {
        MainActivity main = Screens.startMain();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();

        // Each row pairs a title with the way its intent is identified: a component class for an
        // explicit intent, page plus the content_page_name extra for a content page, or action
        // plus the intent action otherwise. The rows cover positions 0 to 11, in order.
        String[][] expected = {
                {"Receipts", "action com.evlaro.plummarket.OrdersListActivity"},
                {"Store Locator", "com.evlaro.plummarket.place.PlacesActivity"},
                {"Events", "com.evlaro.plummarket.event.EventListActivity"},
                {"Promo Code", "com.evlaro.plummarket.promocode.PromoCodeActivity"},
                {"Profile", "com.evlaro.plummarket.profile.ProfileActivity"},
                {"Messages", "com.prinevel.messages.ui.StellarMessagesActivity"},
                {"Tutorial", "com.evlaro.plummarket.tutorial.TutorialActivity"},
                {"Instacart", "page instacart"},
                {"Recipes", "action com.evlaro.plummarket.WebviewActivity"},
                {"About", "com.evlaro.plummarket.AboutActivity"},
                {"Terms & Conditions", "page terms"},
                {"Privacy Policy", "page privacy_policy"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], menu.getItem(i).getTitle().toString());
            Intent intent = tap(main, menu.getItem(i));
            String target = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.hasExtra("content_page_name") ? "page " + intent.getStringExtra("content_page_name")
                    : "action " + intent.getAction();
            assertEquals(expected[i][1], target);
            // Screens.target must also find a screen for every one of these intents, not only
            // describe it.
            assertNotNull(target, Screens.target(intent));
        }
        // Tapping Recipes again gives a new intent, whose extra.url ends with /pages/recipes.
        assertTrue(tap(main, menu.getItem(8)).getStringExtra("extra.url").endsWith("/pages/recipes"));

        // Position 12 is the contact item. It starts a chooser that wraps an ACTION_SENDTO mail
        // intent with a mailto address. The chooser is read from the application's shadow because
        // the start is recorded there and not on the activity.
        main.onNavigationItemSelected(menu.getItem(12));
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@grocer.example", mail.getDataString());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionOnTheLoginScreen() throws Exception {
        // The token is saved before logout, so it can be checked against the backend once the
        // session has ended.
        String token = StellarSdk.getAccessToken();
        MainActivity main = Screens.startMain();
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout));
        // Log out first asks for confirmation. Only the positive button's click, run by idling the
        // main looper, ends the session and starts the login screen by its action.
        Screens.awaitDialog(dialog -> main.getString(R.string.logout_confirmation_message).equals(Screens.message(dialog))).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TestBackend.await(() -> !StellarSdk.hasValidSession());
        Intent login = Screens.awaitStarted();
        assertEquals("com.evlaro.plummarket.LoginActivity", login.getAction());
        // Polls the profile API with the old token until the answer's status line starts with 401,
        // which shows that the backend no longer accepts that token.
        TestBackend.await(() -> TestBackend.call("GET", "api/profile?access_token=" + token, null).startsWith("401 "));
    }
}
