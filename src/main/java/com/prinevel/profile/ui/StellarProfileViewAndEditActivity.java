/*
 * Hosts a profile edit fragment under an optional toolbar. The intent extra
 * "profile_view_mode_key" decides between the default fragment and one built for that mode. On
 * first creation the fragment is added under TAG; after recreation the one restored by the
 * fragment manager is found by that same tag. Back presses go to the fragment first, and only if
 * it does not consume them does the activity set RESULT_OK and close.
 */
package com.prinevel.profile.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.base.BaseActivity;
import app.resources5.LayoutIds;
import app.kit.resources.Strings;
import app.resources5.ViewIds;
import app.session.NavigationActions.ProfileViewMode;

public class StellarProfileViewAndEditActivity extends BaseActivity {

    public static final String TAG = StellarProfileViewAndEditActivity.class.getSimpleName();

    protected Toolbar toolbar;
    protected ActionBar actionBar;
    protected ProfileViewMode viewMode;
    protected ProfileEditFragment contentFragment;

    protected ProfileEditFragment createDefaultFragment() {
        return ProfileEditFragment.newInstance();
    }

    protected  ProfileEditFragment createFragment(ProfileViewMode mode) {
        return ProfileEditFragment.newInstanceWithMode(mode);
    }

    protected void setupFragment(Bundle savedInstanceState) {
        // An absent extra gives null, which selects the default fragment.
        viewMode = (ProfileViewMode) getIntent().getSerializableExtra("profile_view_mode_key");
        if (savedInstanceState == null) {
            if (viewMode == null) {
                contentFragment = createDefaultFragment();
            } else {
                contentFragment = createFragment(viewMode);
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace is called with TAG so that the lookup after recreation can find this
            // fragment.
            transaction.replace(ViewIds.fragment_container, contentFragment, TAG);
            transaction.commit();
        } else {
            contentFragment = (ProfileEditFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // contentFragment must be non-null here; after recreation it is null if no fragment with
        // TAG was restored.
        boolean handled = contentFragment.handleBackPressed();
        if (!handled) {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_stellar_profile_edit_view);
        toolbar = findViewById(ViewIds.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        // Called after setContentView so that fragment_container exists when the transaction
        // commits.
        setupFragment(savedInstanceState);
    }

    @Override
    public int getScreenNameResId() {
        return Strings.screen_new_profile;
    }

}
