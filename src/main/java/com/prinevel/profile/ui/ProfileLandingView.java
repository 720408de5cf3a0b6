package com.prinevel.profile.ui;

import com.prinevel.profile.core.StellarNewProfile;

import app.mvp.refresh.LoadingView;

/**
 * View contract for the landing screen: show a loaded profile, a load error, or a failed Facebook
 * connect.
 */
public interface ProfileLandingView extends LoadingView {
    void showProfile(StellarNewProfile.Model.Profile profile);
    void showError(String error);
    void showConnectFailure(String error);
}
