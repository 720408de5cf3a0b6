/*
 * Opens a challenge screen from an intent. It reads the challenge JSON and an optional response
 * id, titles the activity from the response type, and adds a ChallengeResponseFragment with both
 * as arguments. The fragment is only created when none exists under the tag "ChallengeResponse",
 * so a recreated activity keeps its existing fragment and that fragment's state.
 */
package com.prinevel.challenge.ui.challenge_response;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeResponseActivity;

import app.media.StringUtils;
import app.res2.BoolRes;
import app.kit.res.StringRes;
import app.res2.ViewIds;
import app.session.SdkPreconditions;

/**
 * A good abstraction that you can start from when creating a Challenge Response Activity. This class
 * defines a lot of functionality that you may want to keep notwithstanding changes made to
 * {@link ChallengeResponseFragment}.
 */
public class StellarChallengeResponseActivity extends ChallengeResponseActivity {
    protected StellarChallenges.Model.Challenge challenge;

    /**
     * A hook that lets a subclass supply its own ChallengeResponseFragment.
     */
    protected ChallengeResponseFragment createFragment() {
        return new ChallengeResponseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String challengeString = getIntent().getStringExtra("Challenge");
        // -1 when the intent carries no response id; the fragment treats -1 as a first-time
        // submission and any other value as a retry.
        int challengeResponseId = getIntent().getIntExtra("ResponseId", -1);

        SdkPreconditions.checkNotEmpty(challengeString, "Challenge");
        challenge = new Gson().fromJson(challengeString, StellarChallenges.Model.Challenge.class);

        // The title is set here only when configure_activity_title is false. For example,
        // "update_avatar" becomes "update avatar", is passed through capitalizeWords, and is
        // formatted with challenge_title_format.
        if(!getResources().getBoolean(BoolRes.configure_activity_title)) {
            super.setTitle(String.format(getString(StringRes.challenge_title_format),
                    StringUtils.capitalizeWords(challenge.getResponseType().replaceAll("_", " "))));
        }

        //find or create the response fragment
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();


        // The lookup uses the same tag the add below uses.
        ChallengeResponseFragment fragment = (ChallengeResponseFragment) fragmentManager.findFragmentByTag("ChallengeResponse");

        if (fragment == null) {
            fragment = createFragment();
            Bundle args = new Bundle();
            args.putString("Challenge", challengeString);
            // Stored as an int, which is how the fragment's createPresenter reads it.
            args.putInt("ResponseId", challengeResponseId);
            fragment.setArguments(args);
            fragmentTransaction.add(ViewIds.placeholder_view, fragment, "ChallengeResponse");
            fragmentTransaction.commit();
        }
    }

    @Override
    public int getScreenNameResId() {
        return StringRes.screen_challenge_response;
    }
}
