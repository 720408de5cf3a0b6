/*
 * Wraps the offers REST API as static calls: each public static method checks that the SDK is
 * initialized, stores a new Controller in the shared mOffersController, for refresh variants first
 * removes a cache key, then makes one Controller call. The Controller fills in a default layout
 * and page size and hands the arguments to the Retrofit interface StellarOffersInterface, whose
 * annotations turn them into path segments, query parameters or form fields. Every Call is
 * enqueued asynchronously, so methods return at once and the listener, a Retrofit Callback, later
 * receives the Gson-decoded body. The nested Model classes mirror the JSON of offers, offer
 * responses, categories, coupons, certificates and target objects.
 */
package com.prinevel.offers.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarFavoritesData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;
import com.prinevel.corekit.models.responses.StellarSuccessResponse;

import app.resources3.LayoutType;
import app.session.SdkPreconditions;
import app.session.StellarSdk;
import app.ids.IntegerResIds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Public methods come in get/refresh pairs: a refresh method sends the same Controller call as its
 * get twin, but first passes a key string to removeResponsesFromCache, and it makes that removal
 * before the fetch. Overloads differ only in which filters they fill and which they send as null.
 */
public class StellarOffers {
    /**
     * Shared by every static method and overwritten on each call, so it only refers to the
     * Controller of the latest request. Earlier requests are unaffected, because their Call was
     * already enqueued together with its own listener.
     */
    private static Controller mOffersController;
    /**
     * Equals the path of the list request in StellarOffersInterface and is the key most refresh
     * methods clear. Per-offer, categories and responses keys are built by appending to it; for
     * example offer 42 gives "api/offers/42".
     */
    public static final String ENDPOINT = "api/offers";
    public static final String ENDPOINT_OFFERS_WITH_RESPONSES = "api/offers_with_responses";

    /**
     * Callback for the public offer list, whose JSON is decoded straight into List<Model.Offer>
     * with no Model envelope around it; it is passed to Call.enqueue, so it acts as a Retrofit
     * Callback for that type.
     */
    public static abstract class OfferListReceivedListener extends StellarModule.Listener<List<Model.Offer>> {

    }

    /**
     * Receives Model<Model.Offers>, the paginated offer list; the second type argument names the
     * payload inside the envelope. Shared by the list, favorites, carousel and
     * offers-with-responses requests.
     */
    public static abstract class OffersReceivedListener extends StellarModule.ListenerModel<Model<Model.Offers>, Model.Offers> {

    }

    /**
     * Receives a single offer wrapped in Model, used by the by-id and by-name lookups.
     */
    public static abstract class OfferReceivedListener extends StellarModule.ListenerModel<Model<Model.Offer>, Model.Offer> {

    }

    /**
     * Receives a page of offer responses wrapped in Model, from the responses list endpoint.
     */
    public static abstract class OfferResponsesReceivedListener extends StellarModule.ListenerModel<Model<Model.OfferResponses>, Model.OfferResponses> {

    }

    /**
     * Receives one offer response wrapped in Model, both from the by-id lookup and from
     * respondToOfferWithResponse.
     */
    public static abstract class OfferResponseReceivedListener extends StellarModule.ListenerModel<Model<Model.OfferResponse>, Model.OfferResponse> {

    }

    /**
     * Receives the category list wrapped in Model from api/offers/categories.
     */
    public static abstract class OfferCategoriesReceivedListener extends StellarModule.ListenerModel<Model<Model.OfferCategories>, Model.OfferCategories> {

    }

    public static abstract class OfferBeaconsReceivedListener extends StellarModule.ListenerModel<Model<List<Model.Offer>>, List<Model.Offer>> {

    }

    /**
     * Callback for respondToOffer, which decodes only a StellarSuccessResponse;
     * respondToOfferWithResponse hits the same route but decodes the created offer response
     * instead.
     */
    public static abstract class OfferResponseSuccessListener extends StellarModule.Listener<StellarSuccessResponse> {

    }

