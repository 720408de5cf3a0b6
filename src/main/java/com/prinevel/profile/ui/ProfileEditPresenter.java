/*
 * Sends avatar and profile updates through StellarNewProfile and reports each outcome to the view,
 * holding the failure text in errorMessage only until the view has been told.
 */
package com.prinevel.profile.ui;

import com.prinevel.profile.core.StellarNewProfile;

import app.upload.FilePart;

import java.util.Map;

public class ProfileEditPresenter<T extends ProfileEditView> extends ProfilePresenter<T> {

    /**
     * Written by a failure callback just before the matching result handler reads it, then reset
     * to "" after every report, so one failure's text never reaches a later report.
     */
    protected String errorMessage;
    private StellarNewProfile.UpdateAvatarSuccessListener avatarListener = new StellarNewProfile.UpdateAvatarSuccessListener() {

        @Override public void success(StellarNewProfile.Model.Success success) {
            onAvatarUpdateResult(true);
        }

        @Override public void failure(String error) {
            errorMessage = error;
            onAvatarUpdateResult(false);
        }
    };
    private StellarNewProfile.UpdateProfileSuccessListener updateProfileListener = new StellarNewProfile.UpdateProfileSuccessListener() {
        @Override public void success(StellarNewProfile.Model.MemberAttributes memberAttributes) {
            onProfileUpdateResult(true);
        }

        @Override public void failure(String error) {
            errorMessage = error;
            onProfileUpdateResult(false);
        }
    };

    private void onProfileUpdateResult(boolean success) {
        if (success) {
            getView().onProfileUpdated();
        } else {
            getView().onProfileUpdateFailed(errorMessage);
        }
        errorMessage = "";
    }

    private void onAvatarUpdateResult(boolean success) {
        if (success) {
            getView().onAvatarUpdated();
        } else {
            getView().onAvatarUpdateFailed(errorMessage);
        }
        errorMessage = "";
    }

    public void updateAvatar(FilePart part) {
        // The upload is sent as a form part named "avatar".
        StellarNewProfile.updateAvatar(part.toFormPart("avatar"), avatarListener);
    }

    public void updateProfile(Map<String, String> parameters) {
        StellarNewProfile.updateProfile(parameters, updateProfileListener);
    }
}
