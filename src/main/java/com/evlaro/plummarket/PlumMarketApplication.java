/*
 * Application class that installs MultiDex on KitKat and older, initializes the SDK at startup
 * only when it is not yet initialized, applies the app theme, and supplies a single
 * UpgradePrompter as the upgrade check. The enabled flag is only stored and returned here.
 */
package com.evlaro.plummarket;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import app.session.ActivityTracker;
import app.session.StellarSdk;
import stellar.sdk.analytics.AnalyticsApplication;
import app.media.ThemePrefs;
import app.upgrade.UpgradePrompter;

public class PlumMarketApplication extends AnalyticsApplication
{
    private boolean enabled = true;
    private ActivityTracker.UpgradeCheck upgradeCheck;

    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
        // Newer platforms load multiple dex files natively, so the install runs only at or below
        // KitKat.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
        {
            MultiDex.install(base);
        }
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public ActivityTracker.UpgradeCheck getUpgradeCallback()
    {
        // Created on the first request and reused on later calls.
        if (this.upgradeCheck == null)
            this.upgradeCheck = new UpgradePrompter();

        return this.upgradeCheck;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if(!StellarSdk.isInitialized())
            this.initSdk(false);

        ThemePrefs.setTheme(this, "AppTheme");
    }
}
