/*
 * Loads a profile and its field metadata through two separate StellarNewProfile requests and
 * passes them to the view only when both have arrived. Every load first clears both values and
 * both failure flags. During loading, a failure clears its own value and reports an error only if
 * the other request has not already failed, so the view receives at most one error per load.
 * Failures that come outside loading go to handleError instead.
 */
package com.prinevel.profile.ui;

import app.mvp.refresh.LoadingPresenter;

import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.profile.core.StellarNewProfile.Model.Datum;
import com.prinevel.profile.core.StellarNewProfile.Model.Profile;
import com.prinevel.profile.core.StellarNewProfile.ProfileMetadataReceivedListener;
import com.prinevel.profile.core.StellarNewProfile.ProfileReceivedListener;

import java.util.List;

public class ProfilePresenter<T extends ProfileDataView> extends LoadingPresenter<T> {
    private Profile profile;
    private List<Datum> metadata;
    /**
     * Each flag records that its request failed in the current load, so the other request's later
     * failure skips showError.
     */
    protected boolean profileFailed;
    protected boolean metadataFailed;
    /**
     * A null profile is ignored, so that load never reaches showProfile.
     */
    public ProfileReceivedListener profileListener = new ProfileReceivedListener() {
        @Override
        public void success(Profile profile) {
            if (profile != null) {
                ProfilePresenter.this.setProfile(profile);
            }
        }

        @Override
        public void failure(String error) {
            if (ProfilePresenter.this.isLoading()) {
                ProfilePresenter.this.onProfileFailure(error);
            } else {
                ProfilePresenter.this.handleError(error);
            }
        }
    };

    // Shows the data only once both the profile and its metadata have arrived.
    private void dispatchIfReady() {
        if (this.profile != null && this.metadata != null) {
            showData(null);
        }
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
        dispatchIfReady();
    }

    /**
     * Unlike startLoading, this asks for metadata through getProfileMetadata, does not call
     * showLoading, and does not call super.startLoading.
     */
    @Override
    public void loadData() {
        this.profile = null;
        this.metadata = null;
        this.profileFailed = false;
        this.metadataFailed = false;
        StellarNewProfile.refreshProfile(this.profileListener);
        StellarNewProfile.getProfileMetadata(this.metadataListener);
    }

    /**
     * Example: the profile fails first, sets profileFailed and shows its error. When the metadata
     * then fails, showError is skipped and only metadataFailed is set.
     */
    public void onMetadataFailure(String error) {
        this.metadata = null;
        if (!this.profileFailed) {
            showError(error);
        }
        this.metadataFailed = true;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        this.profile = null;
        this.metadata = null;
        this.profileFailed = false;
        this.metadataFailed = false;
        // Needs an attached view, since getView() is used directly.
        getView().showLoading();
        StellarNewProfile.refreshProfile(this.profileListener);
        StellarNewProfile.refreshProfileMetadata(this.metadataListener);
    }

    public Profile getProfile() {
        return this.profile;
    }

    public List<Datum> getMetadata() {
        return this.metadata;
    }

    public void setMetadata(List<Datum> metadata) {
        this.metadata = metadata;
        dispatchIfReady();
    }

    public ProfileMetadataReceivedListener metadataListener = new ProfileMetadataReceivedListener() {
        @Override
        public void success(List<Datum> metadata) {
            if (metadata != null) {
                ProfilePresenter.this.setMetadata(metadata);
            }
        }

        @Override
        public void failure(String error) {
            if (ProfilePresenter.this.isLoading()) {
                ProfilePresenter.this.onMetadataFailure(error);
            } else {
                ProfilePresenter.this.handleError(error);
            }
        }
    };

    @Override
    public void showError(String error) {
        super.showError(error);
        getView().showError(error);
    }

    /**
     * Passes no data object to the base class; the view receives the stored profile and metadata
     * instead.
     */
    @Override
    public void showData(StellarData data) {
        super.showData(data);
        getView().showProfile(this.profile, this.metadata);
    }

    /**
     * Mirrors onMetadataFailure: the flag is set after the check, so only the first failure in a
     * load is shown.
     */
    public void onProfileFailure(String error) {
        this.profile = null;
        if (!this.metadataFailed) {
            showError(error);
        }
        this.profileFailed = true;
    }
}