    /**
     * Sends category, set and layout as null. Retrofit leaves null query values out of the URL,
     * and the Controller swaps the null layout for LayoutType.Default, so the request carries a
     * layout but no category or set.
     */
    public static void getFavoriteOffers(int page, String sortBy, String sortDir,
                                         boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        // Runs before the Controller is built, because building one creates the Retrofit proxies
        // from the inherited rest adapters in its field initializers.
        SdkPreconditions.checkInitialized();
        // A fresh Controller per call; nothing from a previous request is reused.
        mOffersController = new Controller();
        // The token is read at call time, so the request carries whatever StellarSdk holds now, as
        // the access_token query parameter.
        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, null, null, null, sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Fills category but not set; layout is turned into a string here, so the Controller's Default
     * fallback for layout is not used.
     */
    public static void getFavoriteOffersByCategory(int page, String category, LayoutType layout, String sortBy, String sortDir,
                                                   boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, category, null, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Fills both category and set, sent as the category and set query parameters of
     * api/offers/favorites.
     */
    public static void getFavoriteOffersByCategoryAndOfferSet(int page, String category, String set, LayoutType layout, String sortBy, String sortDir,
                                                              boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, category, set, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Fills set but leaves category null, so only the set narrows the favorites.
     */
    public static void getFavoriteOffersByOfferSet(int page, String set, LayoutType layout, String sortBy, String sortDir,
                                                   boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, null, set, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Passes a null layout, so the Controller substitutes LayoutType.Default; getOfferById also
     * adds include_clipped=true on every call.
     */
    public static void getOffer(int offerId, boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferById(StellarSdk.getAccessToken(), offerId, null, resultWithCategories, offerReceivedListener);
    }

    /**
     * Takes no filters; the request carries only the token and decodes into OfferCategories.
     */
    public static void getOfferCategories(OfferCategoriesReceivedListener offerCategoriesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferCategories(StellarSdk.getAccessToken(), offerCategoriesReceivedListener);
    }

    /**
     * Leaves processingStatus, category and placement null, so status filtering comes only from
     * the processing_status[] list when one is given. The Controller sends the layout as
     * LayoutType.List for every responses page.
     */
    public static void getOfferResponse(Boolean includeClipped, int page, String sortBy,
                                        String sortDir, Boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, null, null, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Requests api/offers/responses/{offerId}; the Controller fixes layout to LayoutType.Default,
     * and includeClipped and resultWithCategories are passed through.
     */
    public static void getOfferResponseById(int offerId, boolean includeClipped, boolean resultWithCategories, OfferResponseReceivedListener offerResponseReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponseById(StellarSdk.getAccessToken(), offerId, includeClipped, resultWithCategories, offerResponseReceivedListener);
    }

    /**
     * Sends a single processing_status value and, when given, the processing_status[] list too.
     * With status A and list [B, C] the query holds processing_status once for A and
     * processing_status[] once each for B and C.
     */
    public static void getOfferResponseByProcessingStatus(boolean includeClipped, String processingStatus, int page, String sortBy,
                                                          String sortDir, boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), processingStatus, includeClipped, null, null, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    public static void getOfferResponses(Map<String, String> conditions, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponses(StellarSdk.getAccessToken(), conditions, offerResponsesReceivedListener);
    }

    /**
     * Free-form variant of the offers list: the map's entries become query parameters of
     * api/offers with no defaults for layout or per_page.
     */
    public static void getOffers(Map<String, String> conditions, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), conditions, offersReceivedListener);
    }

    /**
     * Example: page 2, category "food", perPage 0 sends category, layout, sort_by, sort_dir,
     * result_with_categories, page=2, the configured maximum as per_page, respondable,
     * show_clipped and show_target; set, start_index, end_index, placement and include_clipped are
     * null and left out.
     */
    public static void getOffersByCategory(int page, String category, LayoutType layout, String sortBy, String sortDir,
                                           boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                           int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Same as getOffersByCategory but also fills set, so both category and set narrow the list.
     */
    public static void getOffersByCategoryAndOfferSet(int page, String category, String set, LayoutType layout, String sortBy, String sortDir,
                                                      boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                                      int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Adds placement and includeClipped to the category filter; set and the carousel indexes stay
     * null.
     */
    public static void getOffersByCategoryAndPlacement(int page, String category, String placement, boolean includeClipped, LayoutType layout, String sortBy, String sortDir,
                                                       boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                                       int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, placement, includeClipped, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Narrows by set alone; category, placement and the carousel indexes are null.
     */
    public static void getOffersByOfferSet(int page, String set, LayoutType layout, String sortBy, String sortDir,
                                           boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Takes boxed Integer and Boolean arguments, so callers can pass null flags or page, which
     * Retrofit leaves out of the query.
     */
    public static void getOffersByPlacement(Integer page, String placement, Boolean includeClipped, LayoutType layout, String sortBy,
                                            String sortDir, Boolean resultWithCategories, Boolean respondable, Boolean showClipped, Boolean showTarget, Integer perPage,
                                            OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, placement, includeClipped, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Fixes the set to carousel_set and the layout to LayoutType.Carousel and sends page as null,
     * so the window is chosen by start_index and end_index instead; for example 0 and 9 are sent
     * as given.
     */
    public static void getOffersCarousel(int startIndex, int endIndex, String sortBy, String sortDir,
                                         boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        String set = "carousel_set";
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Unlike getOffersCarousel, set is null here, so only the category narrows the carousel
     * window.
     */
    public static void getOffersCarouselByCategory(String category, int startIndex, int endIndex, String sortBy, String sortDir,
                                                   boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Carousel window filtered by both the caller's category and set, with layout fixed to
     * Carousel.
     */
    public static void getOffersCarouselByCategoryAndOfferSet(String category, String set, int startIndex, int endIndex, String sortBy,
                                                              String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                                              int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();

        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Maps one-to-one onto api/offers_with_responses. The primitive booleans are always sent,
     * while null strings and a null page are left out; layout is a plain string, and a null one
     * becomes LayoutType.Default in the Controller.
     */
    public static void getOffersWithResponses(boolean includeClipped, boolean includeResponses, boolean showClipped, String sortBy,
             String sortDir, boolean resultWithCategories, boolean offerWithResponses, String displayableProcessingStatuses, String applyToCategories,
             String hasProcessingStatus, boolean hasUsable, String prioritizedCategory, String category, Integer page, Integer perPage, String layout, String clipStatus,
              OffersReceivedListener offersReceivedListener)
    {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffersWithResponses(StellarSdk.getAccessToken(), includeClipped, includeResponses, showClipped, sortBy, sortDir, resultWithCategories, offerWithResponses,  displayableProcessingStatuses,
                 applyToCategories, hasProcessingStatus, hasUsable, prioritizedCategory, category, page, perPage, layout, clipStatus, offersReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then sends the favorites request; unlike getFavoriteOffers, it
     * passes the caller's layout instead of letting it fall back to the default.
     */
    public static void refreshFavoriteOffers(int page, LayoutType layout, String sortBy, String sortDir,
                                             boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        // The removal comes before the fetch, so the fetch is issued only after the key has been
        // cleared.
        mOffersController.removeResponsesFromCache(ENDPOINT);

        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Favorites refresh filtered by category and set, clearing the ENDPOINT key first.
     */
    public static void refreshFavoriteOffersByCategoryAndOfferSet(int page, LayoutType layout, String category, String set, String sortBy, String sortDir,
                                                                  boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);

        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, category, set, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Favorites refresh filtered by category only.
     */
    public static void refreshFavoriteOffersByCategory(int page, LayoutType layout, String category, String sortBy, String sortDir,
                                                       boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);

        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, category, null, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * Favorites refresh filtered by set only.
     */
    public static void refreshFavoriteOffersByOfferSet(int page, LayoutType layout, String set, String sortBy, String sortDir,
                                                       boolean resultWithCategories, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);

        mOffersController.getFavoriteOffers(StellarSdk.getAccessToken(), page, perPage, null, set, layout.toString(), sortBy, sortDir, resultWithCategories, showTarget, offersReceivedListener);
    }

    /**
     * For offerId 7 this clears "api/offers/7", the same string as the path getOfferById then
     * requests; the layout is left null and defaults in the Controller.
     */
    public static void refreshOffer(int offerId, boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/"+offerId);
        mOffersController.getOfferById(StellarSdk.getAccessToken(), offerId, null, resultWithCategories, offerReceivedListener);
    }

    /**
     * The key built here, "api/offers/categories", equals the path of the categories request that
     * follows.
     */
    public static void refreshOfferCategories(OfferCategoriesReceivedListener offerCategoriesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/categories");
        mOffersController.getOfferCategories(StellarSdk.getAccessToken(), offerCategoriesReceivedListener);
    }

    /**
     * Clears the plain ENDPOINT key rather than ENDPOINT + "/responses" before requesting
     * api/offers/responses, with processingStatus and placement filled and category null.
     */
    public static void refreshOfferResponse(String processingStatus, String placement, boolean includeClipped, int page, String sortBy,
                                            String sortDir, boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), processingStatus, includeClipped, null, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then fetches api/offers/responses/{offerId}.
     */
    public static void refreshOfferResponseById(int offerId, boolean includeClipped, boolean resultWithCategories, OfferResponseReceivedListener offerResponseReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOfferResponseById(StellarSdk.getAccessToken(), offerId, includeClipped, resultWithCategories, offerResponseReceivedListener);
    }

    /**
     * Refresh twin of getOfferResponseByProcessingStatus, sending both the single status and the
     * status list.
     */
    public static void refreshOfferResponseByProcessingStatus(boolean includeClipped, String processingStatus, int page,
                                                              String sortBy, String sortDir, boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), processingStatus, includeClipped, null, null, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Clears "api/offers/responses", the path the map-based responses request then uses.
     */
    public static void refreshOfferResponses(Map<String, String> conditions, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/responses");
        mOffersController.getOfferResponses(StellarSdk.getAccessToken(), conditions, offerResponsesReceivedListener);
    }

    /**
     * Refresh twin of the map-based getOffers; the conditions go unchanged into the query.
     */
    public static void refreshOffers(Map<String, String> conditions, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), conditions, offersReceivedListener);
    }

    /**
     * Same query as getOffersByCategory after clearing the ENDPOINT key.
     */
    public static void refreshOffersByCategory(int page, LayoutType layout, String category, String sortBy, String sortDir,
                                               boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Same query as getOffersByCategoryAndOfferSet with a page, after clearing the ENDPOINT key.
     */
    public static void refreshOffersByCategoryAndOfferSet(int page, LayoutType layout, String category, String set, String sortBy, String sortDir,
                                                          boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Same query as getOffersByCategoryAndPlacement after clearing the ENDPOINT key.
     */
    public static void refreshOffersByCategoryAndPlacement(int page, String category, String placement, boolean includeClipped, LayoutType layout, String sortBy, String sortDir,
                                                          boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, placement, includeClipped, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Same query as getOffersByOfferSet after clearing the ENDPOINT key.
     */
    public static void refreshOffersByOfferSet(int page, LayoutType layout, String set, String sortBy, String sortDir,
                                               boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Boxed-argument refresh twin of getOffersByPlacement.
     */
    public static void refreshOffersByPlacement(Integer page, String placement, Boolean includeClipped, LayoutType layout, String sortBy, String sortDir,
                                                Boolean resultWithCategories, Boolean respondable, Boolean showClipped, Boolean showTarget, Integer perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, placement, includeClipped, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Same fixed set and Carousel layout as getOffersCarousel, but with boxed arguments so start
     * and end indexes may be null and thus omitted.
     */
    public static void refreshOffersCarousel(Integer startIndex, Integer endIndex, String sortBy, String sortDir, Boolean resultWithCategories,
                                             Boolean respondable, Boolean showClipped, Boolean showTarget, Integer perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        String set = "carousel_set";
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Refresh twin of getOffersCarouselByCategory; set stays null.
     */
    public static void refreshOffersCarouselByCategory(String category, int startIndex, int endIndex, String sortBy, String sortDir,
                                                       boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, null, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Refresh twin of getOffersCarouselByCategoryAndOfferSet.
     */
    public static void refreshOffersCarouselByCategoryAndOfferSet(String category, String set, int startIndex, int endIndex, String sortBy,
                                                                  String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                                                  int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * The only refresh that clears ENDPOINT_OFFERS_WITH_RESPONSES; the request after it matches
     * getOffersWithResponses argument for argument.
     */
    public static void refreshOffersWithResponses(boolean includeClipped, boolean includeResponses, boolean showClipped, String sortBy,
                                                  String sortDir, boolean resultWithCategories, boolean offerWithResponses, String displayableProcessingStatuses, String applyToCategories,
                                                  String hasProcessingStatus, boolean hasUsable, String prioritizedCategory, String category, Integer page, Integer perPage, String layout, String clipStatus,
                                                  OffersReceivedListener offersReceivedListener)
    {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT_OFFERS_WITH_RESPONSES);
        mOffersController.getOffersWithResponses(StellarSdk.getAccessToken(), includeClipped, includeResponses, showClipped, sortBy, sortDir, resultWithCategories, offerWithResponses,  displayableProcessingStatuses,
                applyToCategories, hasProcessingStatus, hasUsable, prioritizedCategory, category, page, perPage, layout, clipStatus, offersReceivedListener);
    }

    /**
     * Posts to api/offers/{offerId}/respond with the token as a form field; the listener gets only
     * a success response.
     */
    public static void respondToOffer(int offerId, OfferResponseSuccessListener offerResponseSuccessListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.respondToOffer(StellarSdk.getAccessToken(), offerId, offerResponseSuccessListener);
    }

    /**
     * Same respond route as respondToOffer, but the body is decoded as the resulting offer
     * response.
     */
    public static void respondToOfferWithResponse(int offerId, OfferResponseReceivedListener offerResponseReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.respondToOfferWithResponse(StellarSdk.getAccessToken(), offerId, offerResponseReceivedListener);
    }

    /**
     * Posts to api/offers/{offerId}/clip with the token in the form body.
     */
    public static void setOfferAsClipped(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferAsClipped(StellarSdk.getAccessToken(), offerId, success);
    }

    /**
     * Passes true, which the Controller turns into a POST on api/offers/{offerId}/dismiss.
     */
    public static void setOfferAsDismiss(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferDismiss(StellarSdk.getAccessToken(), offerId, true, success);
    }

    /**
     * Passes true, which the Controller turns into a POST on api/offers/{offerId}/favorite with a
     * request body.
     */
    public static void setOfferAsFavorited(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferFavorite(StellarSdk.getAccessToken(), offerId, true, success);
    }

    /**
     * Sends DELETE to api/offers/{offerId}/clip, so marking pending is the reverse of
     * setOfferAsClipped.
     */
    public static void setOfferAsPending(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferAsPending(StellarSdk.getAccessToken(), offerId, success);
    }

    /**
     * Passes false, which the Controller turns into a DELETE on the dismiss route.
     */
    public static void setOfferAsUndismiss(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferDismiss(StellarSdk.getAccessToken(), offerId, false, success);
    }

    /**
     * Passes false, which the Controller turns into a DELETE on the favorite route.
     */
    public static void setOfferAsUnfavorited(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferFavorite(StellarSdk.getAccessToken(), offerId, false, success);
    }

    /**
     * Posts to api/offers/responses/{offerId}/clip, the responses counterpart of
     * setOfferAsClipped.
     */
    public static void setOfferResponseAsClipped(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferResponseAsClipped(StellarSdk.getAccessToken(), offerId, success);
    }

    /**
     * Sends DELETE to api/offers/responses/{offerId}/clip.
     */
    public static void setOfferResponseAsPending(int offerId, StellarModule.Listener<StellarSuccessResponse> success) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.setOfferResponseAsPending(StellarSdk.getAccessToken(), offerId, success);
    }

    /**
     * Overload of getOffer that sends the caller's layout instead of the Default fallback.
     */
    public static void getOffer(int offerId, LayoutType layout, boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferById(StellarSdk.getAccessToken(), offerId, layout.toString(), resultWithCategories, offerReceivedListener);
    }

    /**
     * Leaves processingStatus null but fills category and placement, so filtering by status comes
     * only from the processing_status[] list.
     */
    public static void getOfferResponses(Boolean includeClipped, String category, String placement, Integer page, String sortBy, String sortDir,
                                         Boolean usable, List<String> processingStatuses, Integer perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, category, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Needs no access token: the Controller fetches the public list through the custom rest
     * adapter, still after the initialization check.
     */
    public static void getOffers(OfferListReceivedListener offerListReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getPublicOffers(offerListReceivedListener);
    }

    /**
     * Clears "api/offers/" plus the id, then fetches that offer with the caller's layout.
     */
    public static void refreshOffer(int offerId, LayoutType layout, boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/"+offerId);
        mOffersController.getOfferById(StellarSdk.getAccessToken(), offerId, layout.toString(), resultWithCategories, offerReceivedListener);
    }

    /**
     * Clears "api/offers/responses", then sends the same filtered responses request as
     * getOfferResponses.
     */
    public static void refreshOfferResponses(Boolean includeClipped, String category, String placement, Integer page, String sortBy, String sortDir,
                                             Boolean usable, List<String> processingStatuses, Integer perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/responses");
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, category, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then fetches the public list, which is requested from
     * /public_offers.json through the custom adapter.
     */
    public static void refreshOffers(OfferListReceivedListener offerListReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getPublicOffers(offerListReceivedListener);
    }

    /**
     * Fills processingStatus and placement; category stays null.
     */
    public static void getOfferResponse(String processingStatus, Boolean includeClipped, String placement, int page, String sortBy,
                                        String sortDir, Boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), processingStatus, includeClipped, null, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Sends neither page nor layout, so page is omitted and layout becomes LayoutType.Default.
     */
    public static void getOffers(String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                 int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, null, sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Overload without a page: page is null and omitted, unlike the overload that takes page
     * first.
     */
    public static void getOffersByCategoryAndOfferSet(String category, String set, LayoutType layout, String sortBy, String sortDir,
                                                      boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                                      int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Carousel overload where the caller chooses the set instead of the fixed carousel_set.
     */
    public static void getOffersCarousel(String set, int startIndex, int endIndex, String sortBy, String sortDir,
                                         boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then requests responses filtered by placement with no single
     * processing status.
     */
    public static void refreshOfferResponse(boolean includeClipped, String placement, int page, String sortBy,
                                            String sortDir, boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, null, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Refresh twin of the getOffersCarousel overload that takes a set.
     */
    public static void refreshOffersCarousel(String set, int startIndex, int endIndex, String sortBy, String sortDir,
                                             boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        LayoutType layoutType = LayoutType.Carousel;
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, set, startIndex, endIndex, layoutType.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Refresh twin of the page-less getOffersByCategoryAndOfferSet.
     */
    public static void refreshOffersByCategoryAndOfferSet(String category, String set, LayoutType layout, String sortBy, String sortDir,
                                                          boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget, int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), category, set, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Clears "api/offers/" plus the name, e.g. "api/offers/summer" for name summer, then requests
     * that same path through getOfferByName.
     */
    public static void refreshOffer(String offerName, LayoutType layout, boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT+"/"+offerName);
        mOffersController.getOfferByName(StellarSdk.getAccessToken(), offerName, layout.toString(), resultWithCategories, offerReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then requests the unfiltered list with no page and the default
     * layout.
     */
    public static void refreshOffers(String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                     int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, null, sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Like getOfferResponse with a processing status, but with processingStatus left null.
     */
    public static void getOfferResponse(Boolean includeClipped, String placement, int page, String sortBy,
                                        String sortDir, Boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, null, placement, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Unfiltered list in the caller's layout, with no page sent.
     */
    public static void getOffers(LayoutType layout, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                 int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Clears the ENDPOINT key, then requests responses with no status, category or placement
     * filter.
     */
    public static void refreshOfferResponse(boolean includeClipped, int page, String sortBy,
                                            String sortDir, boolean usable, List<String> processingStatuses, int perPage, OfferResponsesReceivedListener offerResponsesReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOfferResponse(StellarSdk.getAccessToken(), null, includeClipped, null, null, page, sortBy, sortDir, usable, processingStatuses, perPage, offerResponsesReceivedListener);
    }

    /**
     * Refresh twin of getOffers with a layout and no page.
     */
    public static void refreshOffers(LayoutType layout, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                     int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, null, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Unfiltered list for one page in the default layout.
     */
    public static void getOffers(int page, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                 int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, null, sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Refresh twin of getOffers with a page and the default layout.
     */
    public static void refreshOffers(int page, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                     int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, null, sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Unfiltered list for one page in the caller's layout.
     */
    public static void getOffers(int page, LayoutType layout, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                 int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Refresh twin of getOffers with both page and layout.
     */
    public static void refreshOffers(int page, LayoutType layout, String sortBy, String sortDir, boolean resultWithCategories, boolean respondable, boolean showClipped, boolean showTarget,
                                     int perPage, OffersReceivedListener offersReceivedListener) {
        SdkPreconditions.checkInitialized();
        mOffersController = new Controller();
        mOffersController.removeResponsesFromCache(ENDPOINT);
        mOffersController.getOffers(StellarSdk.getAccessToken(), null, null, null, null, layout.toString(), sortBy, sortDir, resultWithCategories, null, null, page, perPage, respondable, showClipped, showTarget, offersReceivedListener);
    }

    /**
     * Envelope type: D is the payload type held through StellarModel, e.g. Model<Model.Offers> for
     * lists. The nested classes are non-static inner classes, so creating one with new needs an
     * enclosing Model instance.
     */
    public final class Model<D> extends StellarModel<D> {
        /**
         * Certificate data attached to an OfferResponse; barcode and barcodeStd are read from the
         * separate keys barcode and barcode_std and kept as plain strings.
         */
        public class Certificate {
            @Expose
            private String barcode;
            @SerializedName("barcode_std")
            @Expose
            private String barcodeStd;
            @Expose
            private String code;

            public Certificate() {
            }

            public String getBarcode() {
                return this.barcode;
            }

            public String getBarcodeStd() {
                return this.barcodeStd;
            }

            public String getCode() {
                return this.code;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setBarcodeStd(String barcodeStd) {
                this.barcodeStd = barcodeStd;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }

        /**
         * Coupon code with its validity window, attached to an OfferResponse.
         */
        public class Coupon {
            @Expose
            private String code;
            /**
             * Dates are parsed by the Gson instance's Date handling, so the date text that is
             * accepted depends on how that Gson was configured.
             */
            @SerializedName("end_date")
            @Expose
            private Date endDate;
            @SerializedName("start_date")
            @Expose
            private Date startDate;

            public Coupon() {
            }

            public String getCode() {
                return this.code;
            }

            public Date getEndDate() {
                return this.endDate;
            }

            public Date getStartDate() {
                return this.startDate;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setEndDate(Date endDate) {
                this.endDate = endDate;
            }

            public void setStartDate(Date startDate) {
                this.startDate = startDate;
            }
        }

        /**
         * Offer payload, extending StellarFavoritesData; it holds display text, images, links, a
         * date window, an optional target object and any responses nested in it.
         */
        public class Offer extends StellarFavoritesData {
            @Expose
            private String action;
            @Expose
            private String barcode;
            @SerializedName("barcode_std")
            @Expose
            private String barcodeStd;
            @Expose
            private String body;
            @Expose
            private ArrayList<String> categories;
            @Expose
            private String description;
            @Expose
            private String details;
            @SerializedName("end_date")
            @Expose
            private Date endDate;
            /**
             * Kept as an untyped JsonElement, so any JSON shape under extra_json is accepted and
             * callers must inspect it themselves.
             */
            @SerializedName("extra_json")
            @Expose
            private JsonElement extraJson;
            @Expose
            private String heading;
            @SerializedName("image_url")
            @Expose
            private String imageUrl;
            @SerializedName("internal_url")
            @Expose
            private String internalUrl;
            /**
             * Primitive, so it reads as false when is_clipped is absent; its accessors are
             * isClipped() and setClipped().
             */
            @SerializedName("is_clipped")
            @Expose
            private boolean isClipped;
            /**
             * Held as a String here, while TargetObject reads its own metric_amount as a double.
             */
            @SerializedName("metric_amount")
            @Expose
            private String metricAmount;
            @SerializedName("metric_name")
            @Expose
            private String metricName;
            @SerializedName("start_date")
            @Expose
            private Date startDate;
            @Expose
            private String subheading;
            @SerializedName("subject")
            @Expose
            private String subject;
            /**
             * The JSON key begins with an underscore; its value is decoded into the nested
             * TargetObject class.
             */
            @SerializedName("_target_object")
            @Expose
            private TargetObject targetObject;
            @SerializedName("target_url")
            @Expose
            private String targetUrl;
            @SerializedName("thumb_image_url")
            @Expose
            private String thumbImageUrl;
            @Expose
            private String type;
            @Expose
            private String url;
            /**
             * Objects made through the constructor start with an empty list; decoding fills it
             * from the responses key.
             */
            @Expose
            private List<OfferResponse> responses = new ArrayList<>();

            public Offer() {
            }

            public String getAction() {
                return this.action;
            }

            public String getBarcode() {
                return this.barcode;
            }

            public String getBarcodeStd() {
                return this.barcodeStd;
            }

            public String getBody() {
                return this.body;
            }

            public ArrayList<String> getCategories() {
                return this.categories;
            }

            public String getDescription() {
                return this.description;
            }

            public String getDetails() {
                return this.details;
            }

            public Date getEndDate() {
                return this.endDate;
            }

            public JsonElement getExtraJson() {
                return this.extraJson;
            }

            public String getHeading() {
                return this.heading;
            }

            public String getImageUrl() {
                return this.imageUrl;
            }

            public String getInternalUrl() {
                return this.internalUrl;
            }

            public String getMetricAmount() {
                return this.metricAmount;
            }

            public String getMetricName() {
                return this.metricName;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made by the caller show up in
             * this Offer.
             */
            public List<OfferResponse> getResponses() {
                return this.responses;
            }

            public Date getStartDate() {
                return this.startDate;
            }

            public String getSubheading() {
                return this.subheading;
            }

            public String getSubject() {
                return this.subject;
            }

            public TargetObject getTargetObject() {
                return this.targetObject;
            }

            public String getTargetUrl() {
                return this.targetUrl;
            }

            public String getThumbImageUrl() {
                return this.thumbImageUrl;
            }

            public String getType() {
                return this.type;
            }

            public String getUrl() {
                return this.url;
            }

            public boolean isClipped() {
                return this.isClipped;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public void setBarcodeStd(String barcodeStd) {
                this.barcodeStd = barcodeStd;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setCategories(ArrayList<String> categories) {
                this.categories = categories;
            }

            public void setClipped(boolean clipped) {
                this.isClipped = clipped;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setEndDate(Date endDate) {
                this.endDate = endDate;
            }

            public void setExtraJson(JsonElement extraJson) {
                this.extraJson = extraJson;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setInternalUrl(String internalUrl) {
                this.internalUrl = internalUrl;
            }

            public void setMetricAmount(String metricAmount) {
                this.metricAmount = metricAmount;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public void setResponses(List<OfferResponse> responses) {
                this.responses = responses;
            }

            public void setStartDate(Date startDate) {
                this.startDate = startDate;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public void setTargetObject(TargetObject targetObject) {
                this.targetObject = targetObject;
            }

            public void setTargetUrl(String targetUrl) {
                this.targetUrl = targetUrl;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Payload of the categories request: the list under the categories key.
         */
        public class OfferCategories extends StellarData {
            @Expose
            private List<OfferCategory> categories = new ArrayList<>();

            public OfferCategories() {
            }

            public List<OfferCategory> getCategories() {
                return this.categories;
            }

            public void setCategories(List<OfferCategory> categories) {
                this.categories = categories;
            }
        }

        /**
         * One category entry: key, label and image URLs, all plain strings.
         */
        public class OfferCategory {
            @SerializedName("image_url")
            @Expose
            private String imageUrl;
            @Expose
            private String key;
            @Expose
            private String label;
            @SerializedName("thumb_image_url")
            @Expose
            private String thumbImageUrl;

            public OfferCategory() {
            }

            public String getImageUrl() {
                return this.imageUrl;
            }

            public String getKey() {
                return this.key;
            }

            public String getLabel() {
                return this.label;
            }

            public String getThumbImageUrl() {
                return this.thumbImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }
        }

        /**
         * Per-user record for an offer: the offer itself, its processing status, respondable flag,
         * usage window and optional coupon and certificate.
         */
        public class OfferResponse extends StellarData {
            @Expose
            private Certificate certificate;
            @Expose
            private Coupon coupon;
            @Expose
            private Offer offer;
            @SerializedName("processing_status")
            @Expose
            private String processingStatus;
            /**
             * Primitive, so false when the key is missing from the JSON.
             */
            @Expose
            private boolean respondable;
            @SerializedName("usage_end_date")
            @Expose
            private Date usageEndDate;
            @SerializedName("usage_start_date")
            @Expose
            private Date usageStartDate;

            public OfferResponse() {
            }

            public Certificate getCertificate() {
                return this.certificate;
            }

            public Coupon getCoupon() {
                return this.coupon;
            }

            public Offer getOffer() {
                return this.offer;
            }

            public String getProcessingStatus() {
                return this.processingStatus;
            }

            public Date getUsageEndDate() {
                return this.usageEndDate;
            }

            public Date getUsageStartDate() {
                return this.usageStartDate;
            }

            public boolean isRespondable() {
                return this.respondable;
            }

            public void setCertificate(Certificate certificate) {
                this.certificate = certificate;
            }

            public void setCoupon(Coupon coupon) {
                this.coupon = coupon;
            }

            public void setOffer(Offer offer) {
                this.offer = offer;
            }

            public void setProcessingStatus(String processingStatus) {
                this.processingStatus = processingStatus;
            }

            public void setRespondable(boolean respondable) {
                this.respondable = respondable;
            }

            public void setUsageEndDate(Date usageEndDate) {
                this.usageEndDate = usageEndDate;
            }

            public void setUsageStartDate(Date usageStartDate) {
                this.usageStartDate = usageStartDate;
            }
        }

        /**
         * Paginated page of offer responses; the JSON key is responses, while the accessors are
         * named getOffers and setOffers.
         */
        public class OfferResponses extends StellarPaginatedListData {
            @Expose
            private List<OfferResponse> responses = new ArrayList<>();

            public OfferResponses() {
            }

            public List<OfferResponse> getOffers() {
                return this.responses;
            }

            public void setOffers(List<OfferResponse> offers) {
                this.responses = offers;
            }
        }

        /**
         * Paginated page of offers, read from the offers key.
         */
        public class Offers extends StellarPaginatedListData {
            @Expose
            private List<Offer> offers = new ArrayList<>();

            public Offers() {
            }

            public List<Offer> getOffers() {
                return this.offers;
            }

            public void setOffers(List<Offer> offers) {
                this.offers = offers;
            }
        }

        /**
         * Target attached to an Offer under _target_object, with its own metric, period, response
         * setting and display text.
         */
        public class TargetObject extends StellarData {
            @Expose
            private String body;
            @Expose
            private String details;
            @SerializedName("end_period")
            @Expose
            private Date endPeriod;
            @Expose
            private String heading;
            @SerializedName("image_url")
            @Expose
            private String imageUrl;
            @SerializedName("internal_name")
            @Expose
            private String internalName;
            @Expose
            private String metric;
            /**
             * A double, unlike Offer's string metricAmount; it reads as 0.0 when metric_amount is
             * absent.
             */
            @SerializedName("metric_amount")
            @Expose
            private double metricAmount;
            @SerializedName("metric_display_name")
            @Expose
            private String metricDisplayName;
            @SerializedName("metric_name")
            @Expose
            private String metricName;
            @Expose
            private boolean respondable;
            /**
             * Kept as a raw JsonObject, so the response_setting structure is left to the caller to
             * read.
             */
            @SerializedName("response_setting")
            @Expose
            private JsonObject responseSettingJson;
            @SerializedName("response_type")
            @Expose
            private String responseType;
            @SerializedName("start_period")
            @Expose
            private Date startPeriod;
            @Expose
            private String subheading;
            @SerializedName("target_type")
            @Expose
            private String targetType;
            @SerializedName("thumb_image_url")
            @Expose
            private String thumbImageUrl;

            public TargetObject() {
            }

            public String getBody() {
                return this.body;
            }

            public String getDetails() {
                return this.details;
            }

            public Date getEndPeriod() {
                return this.endPeriod;
            }

            public String getHeading() {
                return this.heading;
            }

            public String getImageUrl() {
                return this.imageUrl;
            }

            public String getInternalName() {
                return this.internalName;
            }

            public String getMetric() {
                return this.metric;
            }

            public double getMetricAmount() {
                return this.metricAmount;
            }

            public String getMetricDisplayName() {
                return this.metricDisplayName;
            }

            public String getMetricName() {
                return this.metricName;
            }

            public JsonObject getResponseSettingJson() {
                return this.responseSettingJson;
            }

            public String getResponseType() {
                return this.responseType;
            }

            public Date getStartPeriod() {
                return this.startPeriod;
            }

            public String getSubheading() {
                return this.subheading;
            }

            public String getTargetType() {
                return this.targetType;
            }

            public String getThumbImageUrl() {
                return this.thumbImageUrl;
            }

            public boolean isRespondable() {
                return this.respondable;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public void setEndPeriod(Date endPeriod) {
                this.endPeriod = endPeriod;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setInternalName(String internalName) {
                this.internalName = internalName;
            }

            public void setMetric(String metric) {
                this.metric = metric;
            }

            public void setMetricAmount(double metricAmount) {
                this.metricAmount = metricAmount;
            }

            public void setMetricDisplayName(String metricDisplayName) {
                this.metricDisplayName = metricDisplayName;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public void setRespondable(boolean respondable) {
                this.respondable = respondable;
            }

            public void setResponseSettingJson(JsonObject responseSettingJson) {
                this.responseSettingJson = responseSettingJson;
            }

            public void setResponseType(String responseType) {
                this.responseType = responseType;
            }

            public void setStartPeriod(Date startPeriod) {
                this.startPeriod = startPeriod;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public void setTargetType(String targetType) {
                this.targetType = targetType;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }
        }
    }

    /**
     * Adapts the arguments of the static methods to the Retrofit interface: fills defaults, then
     * enqueues the call with the caller's listener.
     */
    public static class Controller extends StellarModule.Controller {
        /**
         * Proxies are created when the Controller is constructed, from mRestAdapter and
         * mRestAdapterCustom inherited from StellarModule.Controller.
         */
        private StellarOffersInterface mStellarOffersInterface = mRestAdapter.create(StellarOffersInterface.class);
        /**
         * Used only by getPublicOffers; every other request goes through mStellarOffersInterface.
         */
        private StellarOffersInterface mStellarOffersInterfaceCustom = mRestAdapterCustom.create(StellarOffersInterface.class);


        /**
         * The field initializers above have already run when this empty body executes, so both
         * proxies exist once construction returns.
         */
        public Controller() {
        }

        public void getOffers(String accessToken, Map<String, String> conditions, OffersReceivedListener callback) {
            mStellarOffersInterface.getOffers(accessToken, conditions).enqueue(callback);
        }

        /**
         * Parameter order must match the sixteen query parameters of
         * StellarOffersInterface.getOffers, since they are passed positionally.
         */
        public void getOffers(String accessToken, String category, String set, Integer startIndex, Integer endIndex, String layout, String sortBy,
                              String sortDir, Boolean resultWithCategories, String placement, Boolean includeClipped, Integer page, Integer perPage,
                              Boolean respondable, Boolean showClipped, Boolean showTarget, final OffersReceivedListener listener) {

            // A null layout becomes LayoutType.Default's string; any other value is sent as given.
            String layoutFinal = layout != null ? layout : LayoutType.Default.toString();

            // perPage 25 is sent as 25; 0 or a negative value is replaced by
            // getMaxItemsPerPage(IntegerResIds.max_per_page_offers).
            Integer perPageFinal = perPage > 0 ? perPage : getMaxItemsPerPage(IntegerResIds.max_per_page_offers);

            // enqueue returns at once; Retrofit delivers the decoded Model<Model.Offers>, or the
            // failure, to the listener later.
            this.mStellarOffersInterface.getOffers(accessToken, category, set, startIndex, endIndex, layoutFinal, sortBy,
                    sortDir, resultWithCategories, placement, includeClipped, page, perPageFinal, respondable, showClipped,
                    showTarget).enqueue(listener);
        }

        /**
         * Same layout and page-size defaults as getOffers, sent to api/offers/favorites.
         */
        public void getFavoriteOffers(String accessToken, Integer page, Integer perPage, String category, String set, String layout,
                                      String sortBy, String sortDir, Boolean resultWithCategories, Boolean showTarget, final OffersReceivedListener listener) {

            String layoutFinal = layout != null ? layout : LayoutType.Default.toString();

            Integer perPageFinal = perPage > 0 ? perPage : getMaxItemsPerPage(IntegerResIds.max_per_page_offers);

            this.mStellarOffersInterface.getOffersFavorite(accessToken, page, perPageFinal, category, set, layoutFinal, sortBy,
                    sortDir, resultWithCategories, showTarget).enqueue(listener);
        }

        /**
         * Always sends include_clipped=true, whatever the caller asked; layout falls back to
         * Default when null.
         */
        public void getOfferById(String accessToken, Integer offerId, String layout, Boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
            String layoutFinal = layout != null ? layout : LayoutType.Default.toString();
            this.mStellarOffersInterface.getOfferById(offerId, accessToken, true, layoutFinal, resultWithCategories).enqueue(offerReceivedListener);
        }

        /**
         * The name fills the offer_name path segment, so the request goes to api/offers/ plus the
         * name; no include_clipped parameter is sent.
         */
        public void getOfferByName(String accessToken, String name, String layout, Boolean resultWithCategories, OfferReceivedListener offerReceivedListener) {
            this.mStellarOffersInterface.getOfferByName(name, accessToken, layout.toString(), resultWithCategories).enqueue(offerReceivedListener);
        }

        /**
         * Only the token is sent; the body decodes into Model<Model.OfferCategories>.
         */
        public void getOfferCategories(String accessToken, OfferCategoriesReceivedListener callback) {
            mStellarOffersInterface.getOfferCategories(accessToken).enqueue(callback);
        }

        /**
         * Layout is always LayoutType.List for responses, and usable is unboxed, so a usable value
         * always appears in the query.
         */
        public void getOfferResponse(String accessToken, String processingStatus, Boolean includeClipped, String category, String placement, Integer page, String sortBy, String sortDir, Boolean usable, List<String> processingStatuses, Integer perPage, final OfferResponsesReceivedListener listener) {
            Integer perPageFinal = perPage > 0 ? perPage : getMaxItemsPerPage(IntegerResIds.max_per_page_offers);

            this.mStellarOffersInterface.getOfferResponses(accessToken, processingStatus, includeClipped, category, placement, page, perPageFinal, LayoutType.List.toString(), sortBy, sortDir, usable.booleanValue(), processingStatuses).enqueue(listener);
        }

        /**
         * Layout is fixed to LayoutType.Default for a single response.
         */
        public void getOfferResponseById(String accessToken, Integer offerId, Boolean includeClipped, Boolean resultWithCategories, OfferResponseReceivedListener offerResponseReceivedListener) {
            this.mStellarOffersInterface.getOfferResponseById(offerId, accessToken, includeClipped, LayoutType.Default.toString(), resultWithCategories).enqueue(offerResponseReceivedListener);
        }

        /**
         * Map-based responses request with no added defaults.
         */
        public void getOfferResponses(String accessToken, Map<String, String> conditions, OfferResponsesReceivedListener offerResponsesReceivedListener) {
            this.mStellarOffersInterface.getOfferResponses(accessToken, conditions).enqueue(offerResponsesReceivedListener);
        }

        /**
         * Every argument is forwarded to the interface in the same order.
         */
        public void getOffersWithResponses(String accessToken, boolean includeClipped, boolean includeResponses, boolean showClipped, String sortBy,
                                           String sortDir, boolean resultWithCategories, boolean offerWithResponses, String displayableProcessingStatuses, String applyToCategories,
                                    String hasProcessingStatus, boolean hasUsable, String prioritizedCategory, String category, Integer page, Integer perPage, String layout, String clipStatus,
                                           OffersReceivedListener listener) {

            // A null layout string falls back to LayoutType.Default, as in getOffers.
            String layoutFinal = layout != null ? layout : LayoutType.Default.toString();

            // Same page-size fallback as the other list requests, using the same
            // max_per_page_offers id.
            Integer perPageFinal = perPage > 0 ? perPage : getMaxItemsPerPage(IntegerResIds.max_per_page_offers);

           this.mStellarOffersInterface.getOffersWithResponses(accessToken, includeClipped,  includeResponses,  showClipped,  sortBy,
             sortDir,  resultWithCategories,  offerWithResponses,  displayableProcessingStatuses,
             applyToCategories,  hasProcessingStatus,  hasUsable,  prioritizedCategory,  category,  page, perPageFinal,
             layoutFinal,  clipStatus).enqueue(listener);
        }

        /**
         * Sends no access token and goes through the custom adapter's proxy.
         */
        public void getPublicOffers(OfferListReceivedListener listener) {
            this.mStellarOffersInterfaceCustom.getOffersPublic().enqueue(listener);
        }

        /**
         * Decoded as a plain StellarSuccessResponse.
         */
        public void respondToOffer(String accessToken, int offerId, OfferResponseSuccessListener offerResponseSuccessListener) {
            this.mStellarOffersInterface.respondToOffer(offerId, accessToken).enqueue(offerResponseSuccessListener);
        }

        /**
         * Same route as respondToOffer, decoded as Model<Model.OfferResponse>.
         */
        public void respondToOfferWithResponse(String accessToken, int offerId, OfferResponseReceivedListener offerResponseReceivedListener) {
            this.mStellarOffersInterface.respondToOfferWithResponse(offerId, accessToken).enqueue(offerResponseReceivedListener);
        }

        /**
         * The token travels in the form body because the interface method is form-encoded.
         */
        public void setOfferAsClipped(String accessToken, int offerId, StellarModule.Listener<StellarSuccessResponse> successListener) {
            this.mStellarOffersInterface.setOfferAsClipped(offerId, accessToken).enqueue(successListener);
        }

        /**
         * Removes the clip through DELETE, with the token in the query.
         */
        public void setOfferAsPending(String accessToken, int offerId, StellarModule.Listener<StellarSuccessResponse> successListener) {
            this.mStellarOffersInterface.setOfferAsPending(offerId, accessToken).enqueue(successListener);
        }

        /**
         * true chooses POST on the dismiss route and false chooses DELETE; both send the token as
         * a query parameter.
         */
        public void setOfferDismiss(String accessToken, int offerId, boolean dismiss, StellarModule.Listener<StellarSuccessResponse> successListener) {
            if (dismiss) this.mStellarOffersInterface.setOfferAsDismiss(offerId, accessToken).enqueue(successListener);
            else this.mStellarOffersInterface.setOfferAsUndismiss(offerId, accessToken).enqueue(successListener);
        }

        public void setOfferFavorite(String accessToken, int offerId, boolean favorite, StellarModule.Listener<StellarSuccessResponse> successListener) {
            if (favorite) this.mStellarOffersInterface.setOfferAsFavorited(offerId, accessToken, "").enqueue(successListener);
            else this.mStellarOffersInterface.setOfferAsUnfavorited(offerId, accessToken).enqueue(successListener);
        }

        /**
         * Form-encoded POST on the responses clip route.
         */
        public void setOfferResponseAsClipped(String accessToken, int offerId, StellarModule.Listener<StellarSuccessResponse> successListener) {
            this.mStellarOffersInterface.setOfferResponseAsClipped(offerId, accessToken).enqueue(successListener);
        }

        /**
         * DELETE on the responses clip route with the token in the query.
         */
        public void setOfferResponseAsPending(String accessToken, int offerId, StellarModule.Listener<StellarSuccessResponse> successListener) {
            this.mStellarOffersInterface.setOfferResponseAsPending(offerId, accessToken).enqueue(successListener);
        }
    }

    /**
     * Retrofit builds the implementation from these annotations; relative paths resolve against
     * the base URL of the adapter that created the proxy.
     */
    private interface StellarOffersInterface {
        /**
         * Null arguments are left out of the URL, so one signature serves every filter combination
         * used by the static overloads.
         */
        @GET("api/offers")
        Call<Model<Model.Offers>> getOffers(@Query("access_token") String accessToken, @Query("category") String category, @Query("set") String set, @Query("start_index") Integer startIndex, @Query("end_index") Integer endIndex, @Query("layout") String layout, @Query("sort_by") String sortBy, @Query("sort_dir") String sortDir, @Query("result_with_categories") Boolean resultWithCategories, @Query("placement") String placement, @Query("include_clipped") Boolean includeClipped, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("respondable") Boolean respondable, @Query("show_clipped") Boolean showClipped, @Query("show_target") Boolean showTarget);

        /**
         * Each map entry becomes a query parameter; access_token is added separately.
         */
        @GET("api/offers")
        Call<Model<Model.Offers>> getOffers(@Query("access_token") String accessToken, @QueryMap Map<String, String> conditions);

        /**
         * Favorites list with ten query parameters, filled positionally by
         * Controller.getFavoriteOffers.
         */
        @GET("api/offers/favorites")
        Call<Model<Model.Offers>> getOffersFavorite(@Query("access_token") String accessToken, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("category") String category, @Query("set") String set, @Query("layout") String layout, @Query("sort_by") String sortBy, @Query("sort_dir") String sortDir, @Query("result_with_categories") Boolean resultWithCategories, @Query("show_target") Boolean showTarget);

        /**
         * Shares the api/offers/{...} template with getOfferByName; here the segment is the
         * numeric id.
         */
        @GET("api/offers/{offer_id}")
        Call<Model<Model.Offer>> getOfferById(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken, @Query("include_clipped") Boolean includeClipped, @Query("layout") String layout, @Query("result_with_categories") Boolean resultWithCategories);

        /**
         * The string name fills the same path position that getOfferById fills with the id.
         */
        @GET("api/offers/{offer_name}")
        Call<Model<Model.Offer>> getOfferByName(@Path("offer_name") String offerName, @Query("access_token") String accessToken, @Query("layout") String layout, @Query("result_with_categories") Boolean resultWithCategories);

        /**
         * Returns the categories envelope; only the token is sent.
         */
        @GET("api/offers/categories")
        Call<Model<Model.OfferCategories>> getOfferCategories(@Query("access_token") String accessToken);

        /**
         * usable is a primitive boolean, so it is always sent; the list is sent as
         * processing_status[] repeated once per element.
         */
        @GET("api/offers/responses")
        Call<Model<Model.OfferResponses>> getOfferResponses(@Query("access_token") String accessToken, @Query("processing_status") String processingStatus, @Query("include_clipped") Boolean includeClipped, @Query("category") String category, @Query("placement") String placement, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("layout") String layout, @Query("sort_by") String sortBy, @Query("sort_dir") String sortDir, @Query("usable") boolean usable, @Query("processing_status[]") List<String> processingStatuses);

        /**
         * Map-based form of the responses list.
         */
        @GET("api/offers/responses")
        Call<Model<Model.OfferResponses>> getOfferResponses(@Query("access_token") String accessToken, @QueryMap Map<String, String> conditions);

        /**
         * Single response by offer id under the responses path.
         */
        @GET("api/offers/responses/{offer_id}")
        Call<Model<Model.OfferResponse>> getOfferResponseById(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken, @Query("include_clipped") Boolean includeClipped, @Query("layout") String layout, @Query("result_with_categories") Boolean resultWithCategories);

        /**
         * The leading slash makes Retrofit resolve this path from the host root rather than from
         * the base URL's path, and the body is a bare array with no envelope.
         */
        @GET("/public_offers.json")
        Call<List<Model.Offer>> getOffersPublic();

        /**
         * Primitive booleans here are always sent; the String and Integer parameters are dropped
         * when null.
         */
        @GET("api/offers_with_responses")
        Call<Model<Model.Offers>> getOffersWithResponses(@Query("access_token") String accessToken, @Query("include_clipped") boolean includeClipped, @Query("include_responses") boolean includeResponses, @Query("show_clipped") boolean showClipped, @Query("sort_by") String sortBy,
                                                        @Query("sort_dir") String sortDir, @Query("result_with_categories") boolean resultWithCategories,
                                                        @Query("offer_with_responses") boolean offerWithResponses, @Query("displayable_processing_statuses") String displayableProcessingStatuses,
                                                        @Query("apply_to_categories") String applyToCategories, @Query("has_processing_status") String hasProcessingStatus,
                                                        @Query("has_usable") boolean hasUsable, @Query("prioritized_category") String prioritizedCategory, @Query("category") String category,
                                                        @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("layout") String layout, @Query("clip_status") String clipStatus);

        @POST("api/offers/{offer_id}/respond")
        @FormUrlEncoded
        Call<StellarSuccessResponse> respondToOffer(@Path("offer_id") Integer offerId, @Field("access_token") String accessToken);

        /**
         * Same route and form field as respondToOffer, declared with an envelope return type
         * instead.
         */
        @POST("api/offers/{offer_id}/respond")
        @FormUrlEncoded
        Call<Model<Model.OfferResponse>> respondToOfferWithResponse(@Path("offer_id") Integer offerId, @Field("access_token") String accessToken);

        /**
         * Clip is a form POST carrying the token as a field.
         */
        @POST("api/offers/{offer_id}/clip")
        @FormUrlEncoded
        Call<StellarSuccessResponse> setOfferAsClipped(@Path("offer_id") Integer offerId, @Field("access_token") String accessToken);

        /**
         * DELETE carries no form body here, so the token goes in the query.
         */
        @DELETE("api/offers/{offer_id}/clip")
        Call<StellarSuccessResponse> setOfferAsPending(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken);

        /**
         * POST without form encoding; the token rides in the query.
         */
        @POST("api/offers/{offer_id}/dismiss")
        Call<StellarSuccessResponse> setOfferAsDismiss(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken);

        @DELETE("api/offers/{offer_id}/dismiss")
        Call<StellarSuccessResponse> setOfferAsUndismiss(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken);

        @POST("api/offers/{offer_id}/favorite")
        Call<StellarSuccessResponse> setOfferAsFavorited(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken, @Body String body);

        /**
         * Removes the favorite, with the token in the query.
         */
        @DELETE("api/offers/{offer_id}/favorite")
        Call<StellarSuccessResponse> setOfferAsUnfavorited(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken);

        /**
         * Clip for an offer response, form-encoded with the token field.
         */
        @POST("api/offers/responses/{offer_id}/clip")
        @FormUrlEncoded
        Call<StellarSuccessResponse> setOfferResponseAsClipped(@Path("offer_id") Integer offerId, @Field("access_token") String accessToken);

        /**
         * DELETE reversing the response clip.
         */
        @DELETE("api/offers/responses/{offer_id}/clip")
        Call<StellarSuccessResponse> setOfferResponseAsPending(@Path("offer_id") Integer offerId, @Query("access_token") String accessToken);
    }
}
