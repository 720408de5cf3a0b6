/*
 * Customises the rewards detail screen. It picks a separate title when launched with the
 * main_reward extra, italicises the validity line and rewrites it as a "valid through" date in the
 * device time zone.
 */
package com.evlaro.plummarket.rewards;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.evlaro.plummarket.R;
import com.evlaro.plummarket.common.DateUtils2;
import com.prinevel.rewards.core.StellarRewards;
import com.prinevel.rewards.ui.detail.RewardDetailActivity;

import app.session.SessionApplication;

import java.util.TimeZone;

public class RewardDetailsActivity extends RewardDetailActivity {

    @Override
    public int getTitleResource() {
        // Only the presence of the extra is checked, not its value.
        if (getIntent().hasExtra("main_reward")) {
            return R.string.screen_main_reward;
        }

        return super.getTitleResource();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null typeface with ITALIC gives the default family in italic.
        validityView.setTypeface(null, Typeface.ITALIC);
    }

    @Override
    protected void bindReward(StellarRewards.Model.Reward reward) {
        super.bindReward(reward);

        if (reward.getEndDate() != null) {
            // The end date is formatted in the device's default time zone, so the day shown can
            // differ between devices in different zones.
            String validityText = DateUtils2.formatDate(reward.getEndDate(), "MM/dd/yyyy", TimeZone.getDefault().getID());

            validityView.setVisibility(View.VISIBLE);
            validityView.setText(String.format(
                    SessionApplication.getInstance().getString(R.string.valid_through_label), validityText));
        } else {
            // Without an end date the validity row is removed from the layout.
            validityView.setVisibility(View.GONE);
        }
    }
}
