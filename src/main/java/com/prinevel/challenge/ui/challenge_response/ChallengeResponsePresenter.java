/*
 * Turns answers from the fragment into StellarChallenges submit or retry calls and passes the
 * results back to the view. The constructor used fixes isRetry: the one that takes a responseId
 * sends every answer as a retry of that response, and the other sends a new submission. Each
 * submit method first shows the progress dialog. On success the view receives the response, and
 * then the challenge type is broadcast after delayMillis. On failure the view's showError is
 * called.
 */
package com.prinevel.challenge.ui.challenge_response;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.prinevel.challenge.core.StellarChallenges;

import app.media.BroadcastSender;
import app.upload.FilePart;
import ui.mvp.BasePresenter;

import java.util.List;

/**
 * To be used with the {@link ChallengeResponseFragment}.
 */
public class ChallengeResponsePresenter<T extends ChallengeResponseView>
        extends BasePresenter<T> {

    /**
     * Set through setChallengeType and read only when a success callback fires, so it must be set
     * before the first answer is submitted.
     */
    private String challengeType;

    private int challengeId = -1;
    private int responseId = -1;
    private boolean isRetry;
    private Context context;

    public void setChallengeType(String challengeType) {
        this.challengeType = challengeType;
    }

    /**
     * The default of 3000 ms is overwritten by both constructors.
     */
    protected int delayMillis = 3000;
    private void broadcastChallengeType(final String type) {
        // The Handler is bound to the calling thread's Looper; after delayMillis it sends a bundle
        // whose "challenge_type_extra" holds the type.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("challenge_type_extra", type);
                BroadcastSender.sendChallengeResponse(context, bundle);
            }
        }, delayMillis);
    }

    public ChallengeResponsePresenter(Context context, int challengeId,
                                      String challengeSortType,
                                      String challengeSortDir,
                                      int delayMillis)
    {
        this.context = context;
        this.challengeId = challengeId;
        isRetry = false;
        this.delayMillis = delayMillis;
    }

    public ChallengeResponsePresenter(Context context, int challengeId, int responseId,
                                      String challengeSortType,
                                      String challengeSortDir,
                                      int delayMillis)
    {
        this.context = context;
        this.challengeId = challengeId;
        this.responseId = responseId;
        // Every submit method checks this flag to choose between the retry call and the first-time
        // call.
        isRetry = true;
        this.delayMillis = delayMillis;
    }

    public void submitAnswer(String answer) {
        getView().showProgressDialog();
        if(isRetry) {
            StellarChallenges.retryChallengeResponse(challengeId, responseId, answer, retryResponseListener);
        } else {
            StellarChallenges.submitChallengeResponse(challengeId, answer, challengeResponseListener);
        }
    }

    public void submitAnswerPair(String answer, String answerTwo) {
        getView().showProgressDialog();
        if(isRetry) {
            StellarChallenges.retryChallengeResponse(challengeId, responseId, answer, answerTwo, retryResponseListener);
        } else {
            StellarChallenges.submitChallengeResponse(challengeId, answer, answerTwo, challengeResponseListener);
        }
    }

    public void submitAnswers(List<String> answers) {
        getView().showProgressDialog();
        if(isRetry) {
            StellarChallenges.retryChallengeResponse(challengeId, responseId, answers, retryResponseListener);
        } else {
            StellarChallenges.submitChallengeResponse(challengeId, answers, challengeResponseListener);
        }
    }

    public void submitAttachment(String answer, FilePart filePart) {
        getView().showProgressDialog();
        if(isRetry) {
            // The file is sent as the form part "answer[attachment]" on both paths.
            StellarChallenges.retryChallengeResponse(
                    challengeId, responseId, answer, filePart.toFormPart("answer[attachment]"),
                    retryResponseListener);
        } else {
            StellarChallenges.submitChallengeResponse(
                    challengeId, answer, filePart.toFormPart("answer[attachment]"),
                    challengeResponseListener);
        }
    }

    //region listeners
    private StellarChallenges.ChallengeResponseReceivedListener challengeResponseListener = new StellarChallenges.ChallengeResponseReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.ChallengeResponse response) {
            getView().onResponseReceived(response.isChallengeRespondable(), response);
            broadcastChallengeType(challengeType);
        }

        @Override
        public void failure(String reason) {
            getView().showError(reason);
        }
    };

    private StellarChallenges.RetryChallengeResponseReceivedListener retryResponseListener = new StellarChallenges.RetryChallengeResponseReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.RetryChallengeResponse response) {
            // A retry success always reports false as respondable, while a first submission uses
            // the response's own flag.
            getView().onRetryResponseReceived(false, response);
            broadcastChallengeType(challengeType);
        }

        @Override
        public void failure(String reason) {
            // Failures from either listener take the same error path in the view.
            getView().showError(reason);
        }
    };
    //endregion


}
