/*
 * Loads a single challenge for a ChallengeView, either by numeric id or by internal name, and
 * decides whether the view may show it. loadData picks a refresh or a plain get from the
 * forceRefresh flag. The result arrives in challengeListener, which passes a non-null challenge on
 * to handleDataLoaded and failures on to handleError. handleError always ends in
 * showChallengeUnavailable on the view.
 */
package com.prinevel.challenge.ui.challenges;

import android.content.Context;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;
import com.prinevel.corekit.models.data.StellarData;

import ui.state.StatefulPresenter;

public class ChallengePresenter<T extends ChallengeView> extends StatefulPresenter<T> {

    private int challengeId;
    /**
     * Whichever constructor ran sets one of these two fields. A non-null internal name wins in
     * loadData; otherwise the id is used.
     */
    private String challengeInternalName;
    private Context context;
    private boolean forceRefresh;

    @Override
    public void handleError(String error) {
        super.handleError(error);
        // Every error, including the empty one raised for a hidden challenge, also shows the
        // unavailable dialog after the stateful base handles it.
        getView().showChallengeUnavailable(error);
    }

    public ChallengePresenter(Context context, int challengeId, boolean forceRefresh) {
        this.challengeId = challengeId;
        this.context = context;
        this.forceRefresh = forceRefresh;
    }

    public ChallengePresenter(Context context, String challengeInternalName, boolean forceRefresh) {
        this.challengeInternalName = challengeInternalName;
        this.context = context;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void loadData() {
        // forceRefresh drops the cached copy first; poll results are not shown here.
        if (challengeInternalName != null) {
            if (forceRefresh) StellarChallenges.refreshChallenge(challengeInternalName, false, challengeListener);
            else StellarChallenges.getChallenge(challengeInternalName, false, challengeListener);
        } else {
            if (forceRefresh) StellarChallenges.refreshChallenge(challengeId, false, challengeListener);
            else StellarChallenges.getChallenge(challengeId, false, challengeListener);
        }
    }

    private StellarChallenges.ChallengeReceivedListener challengeListener = new StellarChallenges.ChallengeReceivedListener() {
        @Override
        public void success(StellarChallenges.Model.Challenge challenge) {
            // A null challenge on success is dropped: nothing is shown and no error is raised.
            if (challenge != null) {
                handleDataLoaded(challenge);
            }
        }

        @Override
        public void failure(String message) {
            handleError(message);
        }
    };

    @Override
    public void handleDataLoaded(StellarData data) {
        super.handleDataLoaded(data);

        // Assumes the loaded data is a Challenge, which holds because only challengeListener feeds
        // this method.
        StellarChallenges.Model.Challenge challenge = (StellarChallenges.Model.Challenge) data;
        if (ChallengeHelper.isChallengeVisible(context, challenge)) {
            getView().showChallenge(challenge);
        } else {
            // For a challenge that ChallengeHelper hides, the view first gets
            // onChallengeNotSupported, then handleError("") calls showChallengeUnavailable with an
            // empty message. Both dialogs are therefore requested.
            getView().onChallengeNotSupported(challenge);
            handleError("");
        }

    }

}
