package com.evlaro.plummarket.preference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.prinevel.preferences.core.StellarPreferences.Model;

import app.session.SessionApplication;
import app.sound.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of user preferences and allows them to make selections from the preferences
 */
public class PreferenceFragment extends com.prinevel.preferences.ui.PreferenceFragment
{
	private PreferenceListAdapter adapter;

	/**
	 * Displays the preferences
	 * @param preferenceModels the list of preferences
	 */
	@Override
	public void showPreferences(List<Model.Preference> preferenceModels) {
		List<Model.Preference> prefs = new ArrayList<>();
		boolean displayFilter = false;
		// Without extras the flag stays false and every preference is listed.
		Bundle extras = getActivity().getIntent().getExtras();
		if (extras != null) {
			displayFilter = getActivity().getIntent().getExtras().getBoolean("key_display_location");
		}

		if (displayFilter) {
			for(int i=0; i< preferenceModels.size(); i++) {
				// In filter mode at most one preference is shown, the first named
				// preferred_store_location; if none matches, the list is empty.
				if (preferenceModels.get(i).getName().equals("preferred_store_location")) {
					prefs.add(preferenceModels.get(i));
					break;
				}
			}
			adapter = new PreferenceListAdapter(this, prefs);
		}
		else
			adapter = new PreferenceListAdapter(this, preferenceModels);

		recyclerView.setAdapter(adapter);
	}

	/**
	 * Handles the selection result
	 * @param requestCode the request code
	 * @param resultCode the result code
	 * @param data the data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
		{
			// This assumes any OK result that carries data also has a prefs_name extra; otherwise
			// getString returns null and equals throws.
			if (data != null && data.getExtras().getString("prefs_name").equals("preferred_store_location"))
			{
				ArrayList<String> selectedList = data.getExtras().getStringArrayList("selected_list");
				// Only the first selected value becomes the local default store.
				if (!selectedList.isEmpty()) {
					PrefsHelper prefsHelper = new PrefsHelper(SessionApplication.getInstance());
					prefsHelper.putString("default_store", selectedList.get(0));
					prefsHelper.commit();
					MainActivity.setRefreshOnResume(true);
				}
			}
		}
	}

	/**
	 * Gets the screen name
	 * @return R.string.screen_preferences
	 */
	@Override
	public int getScreenNameResId()
	{
		return R.string.screen_preferences;
	}
}
