// Stand-in for the Places SDK's Place (not served at a version that links here): only the
// members called.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public enum Field { ID, NAME, LAT_LNG }

    public abstract LatLng getLatLng();
}
