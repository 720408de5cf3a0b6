/*
 * Shows the home tab: a greeting by time of day with the user's first name, the default store
 * location, a child list fragment and a pull-to-refresh layout. Profile, preference and challenge
 * requests go out through static library calls and come back to three listener fields, which touch
 * the views only while the fragment is added. The profileLoaded flag ties a forced reload to the
 * swipe spinner: loadProfile(true) clears it and the profile callback sets it again, which stops
 * the spinner. The stored "default_store" string is the state shared by the preferences callback
 * and updateLocationText. A static pendingRefresh flag, set from outside, makes the next onResume
 * force a refresh.
 */
package com.evlaro.plummarket.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.preference.PreferenceChooserDialog;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.preferences.ui.StellarPreferencesActivity;
import com.prinevel.profile.core.StellarNewProfile;

import app.media.ViewUtils;
import app.session.SessionApplication;
import app.sound.DialogUtils;
import app.sound.PrefsHelper;
import stellar.sdk.analytics.AnalyticsManager;

import java.util.Calendar;
import java.util.List;

public class HomeFragment extends Fragment implements AnalyticsManager.ScreenNameProvider {

    /**
     * Static, so every instance shares it and it outlives re-creation of the fragment; onResume
     * reads it and then clears it.
     */
    private static boolean pendingRefresh;
    /**
     * False while a forced profile refresh is in flight; hideRefreshIfDone stops the spinner only
     * once it is true again.
     */
    private boolean profileLoaded = false;
    private TextView nameView;
    private TextView locationView;
    private String firstName;
    /**
     * String lookups in updateGreeting use the application instance, not the host activity.
     */
    private Context appContext = SessionApplication.getInstance();
    /**
     * Stays null when the host does not implement HomeFragmentEventListener, and tab switches from
     * the list are then dropped.
     */
    private HomeFragmentEventListener listener;
    private HomeListFragment listFragment;
    private SwipeRefreshLayout refreshLayout;
    private PrefsHelper preferences;
    /**
     * Created in onViewCreated; the challenges callback skips it while it is null or already
     * showing.
     */
    private PreferenceChooserDialog challengeDialog;
    private StellarChallenges.ChallengesReceivedListener challengesListener = new StellarChallenges.ChallengesReceivedListener() {
        @Override
        public void success(final StellarChallenges.Model.Challenges challenges) {
            // Results that arrive after the fragment is detached are ignored.
            if (isAdded()) {
                for (StellarChallenges.Model.Challenge challenge : (List<StellarChallenges.Model.Challenge>) challenges.getChallenges()) {
                    if (challenge.getResponseType().equals("update_profile")) {
                        // Only the first profile-update challenge is shown in the dialog
                        Gson gson = new Gson();
                        // The dialog takes the challenge as a JSON string, so it is serialized
                        // with Gson first.
                        String serializedChallenge = gson.toJson(challenge);
                        if (challengeDialog != null && !challengeDialog.isShowing()) {
                            challengeDialog.parseChallenge(serializedChallenge);
                            challengeDialog.show();
                        }
                        // The loop ends at the first match whether or not the dialog was shown, so
                        // a dialog already on screen keeps its current challenge.
                        return;
                    }
                }
            }
        }

        @Override
        public void failure(String error) {
            DialogUtils.showToast(SessionApplication.getInstance(), error);
        }
    };
    private StellarPreferences.PreferencesReceivedListener preferencesListener = new StellarPreferences.PreferencesReceivedListener() {
        @Override
        public void success(List<StellarPreferences.Model.Preference> preferences) {
            if (isAdded()) {
                for (StellarPreferences.Model.Preference preference : preferences) {
                    // Only the preferred_store_location preference is used: its first selected
                    // value becomes default_store, and an empty or null selection stores "", which
                    // updateLocationText shows as the default_location text.
                    if ("preferred_store_location".equals(preference.getName())) {
                        List<String> selected = preference.getDomain().getSelected();
                        if (selected != null && selected.size() > 0) {
                            HomeFragment.this.preferences.putString("default_store",
                                    preference.getDomain().getSelected().get(0));
                        } else {
                            HomeFragment.this.preferences.putString("default_store", "");
                        }
                        // Committed before updateLocationText reads the value back from the same
                        // helper.
                        HomeFragment.this.preferences.commit();
                        updateLocationText();
                        return;
                    }
                }
            }
        }

        @Override
        public void failure(String error) {

        }
    };
    private StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {
        @Override
        public void failure(String message) {
            DialogUtils.showSnackbar(getView(), message);
            // A failed load still counts as finished, so the spinner stops instead of spinning
            // forever.
            onProfileLoaded();
        }

        @Override
        public void success(StellarNewProfile.Model.Profile profile) {
            if (isAdded()) {
                firstName = profile.getFirstName();
                updateGreeting();
                updateLocationText();
                // Only the first success after a reset calls onProfileLoaded; later successes
                // leave the flag alone.
                if (!profileLoaded) {
                    onProfileLoaded();
                }
            }

        }
    };

