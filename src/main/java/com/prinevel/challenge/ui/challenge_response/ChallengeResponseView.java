/*
 * Callbacks the presenter drives: a progress display before each request, then an error, a
 * first-time response or a retry response.
 */
package com.prinevel.challenge.ui.challenge_response;

import com.prinevel.challenge.core.StellarChallenges;

import ui.mvp.MvpView;

public interface ChallengeResponseView extends MvpView {
    void showProgressDialog();

    void showError(String reason);

    void onResponseReceived(boolean isRespondable, StellarChallenges.Model.ChallengeResponse response);

    void onRetryResponseReceived(boolean isRespondable, StellarChallenges.Model.RetryChallengeResponse response);
}
