/*
 * Hosts the inbox: sets the layout and toolbar, reports its screen name and puts a
 * MessagesFragment in the container.
 */
package com.prinevel.messages.ui;

import android.os.Bundle;

import app.base.BaseActivity;
import app.resource.ids.LayoutIds;
import app.resource.ids.ResourceIds;
import app.shared.resource.StringIds;

/**
 * The message inbox screen: a toolbar over a MessagesFragment.
 */
public class StellarMessagesActivity extends BaseActivity {

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_messages_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stellar_activity_messages);
        setUpToolbar();
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.container_view, new MessagesFragment())
                    .commit();
        }
    }
}
