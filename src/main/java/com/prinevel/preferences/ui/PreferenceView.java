/*
 * Callbacks the preference presenter uses to show fetched preferences and to report each save's
 * outcome.
 */
package com.prinevel.preferences.ui;

import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.uikit.widget.animation.AnimatedListView;

import java.util.List;

public interface PreferenceView extends AnimatedListView {
    void showPreferences(List<StellarPreferences.Model.Preference> preferences);

    void showSaveError(String message);

    void onSaveComplete();
}
