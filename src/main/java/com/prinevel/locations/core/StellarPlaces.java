/*
 * Fetches places, nearby places, place categories, place events and addresses from a REST backend,
 * and validates an address, handing each result asynchronously to a typed listener. Each public
 * static method builds a fresh Controller and stores it in the shared static mPlacesController.
 * The Controller makes one Retrofit call through StellarPlacesInterface, and enqueue delivers the
 * response or failure to the listener. The place lookups choose credentials the same way: a
 * non-null SDK access token is sent on its own, and otherwise the client id and secret are sent
 * instead. The refresh variants, getAddresses and getPlaceEvents first clear cached responses for
 * an endpoint before they request. The nested Model classes are the Gson-mapped shapes of the
 * response payloads.
 */
package com.prinevel.locations.core;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;
import com.prinevel.offers.core.StellarOffers;

import app.session.SdkPreconditions;
import app.session.StellarSdk;
import app.resources4.DimenRes;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The Places API.
 */
public class StellarPlaces {
    /**
     * Base path for place requests, and the key that refreshPlace and getPlaceEvents pass to
     * removeResponsesFromCache before they fetch.
     */
    public static final String ENDPOINT = "/api/places";
    /**
     * Shared by the GET that lists addresses and the form POST that validates one; getAddresses
     * clears responses cached under this key before it requests.
     */
    private static final String ENDPOINT_ADDRESSES = "/api/addresses";
    private static final String ENDPOINT_CATEGORIES = "/api/places/categories";
    /**
     * JSON key of a place's integration id, used as the serialized name of Place.integrationId;
     * getPlaces sends the same text as a query parameter name.
     */
    private static final String INTEGRATION_ID = "integration_id";
    /**
     * Path used by both nearby-place interface methods; each refreshNearbyPlaces overload clears
     * responses cached under it before requesting.
     */
    private static final String NEARBY_ENDPOINT = "/api/places/nearby";
    /**
     * Holds the Controller of the most recent call. Each public method overwrites it with a new
     * instance, so a Controller is never reused across calls. A request already enqueued keeps its
     * own listener even after the field is replaced.
     */
    private static Controller mPlacesController;

    /**
     * Get address list
     * @param addressesReceivedListener Addresses received callback.
     */
    public static void getAddresses(final AddressesReceivedListener addressesReceivedListener) {
        // checkInitialized runs before any SDK value is read, so an uninitialised SDK fails here
        // rather than in the request. The address cache is cleared before the request goes out,
        // and the access token is the only credential sent, with no client id fallback.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(ENDPOINT_ADDRESSES);
        mPlacesController.getAddresses(StellarSdk.getAccessToken(), addressesReceivedListener);
    }

