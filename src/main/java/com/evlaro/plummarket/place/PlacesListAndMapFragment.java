/*
 * Adds two toggle buttons to a nearby-places screen, switching the inherited pager between page 0
 * (list) and page 1 (map). The button's selected state marks the active page, and each click
 * listener acts only when its own button is not already selected. When the view is created, the
 * user's preferences are refreshed. The preferred store location, if present, is copied into local
 * prefs under default_store.
 */
package com.evlaro.plummarket.place;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.evlaro.plummarket.R;
import com.prinevel.locations.ui.places.NearbyPlacesFragment;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.preferences.core.StellarPreferences.Model;
import com.prinevel.preferences.core.StellarPreferences.PreferencesReceivedListener;

import app.session.SessionApplication;
import app.sound.DialogUtils;
import app.sound.PrefsHelper;

import java.util.List;

/**
 * Uses the device location to show a map and nearby places
 */
public class PlacesListAndMapFragment extends NearbyPlacesFragment
{
	private Button listButton;
	private Button mapButton;

	/**
	 * Listens when the list button is clicked
	 */
	private OnClickListener listClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// A repeat tap on the active tab does nothing, so the pager and selection states stay
			// as they are.
			if (!listButton.isSelected())
			{
				// Passing false jumps straight to the page without a scroll animation.
				viewPager.setCurrentItem(0, false);
				listButton.setSelected(true);
				mapButton.setSelected(false);
			}
		}
	};

	/**
	 * Listens when the map button is clicked
	 */
	private OnClickListener mapClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if (!mapButton.isSelected())
			{
				viewPager.setCurrentItem(1, false);
				mapButton.setSelected(true);
				listButton.setSelected(false);
			}
		}
	};

	/**
	 * Assigned in onCreateView before the preferences refresh starts, because the preferences
	 * listener writes through it.
	 */
	PrefsHelper prefsHelper ;
	/**
	 * Creates the view
	 * @param inflater the layout inflater
	 * @param container the parent container
	 * @param savedInstanceState the activity state
	 * @return the view
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = super.onCreateView(inflater, container, savedInstanceState);

		prefsHelper = new PrefsHelper(SessionApplication.getInstance());

		ProgressBar progressBar = view.findViewById(R.id.loading_view);
		LinearLayout contentView = view.findViewById(R.id.content_area);

		// Sets up the tab buttons
		listButton = view.findViewById(R.id.nearby_places_list_text_view);
		mapButton = view.findViewById(R.id.nearby_places_map_text_view);

		listButton.setOnClickListener(listClickListener);
		mapButton.setOnClickListener(mapClickListener);

		// Marks the list tab as active, so the first list tap is ignored and the first map tap
		// moves to page 1.
		listButton.setSelected(true);
		mapButton.setSelected(false);

		StellarPreferences.refreshPreferences(preferencesListener);
		return view;
	}


	private PreferencesReceivedListener preferencesListener = new PreferencesReceivedListener()
	{
		@Override
		public void success(List<Model.Preference> preferenceModels)
		{
			// The result can arrive after the fragment is detached; returning here skips the prefs
			// write.
			if (!isAdded())
				return;

			for (Model.Preference model: preferenceModels)
			{
				// Only the first preference named preferred_store_location is used, and the break
				// stops the scan there. Its first selected value becomes default_store: a
				// selection of [A, B] stores A. A null or empty selection leaves the stored value
				// as it was.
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
		}

		@Override
		public void failure(String message)
		{
			// Failures only show a message; the local default_store is left unchanged.
			DialogUtils.showSnackbar(getView(), message);
		}
	};

	/**
	 * Gets the layout
	 * @return stellar_fragment_nearby_places
	 */
	@Override
	protected int getLayoutResId()
	{
		return R.layout.stellar_fragment_nearby_places;
	}
}
