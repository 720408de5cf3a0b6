/*
 * Challenge response screen that can open in alert mode, set by the show_as_alert intent extra,
 * which defaults to false. In alert mode the toolbar's up button is hidden and disabled, and back
 * presses are ignored.
 */
package com.prinevel.challenge.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity;
import app.res2.LayoutRes;
import app.res2.ViewIds;

public class ChallengeResponseActivity extends BaseActivity {

    private boolean showAsAlert;
    private Toolbar toolbar;

    protected int getLayout() {
        return LayoutRes.stellar_activity_challenge_response;
    }


    // Shown as an alert, the screen cannot be left with the back button.
    @Override
    public void onBackPressed() {
        if(!this.showAsAlert) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayout());
        // Read before the action bar is configured, because both toolbar flags depend on it.
        this.showAsAlert = getIntent().getBooleanExtra("show_as_alert", false);
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(!this.showAsAlert);
        this.getSupportActionBar().setHomeButtonEnabled(!this.showAsAlert);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
