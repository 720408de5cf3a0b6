/*
 * Static helper that takes a challenge's settings JSON, picks its "html_game" child object and
 * maps it with Gson onto StellarHtmlGameResponseSettings.
 */
package com.prinevel.challenge.ui.challenge_response.htmlgame;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.prinevel.challenge.core.StellarChallenges;

import ui.mvp.BasePresenter;

public class HtmlGameSettingsParser<T> extends BasePresenter<T> {

    public static StellarChallenges.Model.StellarHtmlGameResponseSettings parseHtmlGameSettings(
            JsonObject challengeSettings
    ) {

        // getAsJsonObject returns null when the key is absent and throws ClassCastException when
        // the value is not an object.
        JsonObject htmlGameResponseSettings = challengeSettings.getAsJsonObject(
                "html_game"
        );

        Gson gson = new Gson();
        return gson.fromJson(
                htmlGameResponseSettings,
                new TypeToken<StellarChallenges.Model.StellarHtmlGameResponseSettings>(){
                }.getType()
        );
    }
}