    private void hideRefreshIfDone() {
        if (profileLoaded) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called from both profile callbacks; setting the flag first is what lets hideRefreshIfDone
     * stop the spinner.
     */
    private void onProfileLoaded() {
        profileLoaded = true;
        hideRefreshIfDone();
    }

    /**
     * Needs the view from onCreateView. It also creates the PrefsHelper, which updateLocationText
     * reads, so location updates depend on this having run.
     */
    private void initViews() {
        nameView = getView().findViewById(R.id.text_view_name);

        getView().findViewById(R.id.layout_location_container).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), StellarPreferencesActivity.class);
                // Asks the preferences screen to show the location choice.
                intent.putExtra("key_display_location", true);

                startActivity(intent);
            }
        });

        locationView = getView().findViewById(R.id.text_view_location);

        preferences = new PrefsHelper(getContext());

        updateLocationText();

    }

    private void initSwipeRefresh() {
        refreshLayout = (SwipeRefreshLayout) ViewUtils.findViewOrRoot(getView(), R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProfile(true);
            }
        });
    }

    /**
     * Hours 0 to 11 give the morning text, 12 to 17 the afternoon text and 18 to 23 the evening
     * text; 17:59 is afternoon and 18:00 is evening. The chosen resource is a format string that
     * receives firstName.
     */
    private void updateGreeting() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);

        String greeting;
        if (hour < 12) {
            greeting = appContext.getResources().getString(R.string.good_morning_message);
        } else if (hour >= 12 && hour < 18) {
            greeting = appContext.getResources().getString(R.string.good_afternoon_message);
        } else {
            greeting = appContext.getResources().getString(R.string.good_evening_message);
        }

        greeting = String.format(greeting, firstName);
        // Nothing changes when the text already matches. An empty firstName hides the view with
        // INVISIBLE, so it keeps its layout space.
        if (!greeting.equals(nameView.getText())) {
            if (!TextUtils.isEmpty(firstName)) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText(greeting);
            } else {
                nameView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void refreshPreferences() {
        StellarPreferences.refreshPreferences(preferencesListener);
    }

    public void updateLocationText() {
        // An empty or missing default_store falls back to the default_location string.
        String defaultLocation = preferences.getString("default_store", "");

        if (!TextUtils.isEmpty(defaultLocation)) {
            locationView.setText(defaultLocation);
        } else {
            locationView.setText(getString(R.string.default_location));
        }
    }

    public void setPendingRefresh(boolean refresh) {
        HomeFragment.pendingRefresh = refresh;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // If the host does not implement the interface, the cast fails, the failure is only
            // logged and listener stays null.
            listener = (HomeFragmentEventListener) context;
        } catch (ClassCastException ignored) {
            Log.d(HomeFragment.class.getSimpleName(), "Activity must implement HomeFragmentEventListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);

    }

    @Override
    public void onResume() {

        super.onResume();

        // A forced refresh happens only when pendingRefresh was set; clearing it afterwards makes
        // later resumes use the plain getProfile call.
        loadProfile(pendingRefresh);

        pendingRefresh = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        challengeDialog = new PreferenceChooserDialog(getActivity());

        // The layout must contain the home_list_fragment child; its tab switches are passed on to
        // the host listener.
        listFragment = (HomeListFragment) getChildFragmentManager().findFragmentById(R.id.home_list_fragment);

        listFragment.setTabListener(new HomeListFragment.TabSwitchListener() {
            @Override
            public void switchTab(int index) {
                if (listener != null) {
                    listener.onItemSelected(index);
                }
            }
        });

        initViews();
        initSwipeRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Challenges are refreshed on every visibility change, whether the tab becomes visible or
        // hidden.
        StellarChallenges.refreshAlertChallenges(true, true, challengesListener);

        // The activity check skips calls made before the fragment is attached.
        if (isVisibleToUser && getActivity() != null) {
            loadProfile(true);

            AnalyticsManager.trackScreen(getActivity(), R.string.screen_home_tab);

            updateGreeting();
        } else {
            // A hidden tab refreshes only preferences.
            refreshPreferences();
        }
    }

    /**
     * With false it calls getProfile and leaves profileLoaded as it is. With true it clears the
     * flag, calls refreshProfile, reloads the list carousel and refreshes preferences.
     */
    public void loadProfile(boolean forceRefresh) {
        if (!forceRefresh) {
            StellarNewProfile.getProfile(profileListener);
        } else {
            // Cleared before the request so the callback can set it again and stop the spinner.
            profileLoaded = false;
            StellarNewProfile.refreshProfile(profileListener);

            if (listFragment != null) {
                listFragment.reloadWithCarousel();
            }

            refreshPreferences();
        }
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_home_tab;
    }

    public interface HomeFragmentEventListener {
        void onItemSelected(int position);
    }
}
