/*
 * Click handler that opens a challenge through ChallengeHelper.launchChallenge with the activity,
 * list position, a count and the challenge captured at construction. Of the two constructors only
 * the four-argument one sets count, so with the three-argument one it stays 0.
 */
package com.prinevel.challenge.ui.challenge_response;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;

public class ChallengeClickListener implements View.OnClickListener {
    private Activity activity;
    private int position;
    private StellarChallenges.Model.Challenge challenge;

    /**
     * Defaults to 0 unless the four-argument constructor supplies it.
     */
    private int count;

    public ChallengeClickListener(
            Activity activity, int position,
            StellarChallenges.Model.Challenge challenge
    ) {
        this.challenge = challenge;
        this.activity = activity;
        this.position = position;

        // Calling a method on challenge here means a null challenge throws NullPointerException
        // during construction.
        challenge.getId();

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create();
        String serialize = gson.toJson(challenge);

        JsonObject settings = challenge.getResponseSettingJson();
        String responseType = challenge.getResponseType();
    }

    /**
     * Launches the challenge when the view is clicked.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // A listener built with a null activity does nothing on click.
        if (activity != null) {
            // Passes position and count as stored, with both boolean arguments fixed at false.
            ChallengeHelper.launchChallenge(activity, false, this.position, this.count, false, this.challenge);
        }
    }

    public ChallengeClickListener(
            Activity activity, int position,
            StellarChallenges.Model.Challenge challenge, int count
    ) {
        this.challenge = challenge;
        this.activity = activity;
        this.position = position;

        challenge.getId();

        this.count = count;

        Gson gson = new Gson();
        String serialize = gson.toJson(challenge);

        JsonObject settings = challenge.getResponseSettingJson();
        String responseType = challenge.getResponseType();
    }
}
