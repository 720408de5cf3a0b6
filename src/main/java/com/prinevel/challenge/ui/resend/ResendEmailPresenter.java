/*
 * Runs a three-step chain when attached to an Activity that implements ResendView: fetch the
 * user's profile, resend the confirmation email to its address, then submit an empty JSON object
 * as the response to the stored challenge. Each listener starts the next step on success. A
 * failure at any step, or a profile with no email, stops the chain and goes to showError, which
 * hides the progress and reports the message. Every view call checks the view for null.
 */
package com.prinevel.challenge.ui.resend;

import android.app.Activity;
import android.text.TextUtils;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.corekit.models.StellarAuthentication;
import com.prinevel.profile.core.StellarNewProfile;

import app.session.StellarSdk;

public class ResendEmailPresenter {

    protected int challengeId;
    protected ResendView view;

    protected StellarNewProfile.ProfileReceivedListener profileListener = new StellarNewProfile.ProfileReceivedListener() {
        @Override
        public void failure(String error) {
            showError(error);
        }

        @Override
        public void success(StellarNewProfile.Model.Profile model) {

            // TextUtils.isEmpty covers both null and "", so either case ends the chain here
            // because there is no address to send to.
            if (TextUtils.isEmpty(model.getEmail())) {
                showError("Cannot resend email!");
            } else {
                StellarSdk.resendEmailConfirmation(model.getEmail(), resendEmailListener);
            }
        }
    };

    protected StellarAuthentication.ResendEmailSuccesslistener resendEmailListener = new StellarAuthentication.ResendEmailSuccesslistener() {
        @Override
        public void success(StellarAuthentication.Model.Message model) {
            // The response body is the literal "{}"; challengeId is the value stored by attach.
            StellarChallenges.submitChallengeResponse(challengeId, "{}", submitResponseListener);
        }

        @Override
        public void failure(String error) {
            showError(error);
        }
    };

    protected StellarChallenges.ChallengeResponseReceivedListener submitResponseListener = new StellarChallenges.ChallengeResponseReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.ChallengeResponse model) {
            if (view != null) {
                view.hideLoading();
                view.showResponse(model);
            }
        }

        @Override
        public void failure(String error) {
            showError(error);
        }
    };


    public interface ResendView {
        void showProgress();
        void hideLoading();
        void showResponseError(String errorMessage);
        void showResponse(StellarChallenges.Model.ChallengeResponse response);
    }

    /**
     * challengeId must not be null, because it is unboxed into an int. If the activity is not a
     * ResendView, the id is still stored, but no request starts and nothing is shown.
     */
    public void attach(Integer challengeId, Activity activity) {
        this.challengeId = challengeId;
        if (activity instanceof ResendView) {
            this.view = (ResendView) activity;
            showLoading();
            StellarNewProfile.getProfile(profileListener);
        }
    }

    protected void showError(String error) {
        if (view != null) {
            view.hideLoading();
            view.showResponseError(error);
        }
    }

    protected void showLoading() {
        if (view != null) {
            view.showProgress();
        }
    }
}
