package com.evlaro.plummarket.preference;

import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.preferences.ui.BasePreferencesAdapter;

import java.util.List;

/**
 * Adapter for showing user preferences in a list
 */
public class PreferenceListAdapter extends BasePreferencesAdapter
{
	/**
	 * Creates a preference list adapter
	 * @param listener the object handling click events
	 * @param preferences the list of preferences to display
	 */
	public PreferenceListAdapter(BasePreferencesAdapter.PreferenceClickListener listener, List<StellarPreferences.Model.Preference> preferences)
	{
		// The click listener and preferences are passed straight to the base adapter.
		super(listener, preferences);
	}
}
