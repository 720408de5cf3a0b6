/*
 * Plugs this app's ProfileEditFragment into the base view-and-edit activity, building it plainly
 * by default or with a requested view mode stored in its arguments.
 */
package com.evlaro.plummarket.profile;

import app.session.NavigationActions;

import com.prinevel.profile.ui.StellarProfileViewAndEditActivity;

public class ProfileEditActivity extends StellarProfileViewAndEditActivity {

    // ========================================
    // StellarProfileViewAndEditActivity Methods
    // ========================================

    @Override
    protected ProfileEditFragment createDefaultFragment() {
        return ProfileEditFragment.newInstance();
    }

    @Override
    protected ProfileEditFragment createFragment(NavigationActions.ProfileViewMode mode) {
        return ProfileEditFragment.newInstanceWithMode(mode);
    }
}
