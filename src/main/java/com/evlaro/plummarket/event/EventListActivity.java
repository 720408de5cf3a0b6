/*
 * Screen that shows the events list layout under the shared toolbar, and gives getScreenNameResId
 * the string resource that names this screen.
 */
package com.evlaro.plummarket.event;

import android.os.Bundle;

import com.evlaro.plummarket.R;

import app.base.BaseActivity;

/**
 * Drawer screen that hosts the events list.
 */
public class EventListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);

        setUpToolbar();
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_events_tab;
    }
}
