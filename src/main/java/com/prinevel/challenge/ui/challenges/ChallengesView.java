/*
 * Callbacks for ChallengesPresenter: showChallenges replaces the list and appendChallenges adds a
 * page, each with the total entry count; the other two report failures.
 */
package com.prinevel.challenge.ui.challenges;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface ChallengesView extends EndlessView {
    void showChallenges(List<StellarChallenges.Model.Challenge> challenges, int totalEntries);
    void appendChallenges(List<StellarChallenges.Model.Challenge> challenges, int totalEntries);
    void showError(String errorMessage);
    void showErrorNotice(String errorMessage);

}
