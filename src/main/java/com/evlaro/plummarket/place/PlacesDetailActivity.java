package com.evlaro.plummarket.place;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.evlaro.plummarket.MainActivity;
import com.evlaro.plummarket.R;
import com.prinevel.corekit.models.StellarModule.Listener;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;
import com.prinevel.locations.core.StellarPlaces.Model.Place;
import com.prinevel.locations.ui.places.StellarPlaceDetailActivity;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.preferences.core.StellarPreferences.Model;
import com.prinevel.preferences.core.StellarPreferences.PreferencesReceivedListener;

import app.session.SessionApplication;
import app.sound.DialogUtils;
import app.sound.PrefsHelper;

import java.util.List;

/**
 * Shows the details of a place and lets the user save it as the default store
 */
public class PlacesDetailActivity extends StellarPlaceDetailActivity
{
	private Button saveButton;
	private ProgressBar saveProgress;
	private ProgressBar mapProgressBar;
	private View contentView;
	private Place place;
	private PrefsHelper prefsHelper;

	/**
	 * Listens to preference saves
	 */
	private Listener<StellarSuccessResponse> preferenceSaveListener = new Listener<StellarSuccessResponse>()
	{
		@Override
		public void failure(String message) {
			if (place != null) {
				StellarPreferences.updatePreferences("preferred_store_location", place.getLabel(), defaultStoreListener);
			}
		}

		@Override
		public void success(StellarSuccessResponse result) {
			if (place != null) {
				StellarPreferences.updatePreferences("preferred_store_location", place.getLabel(), defaultStoreListener);
			}
		}
	};

	/**
	 * Listens when the location is saved
	 */
	private Listener<StellarSuccessResponse> defaultStoreListener = new Listener<StellarSuccessResponse>()
	{
		/**
		 * Handles the failure result
		 * @param message the message
		 */
		@Override
		public void failure(String message)
		{
			DialogUtils.showToast(getApplicationContext(), message);
			setSaving(false);
		}

		/**
		 * Handles the success result
		 * @param result the success response
		 */
		@Override
		public void success(StellarSuccessResponse result)
		{
			if (result.isSuccess())
			{
				if (place != null)
				{
					// The server result is mirrored locally under default_store so later screens
					// can compare it with a place label without a network call.
					prefsHelper.putString("default_store", place.getLabel());
					prefsHelper.commit();

					if (saveButton != null)
					{
						// The click listener is left attached, so the button can still be pressed
						// after its text changes.
						saveButton.setText(getString(R.string.default_store));
					}

					DialogUtils.showToast(getApplicationContext(), "Store saved");
				}
			}

			// This runs even when the response reports no success, so the button always comes
			// back.
			setSaving(false);
		}
	};

	/**
	 * Listens when the preferences are loaded
	 */
	private PreferencesReceivedListener preferencesListener = new PreferencesReceivedListener()
	{
		/**
		 * Handles receiving the preferences
		 * @param preferenceModels the list of preferences
		 */
		@Override
		public void success(List<Model.Preference> preferenceModels)
		{
			// Only the first preferred_store_location entry is used, and only its first selected
			// value is stored; an empty selection leaves the local value unchanged.
			for (Model.Preference model: preferenceModels)
			{
				if ("preferred_store_location".equals(model.getName()))
				{
					List<String> selected = model.getDomain().getSelected();

					if (selected != null && selected.size() > 0)
					{
						prefsHelper.putString("default_store", model.getDomain().getSelected().get(0));
						prefsHelper.commit();
					}
					break;
				}
			}

			// The map content stays hidden until preferences load, whether or not the load
			// succeeds, so a failure never leaves the spinner showing.
			showMapContent(true);
		}

		/**
		 * Handles failure in retrieving the preferences
		 * @param message the failure message
		 */
		@Override
		public void failure(String message)
		{
			showMapContent(true);
		}
	};

	/**
	 * Parses the place from the intent
	 */
	private void parsePlaceFromIntent()
	{
		Intent intent = getIntent();
		String placeString = intent.getStringExtra("place");

		// Converts JSON to place
		Gson gson = new Gson();
		// If the "place" extra is missing, Gson returns null, so every later use of place is
		// null-guarded.
		place = gson.fromJson(placeString, Place.class);

		// The helper must exist before initViews reads default_store, so this call has to run
		// first.
		prefsHelper = new PrefsHelper(SessionApplication.getInstance());
	}

	/**
	 * Initializes the views
	 */
	private void initViews()
	{
		final String defaultStore = prefsHelper.getString("default_store", "");

		saveProgress = (ProgressBar)findViewById(R.id.save_progress);
		mapProgressBar = (ProgressBar)findViewById(R.id.progress_map_detail);
		contentView = findViewById(R.id.content_map_details);

		// Sets up the save button
		saveButton = (Button)findViewById(R.id.save_button);
		saveButton.setVisibility(View.VISIBLE);

		showMapContent(false);

		// With a non-empty stored store and no parsed place, the button shows as default and gets
		// no click listener.
		if (!defaultStore.isEmpty() && (place == null || defaultStore.equals(place.getLabel())))
		{
			saveButton.setText(getString(R.string.default_store));
		}
		else
		{
			saveButton.setOnClickListener(new View.OnClickListener()
			{
				/**
				 * Saves the location when the button is clicked
				 * @param view the clicked view
				 */
				@Override
				public void onClick(View view) {
					if (place != null) {
						setSaving(true);
						StellarPreferences.addPreference("preferred_store_location", place.getLabel(), preferenceSaveListener);

						// Set when the save starts, not when it succeeds, so MainActivity
						// refreshes even after a failed save.
						MainActivity.setRefreshOnResume(true);
					}
				}
			});
		}
	}

	/**
	 * Shows or hides the progress view
	 * @param show or hide the progress
	 */
	private void showMapContent(boolean show)
	{
		if (show)
		{
			contentView.setVisibility(View.VISIBLE);
			mapProgressBar.setVisibility(View.GONE);
		}
		else
		{
			contentView.setVisibility(View.GONE);
			mapProgressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Show or hide saving progress
	 * @param saving the status of the progress action
	 */
	private void setSaving(boolean saving)
	{
		if (saving)
		{
			saveProgress.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.GONE);
		}
		else
		{
			saveProgress.setVisibility(View.GONE);
			saveButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Creates the view
	 * @param savedInstanceState the activity state
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Order matters: the place and prefsHelper are needed by initViews, and the views must
		// exist before the preferences callback calls showMapContent.
		parsePlaceFromIntent();
		initViews();
		StellarPreferences.refreshPreferences(preferencesListener);
	}

	/**
	 * Gets the screen name
	 * @return R.string.screen_store_detail
	 */
	@Override
	public int getScreenNameResId()
	{
		return R.string.screen_store_detail;
	}
}
