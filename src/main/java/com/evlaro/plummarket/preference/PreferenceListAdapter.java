package com.evlaro.plummarket.preference;

import com.prinevel.preferences.core.StellarPreferences;

import java.util.List;

/**
 * Adapter for showing user preferences in a list
 */
public class PreferenceListAdapter extends com.prinevel.preferences.ui.PreferenceListAdapter
{
	/**
	 * Creates a preference list adapter
	 * @param listener the object handling click events
	 * @param preferences the list of preferences to display
	 */
	public PreferenceListAdapter(com.prinevel.preferences.ui.PreferenceListAdapter.Callback listener, List<StellarPreferences.Model.Preference> preferences)
	{
		// The click listener and preferences are passed straight to the base adapter.
		super(listener, preferences);
	}
}
