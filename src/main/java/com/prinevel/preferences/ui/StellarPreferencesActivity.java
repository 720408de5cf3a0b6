package com.prinevel.preferences.ui;

import android.os.Bundle;

import app.base.BaseActivity;
import app.resource.ids3.LayoutIds;
import app.resource.ids3.ResourceIds;

/**
 * Hosts the preferences list; its layout names the fragment, so the app can supply its own.
 */
public class StellarPreferencesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No fragment transaction is made here. The layout declares the list fragment, which is
        // created during setContentView.
        setContentView(LayoutIds.stellar_activity_preferences_list);
        setUpToolbar();
    }
}
