/*
 * Connects the preference view to StellarPreferences: loading fetches the preference list and
 * passes it to the view, and updates send either one value or a list of values for a named
 * preference. Both listeners are shared by every call, so each save result goes to onSaveComplete
 * or showSaveError, and each fetch result goes to onPreferencesReceived.
 */
package com.prinevel.preferences.ui;

import android.content.Context;

import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.uikit.widget.animation.AnimatedListPresenter;

import java.util.List;

public class PreferencePresenter<T extends PreferenceView> extends AnimatedListPresenter<T> {
    protected StellarPreferences.PreferencesReceivedListener refreshListener =
            new StellarPreferences.PreferencesReceivedListener() {
                @Override
                public void success(List<StellarPreferences.Model.Preference> preferences) {
                    // A null list is ignored, leaving the view as it was.
                    if (preferences != null) onPreferencesReceived(preferences);
                }

                @Override
                public void failure(String error) {
                    // While the list is still loading, the error is shown through showError;
                    // otherwise it goes to handleError.
                    if (isLoading()) {
                        showError(error);
                    } else {
                        handleError(error);
                    }
                }
            };

    protected StellarModule.Listener<StellarSuccessResponse> updateListener = new StellarModule.Listener<StellarSuccessResponse>() {
        @Override
        public void success(StellarSuccessResponse success) {
            getView().onSaveComplete();
        }

        @Override
        public void failure(String message) {
            getView().showSaveError(message);
        }
    };
    public PreferencePresenter(Context applicationContext) {

    }

    @Override
    public void startLoading() {
        super.startLoading();
        StellarPreferences.refreshPreferences(refreshListener);
    }

    public void updatePreference(String preferenceString, String data) {
        StellarPreferences.updatePreferences(preferenceString, data, updateListener);
    }

    @Override
    public void loadData() {
        StellarPreferences.refreshPreferences(refreshListener);
    }


    public void updatePreferences(String preferenceString, List<String> withSelectedList) {
        StellarPreferences.updatePreferences(preferenceString, withSelectedList, updateListener);
    }
    public void onPreferencesReceived(List<StellarPreferences.Model.Preference> preferences) {
        // The base presenter's showData gets null here; the actual list reaches the view only
        // through showPreferences.
        showData(null);
        getView().showPreferences(preferences);
    }

}
