/*
 * Loads a single reward for a RewardDetailView and submits its redemption. loadData picks one
 * source: an award id from the constructor fetches the award and then its reward, otherwise the
 * reward is fetched by key if one was given, or else by id. A loaded non-null reward stores its id
 * in rewardId, which every redeem method sends. A successful redemption informs the view and,
 * after delay milliseconds, sends a redemption broadcast through BroadcastSender.
 */
package com.prinevel.rewards.ui.detail;

import android.content.Context;
import android.os.Handler;

import app.media.BroadcastSender;
import app.resources6.DimenResIds;
import ui.state.StatefulPresenter;
import com.prinevel.rewards.core.StellarAwards;
import com.prinevel.rewards.core.StellarRewards;

import java.util.HashMap;

public class RewardDetailPresenter<T extends RewardDetailView> extends StatefulPresenter<T> {

	private Context context;

	protected String rewardKey;
	protected int rewardId;
    /**
     * -1 means no award; only the award constructor sets another value, and loadData tests awardId
     * > -1 to choose the award path.
     */
    protected int awardId = -1;
	/**
	 * Milliseconds before the redemption broadcast; the award constructor reads it from an integer
	 * resource instead.
	 */
	protected int delay = 3000;


	public RewardDetailPresenter(Context context, int rewardId, int delay) {
		this.context = context;
		this.rewardId = rewardId;
		this.delay = delay;
	}


	public RewardDetailPresenter(Context context, int awardId) {
		this.context = context;
		this.awardId = awardId;
		this.delay = context.getResources().getInteger(DimenResIds.bds_delay);
	}


	public RewardDetailPresenter(Context context, String rewardKey, int delay) {
		this.context = context;
		this.rewardKey = rewardKey;
		this.delay = delay;
	}




	public void redeem(int confirmCode){
		// A positive confirm code selects the respondToReward overload that carries it; zero or a
		// negative code uses the one without it.
		if(confirmCode > 0)
			StellarRewards.respondToReward(this.rewardId, new HashMap<String, String>(), confirmCode, new HashMap<String, String>(), false, postRedemptionListener);
		else
			StellarRewards.respondToReward(this.rewardId, new HashMap<String, String>(), new HashMap<String, String>(), false, postRedemptionListener);
	}


	public void redeemWithMetric(int confirmCode, int metricId, double metricAmount){
		// Sends the stored award id, which stays -1 when the presenter was not built from an
		// award.
		StellarRewards.respondToReward(this.rewardId, this.awardId, metricId, metricAmount, postRedemptionListener);
	}


	/**
	 * Sends the awardId argument, not the field set by the constructor.
	 */
	public void redeemAward(int awardId, int confirmCode) {
		if(confirmCode > 0)
			StellarRewards.respondToRewardAward(this.rewardId, new HashMap<String, String>(), confirmCode, awardId,
					new HashMap<String, String>(), false, postRedemptionListener);
		else
			StellarRewards.respondToRewardAward(this.rewardId, new HashMap<String, String>(), awardId,
					new HashMap<String, String>(), false, postRedemptionListener);
	}


	private StellarRewards.RewardReceivedListener rewardListener = new StellarRewards.RewardReceivedListener()       {
		@Override
		public void success(StellarRewards.Model.Reward reward) {
			// Updating rewardId makes later redeem calls use the loaded reward's id, which matters
			// when it was loaded by key and rewardId was still 0.
			if (reward != null)
				rewardId = reward.getId();
			getView().onRewardLoaded(reward);
			getView().showContent();
		}

		@Override
		public void failure(String error) {
			getView().onRewardUnavailable(error);
			getView().showError();
		}
	};


	@Override
	public void loadData() {
		// load the reward through its award, by its id, or by its key
        if (awardId > -1) {
            StellarAwards.getAward(this.awardId, awardListener);
        } else if (rewardKey == null) {
            StellarRewards.refreshReward(rewardId, rewardListener);
        } else {
            StellarRewards.refreshReward(this.rewardKey, rewardListener);
        }
	}


	private StellarRewards.PostRedemptionReceivedListener postRedemptionListener = new StellarRewards.PostRedemptionReceivedListener() {
		@Override
		public void success(StellarRewards.Model.RewardResponse item) {
			getView().onRedeemResponse(item);

            sendRedemptionDelayed();
		}

		@Override
		public void failure(String s) {
			getView().showRedeemFailed(s);
		}
	};


	public void sendRedemptionDelayed(){
		// new Handler() uses the calling thread's Looper, so the broadcast runs on that thread and
		// the call needs a thread that has a Looper.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				BroadcastSender.sendRedemption(context);
			}
		}, delay);
	}





    protected StellarAwards.RewardAwardReceivedListener awardListener =
            new StellarAwards.RewardAwardReceivedListener()
            {
                @Override
                public void success(StellarAwards.Model.Award award) {
                    // A missing award or award object shows the error state without calling
                    // onRewardUnavailable, unlike the failure path.
                    if(award != null && award.getObject() != null) {
                        rewardId = ((StellarRewards.Model.Reward) award.getObject()).getId();
                        // The award only supplies the reward id; the reward itself comes from
                        // refreshReward and reaches the view through rewardListener.
                        StellarRewards.refreshReward(rewardId, rewardListener);
                    } else {
                        getView().showError();
                    }
                }
                @Override
                public void failure(String s) {
                    getView().onRewardUnavailable(s);
                    getView().showError();
                }
            };
}
