package com.prinevel.messages.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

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
        Toolbar toolbar = findViewById(ResourceIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(ResourceIds.container_view, new MessagesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
