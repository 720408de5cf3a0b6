/*
 * Callbacks AwardsPresenter uses to replace or extend the awards list, with a total count, and to
 * report errors.
 */
package com.prinevel.rewards.ui.awards;

import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface AwardsView extends EndlessView
{
    void showAwards(List<StellarAwards.Model.Award> awards, int total);
    void appendAwards(List<StellarAwards.Model.Award> awards, int totalelements);
    void showError(String error);
}
