/*
 * Callbacks the redemptions presenter uses to replace the list, append a further page or report an
 * error, each list call carrying the total entry count.
 */
package com.prinevel.rewards.ui.redemptions;

import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.uikit.widget.animation.EndlessView;

import java.util.List;

public interface RedemptionsView
        extends EndlessView
{
    void showRedemptions(List<StellarRewards.Model.Redemption> redemptions, int totalEntries);
    void showError(String error);
    void appendRedemptions(List<StellarRewards.Model.Redemption> redemptions, int totalEntries);
}
