/*
 * Sets up the place search screen after the inherited setup has run. It finds the Places
 * autocomplete fragment in the layout and puts a location-specific hint in its search box.
 */
package com.evlaro.plummarket.place;

import android.os.Bundle;
import android.widget.EditText;

import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.evlaro.plummarket.R;
import com.prinevel.locations.ui.places.BasePlacesActivity;

public class PlacesActivity extends BasePlacesActivity
{
	private AutocompleteSupportFragment autocompleteFragment;
	private EditText searchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Places view for location autocompletion
		autocompleteFragment = (AutocompleteSupportFragment)getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
		// Reaches into the fragment's own view for its search input by id; getView() returns null
		// until the fragment's view has been created.
		searchInput = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_input);
		searchInput.setHint(getResources().getString(R.string.places_search_hint_location_enabled));

	}
}
