/*
 * Callbacks from RewardDetailPresenter for a loaded or unavailable reward and for a redemption's
 * success or failure.
 */
package com.prinevel.rewards.ui.detail;

import com.prinevel.rewards.core.StellarRewards;

import ui.state.StatefulMvpView;

public interface RewardDetailView extends StatefulMvpView {
	void onRewardLoaded(StellarRewards.Model.Reward reward);

	void onRewardUnavailable(String error);

    void onRedeemResponse(StellarRewards.Model.RewardResponse item);

	void showRedeemFailed(String error);

}
