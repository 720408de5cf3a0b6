package com.prinevel.challenge.ui.challenge_response;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stellar.sdk.analytics.AnalyticsManager.ScreenNameProvider;

/**
 * Abstract class for challenge Response fragments.
 * Implementations should be aware that this will not render anything. This simply handles
 * boilerplate types of things.
 */
public abstract class BaseChallengeResponseFragment
        extends Fragment implements ScreenNameProvider {
    protected JsonObject responseJson;

    /*
     * @return true if the submission is handled by this fragment. Return false to let the activity handle submission.
     */
    public abstract boolean handlesOwnSubmit();

    /*
     * @return the layout id to use for this fragment
     */
    public abstract int getLayoutId();

    /*
     * Tells the fragment that the user wants to share the response
     */
    public abstract void share();

    /**
     * The layout comes from the subclass, and the response settings are read from the "ResponseId"
     * argument as a JSON object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        //grab response json
        String responseId = getArguments().getString("ResponseId", null);

        // The argument is absent when the challenge has no response settings; responseJson then
        // stays null and subclasses have to allow for that.
        if(responseId != null) {
            JsonElement element = new Gson().fromJson(responseId, JsonElement.class);
            // getAsJsonObject throws when the string parses to anything but a JSON object, such as
            // an array or a primitive.
            responseJson = element.getAsJsonObject();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
