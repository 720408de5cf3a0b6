// Stand-in for the Places SDK's AutocompleteSupportFragment (not served at a version that links
// here): only the members called. It shows the app's places_autocomplete_fragment layout (the
// search box); with no Places service to ask, it never reports a place of its own.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private CharSequence hint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String pkg = inflater.getContext().getPackageName();
        View view = inflater.inflate(getResources().getIdentifier("places_autocomplete_fragment", "layout", pkg), container, false);
        if (hint != null) {
            input(view).setHint(hint);
        }
        return view;
    }

    private TextView input(View view) {
        return view.findViewById(getResources().getIdentifier("places_autocomplete_search_input", "id", view.getContext().getPackageName()));
    }

    public AutocompleteSupportFragment setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        // The listener is dropped, so onPlaceSelected never fires; the real fragment calls it when
        // a place is picked.
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (getView() != null) {
            input(getView()).setHint(hint);
        }
        return this;
    }
}
