/*
 * The callbacks ChallengePresenter drives: showChallenge for a visible challenge,
 * onChallengeNotSupported for a hidden one, and showChallengeUnavailable on any error.
 */
package com.prinevel.challenge.ui.challenges;

import com.prinevel.challenge.core.StellarChallenges;

import ui.state.StatefulMvpView;

public interface ChallengeView extends StatefulMvpView {

    void showChallengeUnavailable(String message);

    void onChallengeNotSupported(StellarChallenges.Model.Challenge challenge);

    void showChallenge(StellarChallenges.Model.Challenge challenge);

}
