/*
 * Shows the splash screen while SplashPresenter loads remote info, then routes the user onward.
 * The presenter answers through showTutorialImages and showMenuConfiguration, which may arrive in
 * either order. Each callback stores its result in the "configuration" preferences and sets its
 * own flag, and proceedIfLoaded routes only once both flags are set. onLoadFailed sets both flags
 * at once. Routing chooses MainActivity, the deep-link router or the login screen from the session
 * state and the launch intent.
 */
package com.evlaro.plummarket.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.reflect.TypeToken;
import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DeepLinkRouter;
import com.evlaro.plummarket.login.PlumMarketLogin;

import app.sound.PrefsHelper;
import app.session.ActivityTracker;
import app.session.SessionApplication;
import app.session.StellarSdk;
import stellar.sdk.analytics.AnalyticsManager;
import ui.mvp.MvpActivity;

import java.lang.reflect.Type;
import java.util.List;

public class SplashActivity extends MvpActivity<SplashView, SplashPresenter>
        implements SplashView, AnalyticsManager.ScreenNameProvider {
    private String viewAction = Intent.ACTION_VIEW;

    /**
     * Set by showTutorialImages or onLoadFailed; together with menuLoaded it gates
     * proceedIfLoaded.
     */
    private boolean tutorialLoaded = false;
    private boolean menuLoaded = false;

    /**
     * Called after every callback and acts only on the call that finds both flags true. The
     * fade-out is requested after the next activity has been started, which is when
     * overridePendingTransition takes effect.
     */
    private void proceedIfLoaded() {
        if(menuLoaded && tutorialLoaded) {
            routeFromIntent();
            overridePendingTransition(0, R.anim.stellar_fade_out);
        }
    }

    private void openMainActivity() {
        Intent openMain = new Intent(this, MainActivity.class);

        // finish() only schedules teardown, so startActivity still launches, and the splash leaves
        // the back stack.
        this.finish();
        startActivity(openMain);
        // Clears the flag that onCreate set, now that the splash has handed off.
        ActivityTracker.setUpgradeSkipped(false);
    }

    /**
     * Logged in: a VIEW intent goes to DeepLinkRouter, and MainActivity opens if the router
     * returns false or the intent is not VIEW. Logged out: login opens, carrying the URI only for
     * VIEW intents.
     */
    private void routeFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        if (StellarSdk.ensureSession(getApplicationContext())) {
            if (action != null && action.equals(viewAction)) {
                if(!DeepLinkRouter.getInstance().handleUri(this, data)) {
                    // Cant Deal with it - open the main screen
                    openMainActivity();
                }
            } else {
                openMainActivity();
            }
        } else {
            if (action != null && action.equals(viewAction)) {
                openLoginActivity(data);
            } else {
                openLoginActivity(null);
            }
        }
    }

    private void openLoginActivity(Uri data) {
        Intent openLogin = new Intent(this, PlumMarketLogin.class);
        // The extra is an explicit VIEW intent aimed back at SplashActivity with the same URI, so
        // starting it re-enters this routing. A null URI adds no extra.
        if (data != null)
            openLogin.putExtra("extra_deeplink", new Intent(Intent.ACTION_VIEW, data, this, SplashActivity.class));
        this.finish();
        startActivity(openLogin);
        ActivityTracker.setUpgradeSkipped(false);
    }

    @Override
    public void showTutorialImages(List<String> imagesUrls) {
        // A null list writes nothing, so any earlier stored value stays in place, but the tutorial
        // step still counts as done.
        if(imagesUrls != null) {
            /***
             * The list may contain null elements (images that could not be loaded).
             * The list is transformed to a JsonArray and the "JsonNull" elements are
             * removed from it, so only the useful elements are stored.
             */
            Gson gson = new Gson();
            Type listOfStringsType = new TypeToken<List<String>>() {}.getType();
            JsonElement imagesList = gson.toJsonTree(imagesUrls, listOfStringsType);
            JsonArray images = imagesList.getAsJsonArray();
            // JsonArray.remove(element) drops only the first match, so the loop repeats until none
            // remain: [a, null, b, null] is stored as ["a","b"].
            while (images.contains(JsonNull.INSTANCE)) {
                images.remove(JsonNull.INSTANCE);
            }

            PrefsHelper preferences = new PrefsHelper(SessionApplication.getInstance(),
                    "configuration");
            preferences.putString("tutorial_images", images.toString());
            preferences.commit();
        }
        tutorialLoaded = true;
        proceedIfLoaded();
    }

    @Override
    public void showMenuConfiguration(String menuConfiguration) {
        // Null or empty leaves the stored menu configuration unchanged; the step still counts as
        // loaded.
        if (!TextUtils.isEmpty(menuConfiguration)) {
            PrefsHelper preferences = new PrefsHelper(SessionApplication.getInstance(),
                    "configuration");
            preferences.putString("pref_menu_configuration", menuConfiguration);
            preferences.commit();
        }
        menuLoaded = true;
        proceedIfLoaded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays true until one of the two exits resets it.
        ActivityTracker.setUpgradeSkipped(true);
        // The session check decides which credentials the presenter sends with its request.
        getPresenter().loadInfo(StellarSdk.ensureSession(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen is reapplied on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onLoadFailed() {
        // force proceed
        tutorialLoaded = true;
        // Nothing is written, so the preferences keep values from earlier launches.
        menuLoaded = true;
        proceedIfLoaded();
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * The empty body keeps the user on the splash until routing moves on.
     */
    @Override
    public void onBackPressed() {
        // ignore back press
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_splash;
    }
}