    /**
     * Get nearby places filtered by latitude, longitude, distance and unit.
     *
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(double latitude, double longitude, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        // Distance and unit are forwarded as given, and Retrofit drops any @Query value that is
        // null, so passing null for either leaves it out of the URL; no page parameter is sent by
        // this overload.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // The same token test is repeated in most methods below: with a token, the client id and
        // secret slots are null and vanish from the query; without one, the token slot is null and
        // the two client credentials are sent instead.
        if (StellarSdk.getAccessToken() != null) {
            // Double.valueOf boxes the coordinates to match the interface's Double parameters;
            // address, withClientEvents and page are null here and are omitted.
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, null, placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, null, placesReceivedListener);
        }
    }

    /**
     * Get nearby places with client events filtered by page, latitude and longitude.
     *
     * @param page Page.
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlacesWithEvents(int page, double latitude, double longitude, final PlacesReceivedListener placesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // Fixed to true, so every request from this method carries with_client_events=true;
        // distance, unit and address stay null and are left out, while page is sent.
        Boolean withClientEvents = true;
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, withClientEvents, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, withClientEvents, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Get place filtered by place id.
     *
     * @param placeId Place id.
     * @param placeReceivedListener Place received callback.
     */
    public static void getPlace(int placeId, final PlaceReceivedListener placeReceivedListener) {
        // Looks up one place by numeric id. The id fills the {place_id} path segment, and either
        // the access token or the client id and secret go in the query. No cache entry is cleared
        // first.
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlace(StellarSdk.getAccessToken(), null, null, Integer.valueOf(placeId), placeReceivedListener);
        } else {
            mPlacesController.getPlace(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Integer.valueOf(placeId), placeReceivedListener);
        }
    }

    /**
     * Get place categories.
     *
     * @param placeCategoriesReceivedListener Place categories received callback.
     */
    public static void getPlaceCategories(final PlaceCategoriesReceivedListener placeCategoriesReceivedListener) {
        // Uses only the access token, with no client id and secret branch, and clears no cache
        // before requesting the category list.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.getPlaceCategories(StellarSdk.getAccessToken(), placeCategoriesReceivedListener);
    }

    /**
     * Get place events filtered by place id and its action.
     *
     * @param placeId Place id.
     * @param action Action.
     * @param placeEventsReceivedListener Place events received callback.
     */
    public static void getPlaceEvents(int placeId, String action, final PlaceEventsReceivedListener placeEventsReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // Clears responses cached under ENDPOINT, then requests events for placeId and action,
        // which fill the two path segments of /api/places/{place_id}/events/{action}.
        mPlacesController.removeResponsesFromCache(ENDPOINT);
        mPlacesController.getPlaceEvents(StellarSdk.getAccessToken(), Integer.valueOf(placeId), action, placeEventsReceivedListener);
    }

    /**
     * Get places filtered by pagination.
     *
     * @param placesReceivedListener Places received callback.
     * @param page Page.
     * @param perPage Results per page.
     */
    public static void getPlaces(final PlacesReceivedListener placesReceivedListener, Integer page, Integer perPage) {
        // Plain paginated listing: sort fields, text query and integration id are all null and
        // omitted, leaving page and per_page, each of which is also dropped when the caller passes
        // null.
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlaces(StellarSdk.getAccessToken(), null, null, null, null, page, perPage, null, null, placesReceivedListener);
        } else {
            mPlacesController.getPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, page, perPage, null, null, placesReceivedListener);
        }
    }

    /**
     * Refresh nearby places filtered by page, latitude, longitude, distance and unit.
     *
     * @param page Page.
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(int page, double latitude, double longitude, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // Removing the cached nearby responses first is the only step that differs from the
        // getNearbyPlaces overload with the same parameters; the request that follows is
        // identical.
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Refresh place filtered by integration id.
     *
     * @param integrationId Integration id.
     * @param placeReceivedListener Place received callback.
     */
    public static void refreshPlace(String integrationId, final PlaceReceivedListener placeReceivedListener) {
        // Finds one place by integration id through the list endpoint instead of the {place_id}
        // path. It clears ENDPOINT's cached responses before requesting and reduces the resulting
        // list to a single place.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(ENDPOINT);
        // Adapter from the list callback to the single-place callback: failure strings pass
        // through unchanged, and success picks at most one place.
        PlacesReceivedListener placesReceivedListener = new PlacesReceivedListener() {
            @Override
            public void failure(String error) {
                placeReceivedListener.failure(error);
            }

            @Override
            public void success(Model.Places places) {
                // A null result or an empty list is reported as success(null), not failure, so
                // callers must null-check. For example, a response with an empty places array
                // yields success(null).
                if (places == null || places.getPlaces().size() <= 0) {
                    placeReceivedListener.success(null);
                } else {
                    // Only index 0 is kept; if two places share the integration id, the second is
                    // dropped without notice.
                    placeReceivedListener.success((Model.Place) places.getPlaces().get(0));
                }
            }
        };
        // The integration id travels as the integration_id query parameter; sort, paging and text
        // query stay null and are omitted, so the server's defaults apply to them.
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlaces(StellarSdk.getAccessToken(), null, null, null, null, null, null, null, integrationId, placesReceivedListener);
        } else {
            mPlacesController.getPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, null, null, null, integrationId, placesReceivedListener);
        }
    }

    /**
     * Search places filtered by query, pagination and per page.
     *
     * @param query Searched query.
     * @param placesReceivedListener Places received callback.
     * @param page Page.
     * @param perPage Results per page.
     */
    public static void searchPlace(String query, final PlacesReceivedListener placesReceivedListener, Integer page, Integer perPage) {
        // Same request as getPlaces, but the search text fills the q parameter. Passing null for
        // query omits q and gives an unfiltered listing. No cache is cleared.
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlaces(StellarSdk.getAccessToken(), null, null, null, null, page, perPage, query, null, placesReceivedListener);
        } else {
            mPlacesController.getPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, page, perPage, query, null, placesReceivedListener);
        }
    }

    /**
     * Validate address.
     *
     * @param streetAddress Street address.
     * @param streetAddress2 Street address complement.
     * @param city City.
     * @param state State.
     * @param countryCode Country code.
     * @param zipCode Zip code.
     * @param phoneNumber Phone number.
     * @param addressReceivedListener Address received callback.
     */
    public static void validateAddress(String streetAddress, String streetAddress2, String city, String state, String countryCode, String zipCode, String phoneNumber, final AddressReceivedListener addressReceivedListener) {
        // Sends the parts as form fields named address[...]; Retrofit omits a form field whose
        // value is null, so streetAddress2 or phoneNumber may be null. Only the access token
        // authenticates this call.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.validateAddress(StellarSdk.getAccessToken(), streetAddress, streetAddress2, city, state, countryCode, zipCode, phoneNumber, addressReceivedListener);
    }

    /**
     * Get nearby places filtered by page, latitude and longitude.
     *
     * @param page Page.
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(int page, double latitude, double longitude, final PlacesReceivedListener placesReceivedListener) {
        // Page-based nearby lookup by coordinates with no distance or unit, so the radius is
        // whatever the server applies when those are absent.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Refresh nearby places filtered by page, latitude and longitude.
     *
     * @param page Page.
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(int page, double latitude, double longitude, final PlacesReceivedListener placesReceivedListener) {
        // Refresh counterpart of the page-and-coordinates lookup: it clears the nearby cache, then
        // sends the same parameters.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), null, null, null, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Refresh nearby places filtered by latitude, longitude, distance and unit.
     *
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(double latitude, double longitude, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        // Refresh counterpart of the coordinates, distance and unit lookup; no page is sent.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, null, placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, null, placesReceivedListener);
        }
    }

    /**
     * Get nearby places filtered by query parameters.
     *
     * @param params     param filters
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(Map<String, String> params, final PlacesReceivedListener placesReceivedListener) {
        // Delegates with null category and subcategory lists, which Retrofit omits. The map is
        // still changed by the delegate and its Controller, so it must be mutable.
        getNearbyPlaces(null, null, params, placesReceivedListener);
    }

    /**
     * Get nearby places filtered by query parameters and category/subcategory list.
     *
     * @param categories    category list
     * @param subcategories subcategory list
     * @param params        param filters
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(List<String> categories, List<String> subcategories,
                                       Map<String, String> params, final PlacesReceivedListener placesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // Without a token, the client credentials are written into the caller's own map, so params
        // must be non-null and mutable and still holds client_id and client_secret after the call.
        // For example, {lat=1.0} becomes {lat=1.0, client_id=…, client_secret=…}.
        if (StellarSdk.getAccessToken() == null) {
            params.put("client_id", StellarSdk.getClientId());
            params.put("client_secret", StellarSdk.getClientSecret());
        }
        // The token is passed even when null; Retrofit then leaves access_token out, and the
        // credentials travel inside the query map instead.
        mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(),
                categories,
                subcategories,
                params,
                placesReceivedListener);
    }

    /**
     * Refresh nearby places filtered by query parameters.
     *
     * @param params param filters
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(Map<String, String> params, final PlacesReceivedListener placesReceivedListener) {
        // Refresh form of the map-only lookup; it delegates with null category and subcategory
        // lists.
        refreshNearbyPlaces(null, null, params, placesReceivedListener);
    }

    /**
     * Refresh nearby places filtered by query parameters and category/subcategory list.
     *
     * @param categories    category list
     * @param subcategories subcategory list
     * @param params        param filters
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(List<String> categories, List<String> subcategories,
                                           Map<String, String> params, final PlacesReceivedListener placesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        // Clears the nearby cache before the credential handling and request, which are the same
        // as in the get variant above.
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() == null) {
            params.put("client_id", StellarSdk.getClientId());
            params.put("client_secret", StellarSdk.getClientSecret());
        }
        mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(),
                categories,
                subcategories,
                params,
                placesReceivedListener);
    }

    /**
     * Get nearby places filtered by page, latitude, longitude, distance and unit.
     *
     * @param page Page.
     * @param latitude Latitude.
     * @param longitude Longitude.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(int page, double latitude, double longitude, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        // Full coordinate lookup: page, lat, lon, distance and unit are all forwarded, and no
        // cache is cleared.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), Double.valueOf(latitude), Double.valueOf(longitude), distance, unit, null, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Get nearby places filtered by page and address.
     *
     * @param page Page.
     * @param address Address.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(int page, String address, final PlacesReceivedListener placesReceivedListener) {
        // Address-based nearby lookup without distance or unit.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            // The address string replaces coordinates: lat, lon, distance and unit are null and
            // omitted, and the server resolves the location from the address.
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, null, null, null, null, address, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, null, null, address, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Get nearby places filtered by page, address, distance and unit.
     *
     * @param page Page.
     * @param address Address.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void getNearbyPlaces(int page, String address, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        // Address-based lookup that also bounds results by distance and unit.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            // Coordinates stay null while distance, unit, address and page are sent.
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, null, null, distance, unit, address, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, distance, unit, address, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Refresh nearby places filtered by page and address.
     *
     * @param page Page.
     * @param address Address.
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(int page, String address, final PlacesReceivedListener placesReceivedListener) {
        // Refresh form of the page-and-address lookup: the nearby cache is cleared first.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, null, null, null, null, address, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, null, null, address, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Refresh nearby places filtered by page, address, distance and unit.
     *
     * @param page Page.
     * @param address Address.
     * @param distance Distance.
     * @param unit Unit.
     * @param placesReceivedListener Places received callback.
     */
    public static void refreshNearbyPlaces(int page, String address, Integer distance, String unit, final PlacesReceivedListener placesReceivedListener) {
        // Refresh form of the page, address, distance and unit lookup: the nearby cache is cleared
        // first.
        SdkPreconditions.checkInitialized();
        mPlacesController = new Controller();
        mPlacesController.removeResponsesFromCache(NEARBY_ENDPOINT);
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getNearbyPlaces(StellarSdk.getAccessToken(), null, null, null, null, distance, unit, address, null, Integer.valueOf(page), placesReceivedListener);
        } else {
            mPlacesController.getNearbyPlaces(null, StellarSdk.getClientId(), StellarSdk.getClientSecret(), null, null, distance, unit, address, null, Integer.valueOf(page), placesReceivedListener);
        }
    }

    /**
     * Get place by integration id.
     *
     * @param query Integration id.
     * @param placeReceivedListener Place received callback.
     */
    public static void getPlace(String query, final PlaceReceivedListener placeReceivedListener) {
        // Same integration-id lookup as refreshPlace but without clearing any cache. The query
        // argument is sent as integration_id, not as the q text search, and no initialisation
        // check is made.
        mPlacesController = new Controller();
        PlacesReceivedListener placesReceivedListener = new PlacesReceivedListener() {

            @Override
            public void success(Model.Places places) {
                // As in refreshPlace, no result or an empty list becomes success(null); otherwise
                // the first place is returned.
                if (places == null || places.getPlaces().size() <= 0) {
                    placeReceivedListener.success(null);
                } else {
                    placeReceivedListener.success((Model.Place) places.getPlaces().get(0));
                }
            }

            @Override
            public void failure(String error) {
                placeReceivedListener.failure(error);
            }
        };
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlaces(StellarSdk.getAccessToken(), null,
                    null, null, null, null, null, null, query, placesReceivedListener);
        } else {
            mPlacesController.getPlaces(null, StellarSdk.getClientId(),
                    StellarSdk.getClientSecret(), null, null, null, null,
                    null, query, placesReceivedListener);
        }
    }

    /**
     * Get places.
     *
     * @param placesReceivedListener Places received callback.
     * @param sortBy Sort by
     * @param sortDir Sort direction
     * @param page   Page.
     * @param perPage Results per page.
     */
    public static void getPlaces(final PlacesReceivedListener placesReceivedListener, String sortBy, String sortDir, Integer page, Integer perPage) {
        // sortBy and sortDir are forwarded unchanged as sort_by and sort_dir; no allowed values
        // are checked here, and any null argument is omitted.
        mPlacesController = new Controller();
        if (StellarSdk.getAccessToken() != null) {
            mPlacesController.getPlaces(StellarSdk.getAccessToken(), null, null, sortBy,
                    sortDir, page, perPage, null, null, placesReceivedListener);
        } else {
            mPlacesController.getPlaces(null, StellarSdk.getClientId(), StellarSdk
                    .getClientSecret(), sortBy, sortDir, page, perPage, null, null, placesReceivedListener);
        }
    }

    /**
     * Retrofit service: each method maps to one HTTP request. Each path starts with "/", so
     * Retrofit resolves it against the host of the adapter's base URL rather than appending it to
     * the base path.
     */
    private interface StellarPlacesInterface {
        @GET(ENDPOINT_ADDRESSES)
        Call<Model<Model.Addresses>> getAddresses(@Query("access_token") String accessToken);

        /**
         * Every parameter is a query value and nulls are skipped. For example, a call with a
         * token, lat 1.5, lon 2.5 and page 3 sends only access_token, lat, lon, page and, when
         * non-null, per_page.
         */
        @GET(NEARBY_ENDPOINT)
        Call<Model<Model.Places>> getNearbyPlaces(@Query("access_token") String accessToken, @Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("lat") Double latitude, @Query("lon") Double longitude, @Query("distance") Integer distance, @Query("unit") String unit, @Query("address") String address, @Query("with_client_events") Boolean withClientEvents, @Query("page") Integer page, @Query("per_page") Integer perPage);

        /**
         * Each list expands to repeated keys, for example categories ["a","b"] gives
         * categories[]=a&categories[]=b. All other filters, credentials and per_page arrive
         * through the free-form params map.
         */
        @GET(NEARBY_ENDPOINT)
        Call<Model<Model.Places>> getNearbyPlaces(@Query("access_token") String accessToken,
                                                  @Query("categories[]") List<String> categories,
                                                  @Query("subcategories[]") List<String> subcategories,
                                                  @QueryMap Map<String, String> params);

        /**
         * The place id comes first here, while Controller.getPlace takes the token first and
         * reorders the arguments when it calls this.
         */
        @GET("/api/places/{place_id}")
        Call<Model<Model.Place>> getPlace(@Path("place_id") Integer placeId, @Query("access_token") String accessToken, @Query("client_id") String clientId, @Query("client_secret") String clientSecret);

        @GET(ENDPOINT_CATEGORIES)
        Call<Model<Model.Categories>> getPlaceCategories(@Query("access_token") String accessToken);

        /**
         * Both the place id and the action are path segments; only the access token is sent as a
         * query value.
         */
        @GET("/api/places/{place_id}/events/{action}")
        Call<Model<Model.ClientEvents>> getPlaceEvents(@Path("place_id") Integer placeId, @Path("action") String action, @Query("access_token") String accessToken);

        /**
         * The literal path equals ENDPOINT; the integration_id parameter name matches
         * INTEGRATION_ID.
         */
        @GET("/api/places")
        Call<Model<Model.Places>> getPlaces(@Query("access_token") String accessToken, @Query("client_id") String clientId, @Query("client_secret") String clientSecret, @Query("sort_by") String sortBy, @Query("sort_dir") String sortDir, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("q") String query, @Query("integration_id") String integrationId);

        /**
         * Form-encoded POST: the token stays in the query, while the address parts and
         * skip_verification go in the request body.
         */
        @FormUrlEncoded
        @POST(ENDPOINT_ADDRESSES)
        Call<Model<Model.Address>> validateAddress(@Query("access_token") String accessToken, @Field("address[street_address]") String streetAddress, @Field("address[street_address2]") String streetAddress2, @Field("address[city]") String city, @Field("address[state]") String state, @Field("address[country_code]") String countryCode, @Field("address[zip_code]") String zipCode, @Field("address[phone_number]") String phoneNumber, @Field("skip_verification") Boolean skipVerification);
    }

    /**
     * Each listener type ties a call's Model<X> response to the payload type X that its callbacks
     * receive. They are passed straight to Call.enqueue, so ListenerModel acts as the Retrofit
     * Callback for these calls.
     */
    public abstract static class AddressReceivedListener
            extends StellarModule.ListenerModel<Model<Model.Address>, Model.Address> {}

    public abstract static class AddressesReceivedListener
            extends StellarModule.ListenerModel<Model<Model.Addresses>, Model.Addresses> {}

    public abstract static class PlaceCategoriesReceivedListener
            extends StellarModule.ListenerModel<Model<Model.Categories>, Model.Categories> {}

    public abstract static class PlaceEventsReceivedListener
            extends StellarModule.ListenerModel<Model<Model.ClientEvents>, Model.ClientEvents> {}

    public abstract static class PlaceReceivedListener
            extends StellarModule.ListenerModel<Model<Model.Place>, Model.Place> {}

    /**
     * Used by every list and nearby lookup; refreshPlace and getPlace(String) wrap one to produce
     * a single-place result.
     */
    public abstract static class PlacesReceivedListener
            extends StellarModule.ListenerModel<Model<Model.Places>, Model.Places> {}

    /**
     * Response envelope typed by its payload. The nested classes are non-static inner classes, so
     * creating one in Java code needs an enclosing Model instance.
     */
    public final class Model<D extends StellarData> extends StellarModel<D> {

        /**
         * Address payload from the addresses endpoints; unlike the place payloads, it implements
         * Serializable.
         */
        public class Address extends StellarData implements Serializable {
            @Expose
            @SerializedName("city")
            private String city;

            @Expose
            @SerializedName("country_code")
            private String countryCode;

            @Expose
            @SerializedName("created_at")
            private Date createdAt;

            @Expose
            @SerializedName("phone_number")
            private String phoneNumber;

            @Expose
            @SerializedName("state")
            private String state;

            @Expose
            @SerializedName("street_address")
            private String streetAddress;

            @Expose
            @SerializedName("street_address2")
            private String streetAddress2;

            @Expose
            @SerializedName("updated_at")
            private Date updatedAt;

            @Expose
            private boolean verified;

            @Expose
            @SerializedName("zip_code")
            private String zipCode;

            public String getCity() {
                return this.city;
            }

            public String getCountryCode() {
                return this.countryCode;
            }

            public Date getCreatedAt() {
                return this.createdAt;
            }

            public String getPhoneNumber() {
                return this.phoneNumber;
            }

            public String getState() {
                return this.state;
            }

            public String getStreetAddress() {
                return this.streetAddress;
            }

            public String getStreetAddress2() {
                return this.streetAddress2;
            }

            public Date getUpdatedAt() {
                return this.updatedAt;
            }

            public String getZipCode() {
                return this.zipCode;
            }

            public boolean isVerified() {
                return this.verified;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setState(String state) {
                this.state = state;
            }

            public void setStreetAddress(String streetAddress) {
                this.streetAddress = streetAddress;
            }

            public void setStreetAddress2(String streetAddress2) {
                this.streetAddress2 = streetAddress2;
            }

            public void setUpdatedAt(Date updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setVerified(boolean verified) {
                this.verified = verified;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }

            @Override
            public String toString() {
                // Joins five fields with single spaces, leaving out streetAddress2 and
                // phoneNumber; a null field prints as the text "null". For example, street "S",
                // city "C", state null, country "CC" and zip "Z" give "S C null CC Z".
                return getStreetAddress() + " " + getCity() + " " + getState() + " " + getCountryCode() + " " + getZipCode();
            }

            /**
             * Sends this object's current values through the static validateAddress, which
             * replaces mPlacesController and posts with skip_verification false. This object is
             * not updated; the validated address arrives only in the listener.
             */
            public void validateAddress(AddressReceivedListener addressReceivedListener) {
                StellarPlaces.validateAddress(getStreetAddress(), getStreetAddress2(), getCity(), getState(), getCountryCode(), getZipCode(), getPhoneNumber(), addressReceivedListener);
            }
        }

        /**
         * One page of addresses; the paging fields come from StellarPaginatedListData.
         */
        public class Addresses extends StellarPaginatedListData {
            @Expose
            private List<Address> addresses;

            public List<Address> getAddresses() {
                return this.addresses;
            }
        }

        /**
         * description, label and name use their field names as JSON keys, while the two URLs use
         * snake_case keys.
         */
        public class Category extends StellarData {
            @Expose
            private String description;

            @Expose
            @SerializedName("image_url")
            private String imageUrl;

            @Expose
            private String label;

            @Expose
            private String name;

            @Expose
            @SerializedName("thumbnail_url")
            private String thumbnailUrl;

            public String getDescription() {
                return this.description;
            }

            public String getImageUrl() {
                return this.imageUrl;
            }

            public String getLabel() {
                return this.label;
            }

            public String getName() {
                return this.name;
            }

            public String getThumbnailUrl() {
                return this.thumbnailUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
            }
        }

        public class Categories extends StellarPaginatedListData {
            @Expose
            private List<Category> categories;

            public List<Category> getCategories() {
                return this.categories;
            }
        }

        /**
         * Wraps an offer model from the offers module. Unlike the other payloads here, it does not
         * extend StellarData.
         */
        public class ClientEvent {
            @Expose
            private StellarOffers.Model.Offer offer;

            public StellarOffers.Model.Offer getOffer() {
                return this.offer;
            }

            public void setOffer(StellarOffers.Model.Offer offer) {
                this.offer = offer;
            }
        }

        /**
         * Events payload: the list is read from the JSON key "objects", the field's own name.
         */
        public class ClientEvents extends StellarData {
            @Expose
            private List<ClientEvent> objects;

            public List<ClientEvent> getObjects() {
                return objects;
            }
        }

        /**
         * open and close are kept as raw strings; no time parsing or validation happens here.
         */
        public class OperatingHours {
            @Expose
            @SerializedName("close")
            private String close;

            @Expose
            @SerializedName("open")
            private String open;

            public String getClose() {
                return this.close;
            }

            public String getOpen() {
                return this.open;
            }

            public void setClose(String close) {
                this.close = close;
            }

            public void setOpen(String open) {
                this.open = open;
            }
        }

        /**
         * One day's entry, which may hold several open and close ranges in hours.
         */
        public class OperatingHoursDetailed {
            @Expose
            @SerializedName("day")
            private String day;

            @Expose
            @SerializedName("hours")
            private List<OperatingHours> hours;

            public String getDay() {
                return this.day;
            }

            public List<OperatingHours> getHours() {
                return this.hours;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public void setHours(List<OperatingHours> hours) {
                this.hours = hours;
            }
        }

        /**
         * A place as returned by the list, nearby and single-place endpoints. The primitive
         * numeric fields keep their Java default of zero when the JSON lacks them.
         */
        public class Place extends StellarData {
            @Expose
            private String address;

            @Expose
            private List<Category> categories;

            @Expose
            @SerializedName("client_event_types")
            private List<String> clientEventTypes;

            @Expose
            @SerializedName("country_code")
            private String countryCode;

            /**
             * Read together with distanceUnit; it keeps 0.0 when a response carries no distance.
             */
            @Expose
            private double distance;

            @Expose
            @SerializedName("distance_unit")
            private String distanceUnit;

            @Expose
            private int dwell;

            @Expose
            private String email;

            /**
             * Kept as a raw Gson JsonObject, so arbitrary extra keys survive without a dedicated
             * model.
             */
            @Expose
            @SerializedName("extra_info")
            private JsonObject extraInfo;

            /**
             * The key comes from the INTEGRATION_ID constant, the same text getPlaces uses as its
             * query parameter name.
             */
            @Expose
            @SerializedName(StellarPlaces.INTEGRATION_ID)
            private String integrationId;

            @Expose
            private String label;

            @Expose
            private double latitude;

            /**
             * Map from link name to value as sent by the server; no keys are defined or checked
             * here.
             */
            @Expose
            private Map<String, String> links;

            @Expose
            private double longitude;

            @Expose
            private String name;

            /**
             * Single free-form string, while operatingHoursDetailed below carries the same data
             * broken into days and ranges.
             */
            @Expose
            @SerializedName("operating_hours")
            private String operatingHours;

            @Expose
            @SerializedName("operating_hours_detailed")
            private List<OperatingHoursDetailed> operatingHoursDetailed;

            @Expose
            private String phone;

            @Expose
            @SerializedName("place_id")
            private String placeId;

            @Expose
            private double radius;

            @Expose
            @SerializedName("radius_unit")
            private String radiusUnit;

            @Expose
            @SerializedName("zip_code")
            private String zipCode;

            public String getAddress() {
                return this.address;
            }

            public List<Category> getCategories() {
                return this.categories;
            }

            public List<String> getClientEventTypes() {
                return this.clientEventTypes;
            }

            public String getCountryCode() {
                return this.countryCode;
            }

            public double getDistance() {
                return this.distance;
            }

            public String getDistanceUnit() {
                return this.distanceUnit;
            }

            public int getDwell() {
                return this.dwell;
            }

            public String getEmail() {
                return this.email;
            }

            public JsonObject getExtraInfo() {
                return this.extraInfo;
            }

            public String getIntegrationId() {
                return this.integrationId;
            }

            public String getLabel() {
                return this.label;
            }

            public double getLatitude() {
                return this.latitude;
            }

            public Map<String, String> getLinks() {
                return this.links;
            }

            public double getLongitude() {
                return this.longitude;
            }

            public String getName() {
                return this.name;
            }

            public String getOperatingHours() {
                return this.operatingHours;
            }

            public List<OperatingHoursDetailed> getOperatingHoursDetailed() {
                return this.operatingHoursDetailed;
            }

            public String getPhone() {
                return this.phone;
            }

            public String getPlaceId() {
                return this.placeId;
            }

            public double getRadius() {
                return this.radius;
            }

            public String getRadiusUnit() {
                return this.radiusUnit;
            }

            public String getZipCode() {
                return this.zipCode;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setCategories(List<Category> categories) {
                this.categories = categories;
            }

            public void setCountryCode(String countryCode) {
                this.countryCode = countryCode;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public void setDistanceUnit(String distanceUnit) {
                this.distanceUnit = distanceUnit;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setExtraInfo(JsonObject extraInfo) {
                this.extraInfo = extraInfo;
            }

            public void setIntegrationId(String integrationId) {
                this.integrationId = integrationId;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLinks(Map<String, String> links) {
                this.links = links;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOperatingHours(String operatingHours) {
                this.operatingHours = operatingHours;
            }

            public void setOperatingHoursDetailed(List<OperatingHoursDetailed> operatingHoursDetailed) {
                this.operatingHoursDetailed = operatingHoursDetailed;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPlaceId(String placeId) {
                this.placeId = placeId;
            }

            public void setRadiusUnit(String radiusUnit) {
                this.radiusUnit = radiusUnit;
            }

            public void setZipCode(String zipCode) {
                this.zipCode = zipCode;
            }
        }

        /**
         * A page of places together with the search context the server echoes back: center point,
         * distance, radius and unit.
         */
        public class Places extends StellarPaginatedListData {
            @Expose
            private List<Double> centerpoint;

            /**
             * Boxed Double, so it stays null when absent, unlike the primitive Place.distance,
             * which falls back to 0.0.
             */
            @Expose
            private Double distance;

            @Expose
            private List<Place> places;

            /**
             * Stored as float; the setter below only accepts whole numbers, so a fractional radius
             * can come only from JSON.
             */
            @Expose
            private float radius;

            @Expose
            private String unit;

            public List<Double> getCenterpoint() {
                return this.centerpoint;
            }

            public Double getDistance() {
                return this.distance;
            }

            public List<Place> getPlaces() {
                return this.places;
            }

            public float getRadius() {
                return this.radius;
            }

            public String getUnit() {
                return this.unit;
            }

            public void setCenterpoint(List<Double> centerpoint) {
                this.centerpoint = centerpoint;
            }

            public void setDistance(Double distance) {
                this.distance = distance;
            }

            public void setPlaces(List<Place> places) {
                this.places = places;
            }

            /**
             * Widens the int argument to float, so 3 becomes 3.0f.
             */
            public void setRadius(int radius) {
                this.radius = (float) radius;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }
        }
    }

    /**
     * Turns the flat argument lists of the static methods into calls on StellarPlacesInterface and
     * enqueues each one with the given listener as its callback. mRestAdapter, which builds the
     * interface, comes from StellarModule.Controller.
     */
    public static class Controller extends StellarModule.Controller {
        /**
         * Runs at construction, so every new Controller creates its own service proxy from
         * mRestAdapter.
         */
        private StellarPlacesInterface mInterface = mRestAdapter.create(StellarPlacesInterface.class);

        public void getAddresses(String accessToken, AddressesReceivedListener addressesReceivedListener) {
            this.mInterface.getAddresses(accessToken).enqueue(addressesReceivedListener);
        }

        public void getNearbyPlaces(String accessToken, String clientId, String clientSecret, Double latitude, Double longitude, Integer distance, String unit, String address, Boolean withClientEvents, Integer page, PlacesReceivedListener placesReceivedListener) {
            // Callers cannot choose the page size here: per_page always comes from
            // getMaxItemsPerPage for DimenRes.max_per_page_nearby_places, and Retrofit leaves it
            // out when that returns null.
            this.mInterface.getNearbyPlaces(accessToken, clientId, clientSecret, latitude, longitude, distance, unit, address, withClientEvents, page, StellarModule.Controller.getMaxItemsPerPage(DimenRes.max_per_page_nearby_places)).enqueue(placesReceivedListener);
        }

        public void getPlace(String accessToken, String clientId, String clientSecret, Integer placeId, PlaceReceivedListener placeReceivedListener) {
            // Reorders the arguments to the interface's order, with the place id first as the path
            // value.
            this.mInterface.getPlace(placeId, accessToken, clientId, clientSecret).enqueue(placeReceivedListener);
        }

        public void getPlaceCategories(String accessToken, PlaceCategoriesReceivedListener placeCategoriesReceivedListener) {
            this.mInterface.getPlaceCategories(accessToken).enqueue(placeCategoriesReceivedListener);
        }

        public void getPlaceEvents(String accessToken, Integer placeId, String action, PlaceEventsReceivedListener placeEventsReceivedListener) {
            this.mInterface.getPlaceEvents(placeId, action, accessToken).enqueue(placeEventsReceivedListener);
        }

        public void getPlaces(String accessToken, String clientId, String clientSecret, String sortBy, String sortDir, Integer page, Integer perPage, String query, String integrationId, PlacesReceivedListener placesReceivedListener) {
            // Passes all nine request values through unchanged; any null among them is dropped
            // from the query by Retrofit.
            this.mInterface.getPlaces(accessToken, clientId, clientSecret, sortBy, sortDir, page, perPage, query, integrationId).enqueue(placesReceivedListener);
        }

        public void validateAddress(String accessToken, String streetAddress, String streetAddress2, String city, String state, String countryCode, String zipCode, String phoneNumber, AddressReceivedListener addressReceivedListener) {
            // skip_verification is false on every call from this method; Boolean.valueOf(false)
            // yields Boolean.FALSE, which is sent as the form value "false".
            this.mInterface.validateAddress(accessToken, streetAddress, streetAddress2, city, state, countryCode, zipCode, phoneNumber, Boolean.valueOf(false)).enqueue(addressReceivedListener);
        }

        public void getNearbyPlaces(String accessToken, List<String> categories, List<String> subcategories, Map<String, String> params, PlacesReceivedListener placesReceivedListener) {
            // Page size for the map-based lookup is derived the same way as in the coordinate
            // variant.
            Integer maxItemsPerPage = StellarModule.Controller.getMaxItemsPerPage(DimenRes.max_per_page_nearby_places);
            // Only a non-null maximum is written, and it replaces any per_page the caller set. For
            // example, a caller's per_page "50" with a maximum of 20 is sent as 20. When the
            // maximum is null, the caller's own per_page, if any, is kept.
            if (maxItemsPerPage != null) {
                params.put("per_page", maxItemsPerPage.toString());
            }
            // The caller's map, changed above and possibly by StellarPlaces, becomes the
            // @QueryMap, so every entry in it is sent as a query parameter.
            this.mInterface.getNearbyPlaces(accessToken, categories, subcategories, params)
                    .enqueue(placesReceivedListener);
        }
    }
}
