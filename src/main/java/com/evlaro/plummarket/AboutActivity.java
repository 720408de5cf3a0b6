/*
 * Shows the app's version name and the device's Android release in two text views, and reports
 * screen_about as its screen name.
 */
package com.evlaro.plummarket;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;

/**
 * About screen of the drawer: the app's version and the device's Android version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stellar_activity_about_app);

        setUpToolbar();

        // Starts empty so the label is still filled when the package lookup fails or versionName
        // is null. In that case the version placeholder gets an empty string.
        String version = "";
        try {
            // Flag 0 asks for no extra package data, since only versionName is needed.
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (name != null) {
                version = name;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        TextView appVersion = findViewById(R.id.app_version_text_view);
        // The version string fills the format argument of about_app_version; os_version below does
        // the same with Build.VERSION.RELEASE.
        appVersion.setText(getString(R.string.about_app_version, version));
        TextView osVersion = findViewById(R.id.os_version_text_view);
        osVersion.setText(getString(R.string.about_os_version, Build.VERSION.RELEASE));
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_about;
    }
}
