/*
 * Hosts the main screen: a five-page pager of tab fragments with custom tab views, a toolbar
 * badge, and a navigation drawer rebuilt from a JSON menu configuration stored in preferences. The
 * pager adapter creates each tab's fragment through the tab enum and records the live instances in
 * static fields, which the public static refresh methods use and onDestroy clears. Drawer clicks
 * are dispatched by item id; configured entries without a fixed id are resolved by matching the
 * item title against the configured labels to open a URL. The unread-message badge follows a
 * "badge_count" string in default shared preferences, watched only between onResume and onPause.
 */
package com.evlaro.plummarket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.session.SessionApplication;
import stellar.sdk.analytics.AnalyticsManager;
import app.session.NavigationActions.LoginActions;
import app.session.NavigationActions.OrdersActions;
import app.session.NavigationActions.WebViewActions;
import app.sound.DialogUtils;
import app.sound.PrefsHelper;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaro.plummarket.common.TypefaceCache;
import com.evlaro.plummarket.coupons.CouponsPagerFragment;
import com.evlaro.plummarket.event.EventListActivity;
import com.evlaro.plummarket.home.HomeFragment;
import com.evlaro.plummarket.home.MemberCardFragment;
import com.evlaro.plummarket.menu.Action;
import com.evlaro.plummarket.menu.Menu;
import com.evlaro.plummarket.orderoptions.OrderFragment;
import com.evlaro.plummarket.place.PlacesActivity;
import com.evlaro.plummarket.profile.ProfileActivity;
import com.evlaro.plummarket.promocode.PromoCodeActivity;
import com.evlaro.plummarket.salesflyers.SalesFlyersFragment;
import com.evlaro.plummarket.tutorial.TutorialActivity;
import com.prinevel.content.ui.StellarContentPageActivity;
import com.prinevel.fcm.TokenRegistrar;
import com.prinevel.messages.ui.StellarMessagesActivity;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.uikit.widget.BadgeView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, AnalyticsManager.ScreenNameProvider, HomeFragment.HomeFragmentEventListener
{


    /**
     * Latest instance of each tab fragment, set by getFragmentInstance or instantiateItem and
     * cleared in onDestroy; each stays null until the pager creates or restores that page, so
     * every use checks for null first.
     */
    private static HomeFragment homeFragment;
    private static CouponsPagerFragment couponsFragment;
    private static OrderFragment orderStoreFragment;
    private static SalesFlyersFragment salesFlyersFragment;
    /**
     * Set through setRefreshOnResume; when true, the next onResume calls refreshFragments once and
     * resets it to false.
     */
    private static boolean refreshOnResume;

    private ImageView logoView;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private MainTab[] tabs;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    /**
     * Created once in the first onResume and reused, so the instance unregistered in onPause is
     * the same one that was registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
    private BadgeView toolbarBadge;
    private TextView badgeCountView;
    /**
     * Parsed drawer configuration from buildNavigationMenu, searched later by findActionByLabel
     * when a drawer item has no fixed id.
     */
    private List<Menu> menuItems;
    /**
     * Application context, set lazily in loadPreferences and onResume; used for intents and for
     * the default shared preferences that hold the badge count.
     */
    private Context appContext;

    /**
     * Receives the server preference list requested in loadPreferences and fills "default_store"
     * from the first selected value of "preferred_store_location" when no store is stored yet,
     * then refreshes the home tab's location text.
     */
    private StellarPreferences.PreferencesReceivedListener preferencesReceivedListener = new StellarPreferences.PreferencesReceivedListener() {
        @Override
        public void success(List<StellarPreferences.Model.Preference> preferences)
        {
            PrefsHelper prefs = new PrefsHelper(SessionApplication.getInstance());
            String store = prefs.getString("default_store", "");
            for (StellarPreferences.Model.Preference preference : preferences)
            {
                // Every check must pass: the stored store is empty, the name matches, and the
                // domain has a non-empty selection; with a selection of two values only the first
                // is stored.
                if (store.isEmpty() && preference.getName().equals("preferred_store_location") && preference.getDomain() != null && preference.getDomain().getSelected() != null && preference.getDomain().getSelected().size() > 0)
                {
                    prefs.putString("default_store", preference.getDomain().getSelected().get(0));
                    prefs.commit();
                    if (homeFragment != null) homeFragment.updateLocationText();

                }
            }
        }

        // Failures are ignored, so the stored default store keeps its previous value.
        @Override
        public void failure(String message)
        {

        }
    };

    /**
     * Declaration order is the pager and tab order, so index 0 is Home, the page the logo click
     * returns to; only Barcode has an icon, and the others leave mIconResId at 0, which
     * createTabView treats as text-only.
     */
    private enum MainTab {
        Home(R.string.main_bottom_home),
        Coupons(R.string.main_bottom_coupons),
        Barcode(R.string.main_bottom_barcode, R.drawable.ic_main_tab_barcode),
        OrderStore(R.string.order_page_title),
        Sale(R.string.main_bottom_sales);

        private int mTitleResId;
        private int mIconResId;

        MainTab(int titleResId) {
            mTitleResId = titleResId;
        }

        MainTab(int titleResId, int iconResId) {
            mTitleResId = titleResId;
            mIconResId = iconResId;
        }

        /**
         * Builds a new fragment on each call and, for every tab except Barcode, stores it in the
         * matching static field so the static refresh methods reach it; the switch covers all five
         * constants, so the final null is never returned.
         */
        private Fragment getFragmentInstance() {
            switch (this) {
                case Coupons:
                    couponsFragment = new CouponsPagerFragment();
                    return couponsFragment;
                case Home:
                    homeFragment = new HomeFragment();
                    return homeFragment;
                case Barcode:
                    return new MemberCardFragment();
                case OrderStore:
                    orderStoreFragment = new OrderFragment();
                    return orderStoreFragment;
                case Sale:
                    salesFlyersFragment = new SalesFlyersFragment();
                    return salesFlyersFragment;
            }
            return null;
        }
    }

    /**
     * Pager adapter over the tab enum that caches one fragment per position, so a repeated getItem
     * for the same position returns the same instance, and keeps the pages that provide screen
     * names by position.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        private MainTab[] tabs;
        private Context context;
        /**
         * Position-to-fragment cache filled only by getItem; entries are never removed here.
         */
        private HashMap<Integer, Fragment> fragments;
        /**
         * Pages implementing ScreenNameProvider, keyed by position and filled by both getItem and
         * instantiateItem.
         */
        private SparseArray<AnalyticsManager.ScreenNameProvider> fragmentRefs = new SparseArray<>();

        public MainPagerAdapter(FragmentManager fm, MainTab[] tabs, Context context) {
            super(fm);
            this.context = context;
            this.tabs = tabs;
            fragments = new HashMap<>();
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment == null) {
                fragment = tabs[position].getFragmentInstance();
                fragments.put(position, fragment);
            }
            if (fragment != null && fragment instanceof AnalyticsManager.ScreenNameProvider) {
                fragmentRefs.put(position, (AnalyticsManager.ScreenNameProvider) fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Restored pages do not pass through getItem, so the static references are taken from
            // whichever fragment the pager returns.
            Object item = super.instantiateItem(container, position);
            if (item instanceof HomeFragment) homeFragment = (HomeFragment) item;
            else if (item instanceof CouponsPagerFragment) couponsFragment = (CouponsPagerFragment) item;
            else if (item instanceof OrderFragment) orderStoreFragment = (OrderFragment) item;
            else if (item instanceof SalesFlyersFragment) salesFlyersFragment = (SalesFlyersFragment) item;
            if (item instanceof AnalyticsManager.ScreenNameProvider) {
                fragmentRefs.put(position, (AnalyticsManager.ScreenNameProvider) item);
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Resolves the title from the tab's string resource; setupWithViewPager reads these
            // titles when it builds the tabs.
            Resources res = context.getResources();
            return res.getString(tabs[position].mTitleResId);
        }

        /**
         * Inflates one tab view: icon-only when the tab has an icon resource, text-only otherwise,
         * with the title text set in both cases. The view is inflated without a parent, so
         * MATCH_PARENT layout params are attached explicitly afterwards.
         */
        public View createTabView(int index) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_main_bottom_tab, null);
            TextView tabTitleTv = view.findViewById(R.id.tab_title);

            if (tabs[index].mIconResId != 0) {
                view.findViewById(R.id.tab_image).setVisibility(View.VISIBLE);
                tabTitleTv.setVisibility(View.GONE);
                ImageView imageView = view.findViewById(R.id.tab_image);
                imageView.setImageResource(tabs[index].mIconResId);
            }
            else {
                view.findViewById(R.id.tab_image).setVisibility(View.GONE);
                tabTitleTv.setVisibility(View.VISIBLE);
            }

            tabTitleTv.setText(tabs[index].mTitleResId);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            tabTitleTv.setTypeface(TypefaceCache.getTypeface(R.font.brandon_printed_one, context));
            return view;
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Lets HomeFragment switch the pager to another tab through its event listener.
        viewPager.setCurrentItem(position);
    }

    @Override
    public AssetManager getAssets() {
        return this.getResources().getAssets();
    }

    /**
     * Reloads the coupon, order and flyer tabs that currently exist and skips any not yet created;
     * the home tab is refreshed separately by refreshHomeFragment.
     */
    public static void refreshFragments() {
        if (couponsFragment != null) couponsFragment.refreshPages(true);
        if (orderStoreFragment != null) orderStoreFragment.loadOptions();
        if (salesFlyersFragment != null) salesFlyersFragment.resetAndRefresh();
    }

    public static void refreshHomeFragment() {
        if (homeFragment != null) homeFragment.loadProfile(true);
    }

    /**
     * Sets appContext before requesting server preferences; the result arrives asynchronously in
     * preferencesReceivedListener.
     */
    private void loadPreferences()
    {
        if (appContext == null) appContext = this.getApplicationContext();
        StellarPreferences.refreshPreferences(preferencesReceivedListener);
    }
    /**
     * Must run after setContentView. The adapter is attached before setupWithViewPager so the tabs
     * are built from it, and custom tab views are applied only after those tabs exist.
     */
    private void setupViews() {
        logoView = (ImageView)findViewById(R.id.image_view_logo);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("");

        viewPager = (ViewPager)findViewById(R.id.main_viewpager);
        tabs = MainTab.values();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), tabs, getApplicationContext());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps all five pages alive once created, so their static
        // references stay attached while the user moves between tabs.
        viewPager.setOffscreenPageLimit(tabs.length);

        AnalyticsManager.trackScreen(this, R.string.screen_home_tab);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        setupDrawer();

        int drawerHorizMargin = getResources().getDimensionPixelOffset(R.dimen.drawer_horizontal_margin);
        int drawerVerticalMargin = getResources().getDimensionPixelOffset(R.dimen.drawer_vertical_margin);
        // Toolbar badge in the top-left corner, offset by the drawer margins; updateBadgeCount
        // shows or hides it.
        toolbarBadge = new BadgeView(this, toolbar);
        toolbarBadge.setBadgeMargin(drawerHorizMargin, drawerVerticalMargin);
        toolbarBadge.setBadgePosition(BadgeView.POSITION_TOP_LEFT);

        tabLayout = (TabLayout) findViewById(R.id.main_tablayout);
        tabLayout.setupWithViewPager(viewPager);

        // The index stays below getTabCount, so getTabAt returns a tab for each position.
        for (int i = 0; i < tabLayout.getTabCount(); i ++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.createTabView(i));
        }

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }});
    }

    private void setupDrawer()
    {
        if (drawerLayout != null)
        {
            drawerLayout.setScrimColor(Color.TRANSPARENT);
            // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
            // state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_drawer_open, R.string.nav_drawer_close);
            drawerLayout.setDrawerListener(toggle);
            toggle.syncState();

            NavigationView view = (NavigationView) findViewById(R.id.nav_view);
            view.setNavigationItemSelectedListener(this);
            view.setItemIconTintList(null);

            // The menu must be rebuilt before the messages item is looked up, because
            // buildNavigationMenu clears and repopulates it and only attaches the badge layout to
            // an entry named "messages".
            buildNavigationMenu();

            // drawer item badges
            MenuItem messages = navigationView.getMenu().findItem(R.id.nav_messages);
            if (messages != null)
            {
                View actionView = messages.getActionView();
                badgeCountView = actionView.findViewById(R.id.tv_badge_count);
                badgeCountView.setTypeface(null, Typeface.BOLD);
            }
        }
    }

    /**
     * Reads the JSON array under "pref_menu_configuration" in the "configuration" preferences,
     * defaulting to "[]". When it parses to a non-empty list, the drawer menu is replaced by its
     * visible entries in order plus a logout item in the footer group; an empty configuration
     * leaves the layout's menu untouched.
     */
    private void buildNavigationMenu()
    {
        PrefsHelper prefs = new PrefsHelper(SessionApplication.getInstance(), "configuration");

        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Menu>>() { }.getType();
        menuItems = gson.fromJson(prefs.getString("pref_menu_configuration", "[]"), type);
        if (menuItems != null && !menuItems.isEmpty()) {
            int groupId = 0;
            int orderId = 0;

            android.view.Menu menu = navigationView.getMenu();
            menu.clear();
            for (Menu menuitem : menuItems) {
                menuitem.setProperties();
                if (menuitem.isVisible()) {
                    MenuItem item = null;
                    // Entries without a positive resource id get id 0, which matches no case in
                    // onNavigationItemSelected, so clicks on them reach the default branch and are
                    // resolved by title.
                    int actionId = menuitem.getResId();
                    if (actionId > 0)
                        item = menu.add(groupId, actionId, orderId, menuitem.getMenuLabel());
                    else
                        item = menu.add(groupId, 0, orderId, menuitem.getMenuLabel());

                    // No image URL means a local icon resource; otherwise Glide loads the remote
                    // image asynchronously and sets it on the captured item once ready.
                    if (TextUtils.isEmpty(menuitem.getImageUrl())) {
                        item.setIcon(menuitem.getImageResource());
                    }
                    else {
                        final MenuItem iconItem = item;
                        Glide.with(this)
                                .load(menuitem.getImageUrl())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                                        iconItem.setIcon(drawable);
                                    }

                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                    }
                                });
                    }
                    // Only the entry named "messages" gets the badge layout that setupDrawer later
                    // reads into badgeCountView.
                    if (menuitem.getMenuName().equals("messages")) {
                        item.setActionView(R.layout.badges_count);
                    }
                    // Counts visible entries only; with three visible entries orderId ends at 3,
                    // and the extra increment below places logout at order 4, after all of them.
                    orderId++;
                }
            }
            orderId++;
            menu.add(R.id.nav_footer, R.id.nav_logout, orderId, getString(R.string.logout))
                    .setIcon(R.drawable.ic_nav_logout);
        }
    }

    /**
     * Case-insensitive match of the clicked title against every configured entry, hidden ones
     * included; the first match wins, and null means no entry matched.
     */
    private Action findActionByLabel(String label) {
        for (Menu menu : menuItems) {
            String menuLabel = menu.getMenuLabel();
            if (menuLabel.equalsIgnoreCase(label)) {
                return menu.getAction();
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Runs before updateBadgeCount because it sets appContext, which updateBadgeCount uses to
        // reach the default shared preferences.
        loadPreferences();
        setupViews();
        TokenRegistrar.registerToken(this);
        updateBadgeCount();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static references so later static refresh calls do nothing and no fragment is
        // held through these fields after the activity is gone; the pending refresh flag is reset
        // too.
        couponsFragment = null;
        homeFragment = null;
        orderStoreFragment = null;
        salesFlyersFragment = null;
        refreshOnResume = false;

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (appContext == null) appContext = this.getApplicationContext();
        // Home is flagged for refresh on every resume, while the other tabs reload only when
        // setRefreshOnResume(true) was called before.
        if (homeFragment != null) homeFragment.setPendingRefresh(true);
        if (refreshOnResume) {
            refreshFragments();
            refreshOnResume = false;
        }

        if (preferenceChangeListener == null) {
            preferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                        @Override
                        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                            if ("badge_count".equals(key))
                                updateBadgeCount();
                        }
                    };
            }

        // Registered here and unregistered in onPause, so badge changes are applied only while the
        // activity is in the foreground; the call below picks up any change made while it was
        // paused.
        PreferenceManager.getDefaultSharedPreferences(appContext).registerOnSharedPreferenceChangeListener(preferenceChangeListener);

        updateBadgeCount();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(appContext).unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
    }

    public static void setRefreshOnResume(boolean isRefresh) {
        refreshOnResume = isRefresh;
    }

    /**
     * Fixed drawer ids open their screens directly, and configured entries without a fixed id are
     * resolved through findActionByLabel. Every branch then closes the drawer, and returning true
     * marks the clicked item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        switch (item.getItemId())
        {
            case R.id.nav_receipts:
                Intent ordersIntent =  new Intent(OrdersActions.ordersListAction(this));
                startActivity(ordersIntent);
                break;

            case R.id.nav_store_locator:
                Intent store = new Intent(appContext, PlacesActivity.class);
                startActivity(store);
                break;

            case R.id.nav_events:
                Intent events = new Intent(appContext, EventListActivity.class);
                startActivity(events);
                break;

            case R.id.nav_promo_code:
                Intent promo = new Intent(appContext, PromoCodeActivity.class);
                startActivity(promo);
                break;

            case R.id.nav_profile:
                Intent profile = new Intent(appContext, ProfileActivity.class);
                startActivity(profile);
                break;

            case R.id.nav_messages:
                PrefsHelper prefs = new PrefsHelper(appContext);
                // The stored count is removed before the messages screen opens.
                prefs.remove("badge_count");
                Intent messages = new Intent(appContext, StellarMessagesActivity.class);
                startActivity(messages);
                break;

            case R.id.nav_tutorial:
                Intent tutorials = new Intent(appContext, TutorialActivity.class);
                startActivity(tutorials);
                break;

            case R.id.nav_instacart:
                StellarContentPageActivity
                        .start(
                                this,
                                getString(R.string.instacart_title),
                                "instacart",
                                R.string.screen_instacart,
                                false,
                                false);

                break;

            case R.id.nav_about:
                Intent about = new Intent(appContext, AboutActivity.class);
                startActivity(about);
                break;

            case R.id.nav_logout:
                // Logout runs only after the user confirms; the cancel button does nothing.
                DialogInterface.OnClickListener posAction = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SessionApplication app = (SessionApplication) getApplication();
                        app.logout(LoginActions.loginAction(MainActivity.this));
                    }
                };

                DialogInterface.OnClickListener negAction = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                };

                DialogUtils.showChoice(this, "",
                        getString(R.string.logout_confirmation_message),
                        getString(R.string.logout),
                        getString(R.string.cancel),
                        posAction, negAction, true);
                break;

            case R.id.nav_terms_condition:
                StellarContentPageActivity
                        .start(
                                this,
                                getString(R.string.nav_terms_condition),
                                "terms",
                                R.string.screen_terms_and_condition,
                                false,
                                false);

                break;

            case R.id.nav_privacy_policy:
                StellarContentPageActivity
                        .start(
                                this,
                                getString(R.string.nav_privacy_policy),
                                "privacy_policy",
                                R.string.screen_privacy_policy,
                                false,
                                false);

                break;

            case R.id.nav_help:
                AnalyticsManager.trackScreen(this, R.string.screen_help);
                Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
                mailIntent.setData(Uri.parse("mailto:support@grocer.example"));
                mailIntent.putExtra(Intent.EXTRA_EMAIL, "support@grocer.example");
                // The chooser is started from the application context rather than the activity,
                // which requires FLAG_ACTIVITY_NEW_TASK on the intent that is started.
                mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intent chooser = Intent.createChooser(mailIntent, getString(R.string.email_chooser_title));
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SessionApplication.getInstance().startActivity(chooser);
                break;

            default:
                // Only configured entries whose action has a non-empty URL open anything; other
                // unmatched clicks just close the drawer.
                Action action = findActionByLabel(item.getTitle().toString());
                if (action != null && !TextUtils.isEmpty(action.getUrl())) {
                    openUrl(item.getTitle().toString(), action.getUrl(), action.isOpenExternally(), action.isZuppler());
                }
                break;
        }

        // closes the navigation drawer or slide out menu after an item is clicked
        if (drawerLayout != null)
            drawerLayout.closeDrawer(Gravity.START);

        return true;
    }

    /**
     * External URLs go to any activity that handles ACTION_VIEW, with a toast when none is
     * installed; all others open in the in-app web view with the URL, page title and a boolean
     * extra that WebviewActivity reads for its back handling.
     */
    private void openUrl(String pageTitle, String url, boolean isExternal, boolean isZuppler) {
        if (isExternal) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<android.content.pm.ResolveInfo> browsersList = getPackageManager()
                    .queryIntentActivities(intent, 0);
            if (browsersList.size() > 0) {
                startActivity(intent);
            }
            else {
                DialogUtils.showToast(this, R.string.error_browser_install);
            }
        }
        else {
            Intent webViewIntent = new Intent(WebViewActions.webViewAction(this));
            webViewIntent.putExtra("extra.url", url);
            webViewIntent.putExtra("extra.title", pageTitle);
            webViewIntent.putExtra("is_zuppler", isZuppler);
            startActivity(webViewIntent);
        }
    }


    /**
     * An empty or absent "badge_count" hides both badges; any other string is shown as-is, e.g.
     * "3" on both. Nothing happens while badgeCountView is null, which is the case when no
     * messages entry was configured.
     */
    public void updateBadgeCount()
    {
        String badgeCount = PreferenceManager.getDefaultSharedPreferences(appContext).getString("badge_count", "");
        if (badgeCount != null && this.badgeCountView != null) {
            if (badgeCount.isEmpty()) {
                this.badgeCountView.setVisibility(View.GONE);
                this.toolbarBadge.hide();
            }
            else {
                this.badgeCountView.setVisibility(View.VISIBLE);
                this.badgeCountView.setText(badgeCount);
                this.toolbarBadge.setText(badgeCount);
                this.toolbarBadge.show();
            }
        }
    }

    @Override
    public int getScreenNameResId() {
        return 0;
    }
}
