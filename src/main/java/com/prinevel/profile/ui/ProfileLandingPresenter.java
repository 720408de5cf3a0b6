/*
 * Loads the member profile for a landing view: startLoading asks StellarNewProfile to refresh it,
 * loadData asks for the profile, and both answer through profileListener, which passes the profile
 * to the view. It also forwards a Facebook token to StellarNewProfile and reports a failed
 * connect.
 */
package com.prinevel.profile.ui;

import com.facebook.login.LoginManager;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.profile.core.StellarNewProfile;

import app.mvp.refresh.LoadingPresenter;

public class ProfileLandingPresenter<T extends ProfileLandingView> extends LoadingPresenter<T> {


    /**
     * Nothing in this class sets it to false, so both load paths always run here.
     */
    private boolean refreshEnabled = true;

    private StellarModule.Listener<StellarNewProfile.Model.ConnectStatus> connectListener = new StellarModule.Listener<StellarNewProfile.Model.ConnectStatus>() {
        @Override
        public void success(StellarNewProfile.Model.ConnectStatus model) {
            boolean success = model.getSuccess();
        }

        @Override
        public void failure(String error) {
            // On a rejected connect, the Facebook SDK session is logged out before the error is
            // shown.
            LoginManager.getInstance().logOut();
            getView().showConnectFailure(error);
        }
    };

    @Override
    public void startLoading() {
        if (refreshEnabled) {
            super.startLoading();
            StellarNewProfile.refreshProfile(profileListener);
        }
    }

    @Override
    public void loadData() {
        if (refreshEnabled) {
            StellarNewProfile.getProfile(profileListener);
        }
    }

    private StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {

        @Override public void failure(String error) {
            // The presenter-level error only appears during an active load; both view error calls
            // below run on every failure.
            if (isLoading()) {
                showError(error);
            }
            getView().showError();
            getView().showError(error);
        }

        @Override public void success(StellarNewProfile.Model.Profile profile) {
            showData(profile);
        }
    };

    public void connectToFacebook(String token) {
        StellarNewProfile.connectToFacebook(token, connectListener);
    }

    @Override public void showData(StellarData data) {
        super.showData(data);
        // Assumes the data is a Profile; any other StellarData subtype throws ClassCastException
        // here.
        StellarNewProfile.Model.Profile profile = ((StellarNewProfile.Model.Profile)data);
        getView().showProfile(profile);
        getView().showContent();
    }
}
