/*
 * Binds nearby places from a StellarPlaces list into LoadingAdapter rows and forwards row taps.
 * Each bind fills the three text views that PlaceViewHolder looked up. It also installs a click
 * handler that captures that row's place, so the constructor's listener receives the exact object
 * shown in the tapped row.
 */
package com.prinevel.locations.ui.places;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevel.locations.core.StellarPlaces;
import com.prinevel.uikit.widget.animation.LoadingAdapter;

import app.core.ui.R;
import app.media.ViewUtils;

import java.util.List;
import java.util.Locale;

/**
 * Rows of nearby places (label, address and distance); a tap hands the place to the listener.
 */
public class NearbyPlacesAdapter
        extends LoadingAdapter<StellarPlaces.Model.Place, NearbyPlacesAdapter.PlaceViewHolder> {

    public interface PlaceClickListener {
        void onPlaceClicked(StellarPlaces.Model.Place place);
    }

    /**
     * Receives the place of a tapped row. The constructor sets it once and all rows share it.
     */
    private PlaceClickListener listener;

    public NearbyPlacesAdapter(List<StellarPlaces.Model.Place> places, PlaceClickListener listener) {
        super(places);
        this.listener = listener;
    }

    @Override
    protected PlaceViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stellar_list_item_nearby_place, parent, false);
        return new PlaceViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(PlaceViewHolder holder, int position) {
        final StellarPlaces.Model.Place place = getItem(position);
        // The label wins when present; a place with no label shows its name instead.
        holder.nameText.setText(place.getLabel() != null ? place.getLabel() : place.getName());
        // Locale.US in the distance below keeps a dot decimal on every device locale, so a
        // distance of 2.345 with unit "km" shows as "2.3 km".
        holder.addressText.setText(place.getAddress());
        // The server leaves distance out when it was asked without a point
        ViewUtils.setTextOrHide(holder.distanceText, place.getDistanceUnit() == null ? null
                : String.format(Locale.US, "%.1f %s", place.getDistance(), place.getDistanceUnit()));
        // Holders are reused, so each bind sets a fresh handler. The captured final place ties the
        // tap to the place bound last, not to the row's first place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlaceClicked(place);
            }
        });
    }

    /**
     * Looks up the row's three text views once per inflated row, so binds don't search the view
     * tree again.
     */
    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView addressText;
        final TextView distanceText;

        PlaceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.place_primary_text_view);
            addressText = itemView.findViewById(R.id.address_text_view);
            distanceText = itemView.findViewById(R.id.distance_text_view);
        }
    }
}
