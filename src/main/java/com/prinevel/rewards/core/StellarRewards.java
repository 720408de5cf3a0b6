/*
 * Wraps a rewards REST service for app code: each public static method checks that the SDK is
 * initialised, builds a fresh Controller, adds the SDK access token and passes its arguments on.
 * The Controller fills in fixed defaults such as layout, page size, empty field maps and 0/1
 * flags, then turns the call into a Retrofit request on the private StellarRewardsInterface and
 * enqueues it. The caller's listener therefore receives the Model-wrapped result asynchronously,
 * never as a return value. Refresh methods first remove cached responses for the path their GET
 * uses, then issue that same GET. The classes nested in Model are the Gson-mapped shapes of
 * rewards, redemptions, paged lists, categories and respond results that these requests carry.
 */
package com.prinevel.rewards.core;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarFavoritesData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;

import app.resources3.LayoutType;
import app.resources6.DimenResIds;
import app.session.SdkPreconditions;
import app.session.StellarSdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class StellarRewards {
	/**
	 * Base path for reward resources. The interface annotations append /{reward_id},
	 * /{internal_name} or /{reward_id}/respond to it, and the refresh methods build their cache
	 * keys from the same string, so a change here moves both the requests and the keys together.
	 */
	public static final String ENDPOINT = "api/rewards";
	/**
	 * Path for reading one redemption or a page of them. refreshRedemption builds its cache key as
	 * this path plus "/" plus the id, which matches the path of the single-redemption GET.
	 */
	public static final String REDEMPTION_ENDPOINT = "api/rewards/responses";
	/**
	 * Within this class only the cancel PUT uses this path; every redemption read goes through
	 * REDEMPTION_ENDPOINT.
	 */
	public static final String ALT_REDEMPTION_ENDPOINT = "api/redemptions";
	/**
	 * Path of the favorites listing request, which takes page, per_page and layout as query
	 * parameters.
	 */
	public static final String FAVORITES_ENDPOINT = "api/rewards/favorites";
	/**
	 * Path of the category listing, queried with nothing but the access token.
	 */
	public static final String REWARD_CATEGORIES_ENDPOINT = "api/reward_categories";
	/**
	 * Values grouped by name with the RedeemOptions marker; CERTIFICATE below belongs to the same
	 * set.
	 */
	public static final String IN_STORE = "in_store";
	public static final String SHIP = "ship";
	/**
	 * Static slot holding the most recently built Controller. Every public method assigns a new
	 * instance here before calling it, so nothing stored by one call is reused by the next through
	 * this field.
	 */
	private static Controller mRewardsController;
	public static final String CERTIFICATE = "certificate";
	/**
	 * Redemption status values used as the redemption_status filter and compared with
	 * Redemption.status. ERROR's value is "errored", so compare against the constant rather than a
	 * typed literal.
	 */
	public static final String PENDING = "pending";
	public static final String COMPLETED = "completed";
	public static final String CANCELLED = "cancelled";
	public static final String PROCESSING = "processing";
	public static final String ERROR = "errored";

	/**
	 * Source-only marker with no members. It tags String parameters and fields that take one of
	 * the constant sets above, is dropped at compile time and checks nothing at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface RedeemOptions {}

	/**
	 * Marker for parameters and fields holding one of the redemption status strings above; it is
	 * not checked at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface RedemptionStatus {}

	/**
	 * Marker for parameters and fields holding a reward type string such as CHALLENGE or PRODUCT;
	 * it is not checked at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface RewardsType {}

	/**
	 * Reward type values, sent as the type query by the getRewards overloads that take a type and
	 * read back through Reward.getType.
	 */
	public static final String CHALLENGE = "challenge";
	public static final String CONTEST = "contest";
	public static final String PRODUCT = "product";
	public static final String METRIC_TRANSFER = "metric_transfer";

	/**
	 * Single-method callback that receives one redeem option string, such as IN_STORE or SHIP.
	 */
	public interface StellarRedemptionOption {
		void onRedeemWithOption(String redeemOption);
	}

	//region Public Rewards Methods
	
	public static void cancelRedemption(final int redemptionId, final CancelRedemptionReceivedListener listener){
		// The initialisation check runs before the Controller is built or the token is read, and
		// the same order is repeated in every public method below.
		SdkPreconditions.checkInitialized();
		// Building the Controller creates its Retrofit service from mRestAdapter, so each public
		// call pays that setup cost once.
		mRewardsController = new Controller();
		// The Controller sends this as a form-encoded PUT with redemption_status set to the
		// literal "cancel".
		mRewardsController.cancelRedemption(StellarSdk.getAccessToken(), redemptionId, listener);
	}
	
	/**
	 * 
	 * @param redemptionId Id of the redemption
	 * @param listener A listener that will return the redemption
	 */
	public static void getRedemption(final int redemptionId, final ResponseReceivedListener listener){
		// Always requests the Default layout; the listener is invoked asynchronously once Retrofit
		// completes the call.
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getResponse(StellarSdk.getAccessToken(), redemptionId, listener);
	}

	/**
	 * Request sent to your web service to return an array of redemptions (rewards which the user has responded to)
	 * @param listener response returned with array of Reward Responses
	 */
	public static void getRedemptions(final int page, final String category, @RedemptionStatus final String redemptionStatus, final ResponsesReceivedListener listener){
		// Requests the List layout with a page size taken from max_per_page_rewards_response. A
		// null category or status is left out of the query instead of being sent as an empty
		// value.
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();

		mRewardsController.getResponses(StellarSdk.getAccessToken(), page, category, redemptionStatus, listener);
	}
	
	/**
	 * Uses the Default layout; the overload taking a Map sends caller-chosen query parameters
	 * instead.
	 */
	public static void getReward(final int rewardId, final RewardReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getReward(StellarSdk.getAccessToken(), rewardId, listener);
	}
	
	/**
	 * Only the access token is sent, and the listener receives Model<Categories>.
	 */
	public static void getRewardCategories(final CategoriesReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewardCategores(StellarSdk.getAccessToken(), listener);
	}
	
	/**
	 * Category, type and both response-count filters stay null, so Retrofit omits them; page,
	 * per_page, layout, sort_by and sort_dir are sent.
	 */
	public static void getRewards(final int page, final String sortBy, final String sortDir, final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, listener);
	}
	
	/**
	 * For id 7 this removes the cache entry for api/rewards/responses/7, the same path the single
	 * GET builds, and then refetches with the Default layout.
	 */
	public static void refreshRedemption(final int redemptionId, final ResponseReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		// The removal is issued before the fetch is enqueued, so the cleared entry is gone by the
		// time the fetch runs.
		mRewardsController.removeResponsesFromCache(REDEMPTION_ENDPOINT + "/" + redemptionId);
		mRewardsController.getResponse(StellarSdk.getAccessToken(), redemptionId, listener);
	}

	/**
	 * Removes by the bare list path api/rewards/responses before fetching the requested page
	 * through the same String overload that getRedemptions uses.
	 */
	public static void refreshRedemptions(final int page, final String layout,
										  @RedemptionStatus final String redemptionStatus, final ResponsesReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();

		mRewardsController.removeResponsesFromCache(REDEMPTION_ENDPOINT);
		mRewardsController.getResponses(StellarSdk.getAccessToken(), page, layout, redemptionStatus, listener);
	}
	
	public static void refreshReward(final int rewardId, final Map<String, String> queryParams, final RewardReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.removeResponsesFromCache(ENDPOINT + "/" + rewardId);
		mRewardsController.getReward(StellarSdk.getAccessToken(), rewardId, queryParams, listener);
	}

	/**
	 * Clears the list path api/rewards, then requests the given page with the same defaults as the
	 * matching getRewards overload.
	 */
	public static void refreshRewards(final int page, final String sortBy, final String sortDir, final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		
		mRewardsController.removeResponsesFromCache(ENDPOINT);
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, listener);
	}
	
	/**
	 * The -1 award id sends the Controller down its no-award branch, so params go out as form
	 * fields alongside address_id and combination_id, with update_address_profile set to 0.
	 */
	public static void respondToReward(final int rewardId, final int addressId,
			final int combinationId, final Map<String, String> params,
			final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, addressId, params, combinationId, -1, listener);
	}
	
	/**
	 * With a positive awardId the Controller sends award_id and sends an empty field map in place
	 * of params. An awardId of 0 or less gives exactly the request respondToReward builds.
	 */
	public static void respondToRewardAward(final int rewardId, final int addressId, 
			final int combinationId, final int awardId, final Map<String, String> params,
			final PostRedemptionReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, addressId, params, combinationId, awardId, listener);
	}
	
	/**
	 * Sends payment_nonce, required_currency and required_metric_value plus
	 * update_address_profile=0, with no address, combination or award id and no extra fields.
	 */
	public static void respondToRewardWithPayment(final int rewardId, final String paymentNonce, final String requiredCurrency,
			final double requiredMetricValue, final PostRedemptionReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.postRewardResponseWithPayment(StellarSdk.getAccessToken(), rewardId, paymentNonce,
				requiredCurrency, requiredMetricValue, listener);
	}
	
	/**
	 * layout must not be null because the Controller calls toString on it; no category filter is
	 * sent by this overload.
	 */
	public static void getRedemptions(final int page, final LayoutType layout, @RedemptionStatus final String redemptionStatus, 
			final ResponsesReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getResponses(StellarSdk.getAccessToken(), page, layout, redemptionStatus, listener);
	}
	
	/**
	 * The query map replaces the fixed Default layout; it must be non-null with non-null values
	 * for Retrofit to accept it.
	 */
	public static void getReward(final int rewardId, final Map<String, String> queryParams, final RewardReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getReward(StellarSdk.getAccessToken(), rewardId, queryParams,  listener);
	}
	
	/**
	 * Adds the type query; passing null for type makes this behave like the overload without it.
	 */
	public static void getRewards(final int page, final String sortBy, final String sortDir, @RewardsType final String type,
			final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, type, listener);
	}
	
	/**
	 * No address_id is sent here. customFields and responseFields both become form fields;
	 * updateAddressProfile true adds update_address_profile=1, while false leaves the field out
	 * instead of sending 0.
	 */
	public static void respondToReward(final int rewardId, final Map<String, String> customFields, final int combinationId,
			final Map<String, String> responseFields, final boolean updateAddressProfile,
			final PostRedemptionReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, customFields, responseFields, combinationId, -1, 
				updateAddressProfile, listener);
	}
	
	/**
	 * Unlike the addressId overloads, a positive awardId keeps both field maps in the request and
	 * only adds award_id.
	 */
	public static void respondToRewardAward(final int rewardId, final Map<String, String> customFields, final int combinationId,
			final int awardId, final Map<String, String> responseFields, final boolean updateAddressProfile,
			final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, customFields, responseFields, combinationId, awardId, 
				updateAddressProfile, listener);
	}
	
	/**
	 * Clears api/rewards/{id} and refetches with the Default layout; for id 42 the key is
	 * api/rewards/42.
	 */
	public static void refreshReward(final int rewardId, final RewardReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.removeResponsesFromCache(ENDPOINT + "/" + rewardId);
		mRewardsController.getReward(StellarSdk.getAccessToken(), rewardId, listener);
	}
	
	/**
	 * Clears the list path, then fetches with the type filter; sortBy and sortDir are forwarded
	 * unchanged, and null ones are omitted.
	 */
	public static void refreshRewards(final int page, final String sortBy, final String sortDir, @RewardsType final String type,
			final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		
		mRewardsController.removeResponsesFromCache(ENDPOINT);
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, type, listener);
	}
	
	/**
	 * Passing a null layout makes the Controller omit the layout query entirely.
	 */
	public static void getReward(final String rewardInternalName, final RewardReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getReward(StellarSdk.getAccessToken(), rewardInternalName, null, listener);
	}
	
	/**
	 * Request sent to your web service to return an array of Rewards
	 * @param listener response returned with array of Rewards
	 */
	public static void getRewards(final int page, final String sortBy, final String sortDir, @RewardsType final String type,
			final boolean resultWithResponseCount, final int minResponseCount, final RewardsReceivedListener listener){
		// Both response-count arguments are primitives, so they are always sent; false and 0
		// produce result_with_response_count=false and min_response_count=0 in the query.
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, type, resultWithResponseCount, minResponseCount, listener);
	}
	
	/**
	 * Routes to the Controller overload taking addressId and awardId; -1 selects the branch that
	 * sends fields, and no combination_id is sent.
	 */
	public static void respondToReward(final int rewardId, final int addressId,
			final Map<String, String> fields,
			final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, addressId, -1, fields, listener);
	}
	
	/**
 	 * Method to post a reward response to an award, that represents the user chose a price in a challenge reward.
 	 */
	public static void respondToRewardAward(final int rewardId, final int addressId, final int awardId,
			final PostRedemptionReceivedListener listener) {
		// No custom or response fields are sent, only address_id, award_id and
		// update_address_profile=0; an awardId of 0 or less drops award_id from the same request.
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, addressId, awardId, listener);
	}
	
	/**
	 * Clears api/rewards/{internalName}; for an internal name "summer" the key is
	 * api/rewards/summer. A null layout omits the layout query on the refetch.
	 */
	public static void refreshReward(final String internalName, final LayoutType layout, final RewardReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.removeResponsesFromCache(ENDPOINT + "/" + internalName);
		mRewardsController.getReward(StellarSdk.getAccessToken(), internalName, layout, listener);
	}

	/**
	 * Clears the list path, then sends every filter including both response-count values, which
	 * are always present in the query.
	 */
	public static void refreshRewards(final int page, final String sortBy, final String sortDir, @RewardsType final String type,
			final boolean resultWithResponseCount, final int minResponseCount, final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		
		mRewardsController.removeResponsesFromCache(ENDPOINT);
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, type, resultWithResponseCount, minResponseCount, listener);
	}
	
	/**
	 * Looks the reward up by its internal name in the path rather than a numeric id; a null layout
	 * is allowed.
	 */
	public static void getReward(final String internalName, final LayoutType layout, final RewardReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getReward(StellarSdk.getAccessToken(), internalName, layout, listener);
	}
	
	/**
	 * Same as the layout overload with layout fixed to null, so no layout query is sent.
	 */
	public static void refreshReward(final String internalName, final RewardReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.removeResponsesFromCache(ENDPOINT + "/" + internalName);
		mRewardsController.getReward(StellarSdk.getAccessToken(), internalName, null, listener);
	}
	
	/**
	 * The listener comes before category in this signature, which is what separates it from the
	 * overloads whose last String is a type.
	 */
	public static void refreshRewards(final int page, final String sortBy, final String sortDir, final RewardsReceivedListener listener, final String category){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		
		mRewardsController.removeResponsesFromCache(ENDPOINT);
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, listener, category);
	}
	
	/**
	 * A null category is omitted from the query, which makes this the same request as getRewards
	 * without a category.
	 */
	public static void getRewards(final int page, final String sortBy, final String sortDir, final RewardsReceivedListener listener, final String category){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, sortBy, sortDir, listener, category);
	}
	
	/**
	 * Awardless form of the customFields overload: the Controller receives -1 and sends no
	 * award_id or combination_id.
	 */
	public static void respondToReward(final int rewardId, final Map<String, String> customFields,
			final Map<String, String> responseFields, final boolean updateAddressProfile,
			final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, customFields, -1, responseFields,
				updateAddressProfile, listener);
	}
	
	/**
	 * awardId is sent only when positive; both field maps and the address-profile flag are handled
	 * the same way as in respondToReward.
	 */
	public static void respondToRewardAward(final int rewardId, final Map<String, String> customFields, final int awardId,
			final Map<String, String> responseFields, final boolean updateAddressProfile,
			final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, customFields, awardId, responseFields,
				updateAddressProfile, listener);
	}
	
	/**
	 * layout must not be null, since the Controller calls toString on it; the page size still
	 * comes from max_per_page_rewards.
	 */
	public static void getRewards(final int page, final LayoutType layout, final String sortBy, final String sortDir, 
			final RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), page, layout, sortBy, sortDir, listener);
	}
	
	/**
	 * Bare response carrying no address, award, combination or extra fields.
	 */
	public static void respondToReward(final int rewardId, final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, listener);
	}

	/**
	 * queryMap replaces every fixed parameter, so no page, per_page or layout is added and the
	 * caller must supply any it needs. The map must be non-null with non-null values.
	 */
	public static void getRewards(Map<String,String> queryMap, RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.getRewards(StellarSdk.getAccessToken(), queryMap, listener);
	}

	/**
	 * targetUserId and metricValue are always sent, together with update_address_profile=0; an
	 * awardId of 0 or less leaves award_id out.
	 */
	public static void respondToReward(final int rewardId, final int awardId, final int targetUserId,
			final double metricValue, final PostRedemptionReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();
		mRewardsController.respondToReward(StellarSdk.getAccessToken(), rewardId, awardId, targetUserId, metricValue, listener);
	}

	/**
	 * Clears the cached rewards and loads the first page of the given category.
	 */
	public static void refreshRewards(final String category, final String sortBy, final String sortDir,
			final RewardsReceivedListener listener) {
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();

		mRewardsController.removeResponsesFromCache(ENDPOINT);
		// The page is fixed at 1, so a category "food" gives page=1 and category=food alongside
		// the usual page size and List layout.
		mRewardsController.getRewards(StellarSdk.getAccessToken(), 1, sortBy, sortDir, listener, category);
	}

	/**
	 * Clears the list path, then sends only the caller's map; the same non-null rules for Retrofit
	 * query maps apply.
	 */
	public static void refreshRewards(Map<String,String> queryMap, RewardsReceivedListener listener){
		SdkPreconditions.checkInitialized();
		mRewardsController = new Controller();

		mRewardsController.removeResponsesFromCache(ENDPOINT);
		mRewardsController.getRewards(StellarSdk.getAccessToken(), queryMap, listener);
	}
	
	/**
	 * Each listener pairs the Model wrapper returned by its interface call with that wrapper's
	 * payload type. The Model class takes the payload type as its argument, and the listener
	 * object itself is handed to Retrofit's enqueue as the callback.
	 */
	public static abstract class ResponseReceivedListener extends StellarModule.ListenerModel<Model<Model.Redemption>, Model.Redemption> {}
	
	/**
	 * The cancel call returns a bare Model.Redemption rather than a Model wrapper, so this
	 * listener extends the plain Listener type.
	 */
	public static abstract class CancelRedemptionReceivedListener extends StellarModule.Listener<Model.Redemption> {}
	
	/**
	 * Receives a page of redemptions as Model<Responses>; the list inside comes from the
	 * "responses" key.
	 */
	public static abstract class ResponsesReceivedListener extends StellarModule.ListenerModel<Model<Model.Responses>, Model.Responses> {}
	
	public static abstract class RewardReceivedListener extends StellarModule.ListenerModel<Model<Model.Reward>, Model.Reward> {}
	
	/**
	 * Declares the same type pair as RewardReceivedListener.
	 */
	public static abstract class PostSingleReceivedListener extends StellarModule.ListenerModel<Model<Model.Reward>, Model.Reward> {}
	
	public static abstract class CategoriesReceivedListener extends StellarModule.ListenerModel<Model<Model.Categories>, Model.Categories> {}
	
	/**
	 * Receives Model<Rewards> from every getRewards and refreshRewards overload.
	 */
	public static abstract class RewardsReceivedListener extends StellarModule.ListenerModel<Model<Model.Rewards>, Model.Rewards> {}
	
	/**
	 * Receives the result of any respond POST, including the payment variant.
	 */
	public static abstract class PostRedemptionReceivedListener extends StellarModule.ListenerModel<Model<Model.RewardResponse>, Model.RewardResponse> {}
	
//endregion Public Rewards Methods
	
	//region Inner Classes
	//region Models

	public final class Model<D extends StellarData> extends StellarModel<D>{
		public class Reward extends StellarFavoritesData {

			/**
			 * Plain category strings; Model.Category objects with key and label come only from the
			 * categories endpoint.
			 */
			@Expose
			private List<String> categories;

			@Expose
			@SerializedName("start_date")
			private Date startDate;

			@Expose
			@SerializedName("end_date")
			private Date endDate;

			/**
			 * Both expiration values are kept as strings, so any arithmetic needs parsing first.
			 */
			@Expose
			@SerializedName("expiration_interval_period")
			private String expirationIntervalPeriod;

			@Expose
			@SerializedName("expiration_interval")
			private String expirationInterval;

			@Expose
			private String heading;

			@Expose
			private String subheading;

			@Expose
			private String action;

			@Expose
			private String body;   
			
			@Expose
			@SerializedName("image_url")
			private String imageUrl;

			@Expose
			@SerializedName("thumb_image_url")
			private String thumbImageUrl;

			@Expose
			private double points;

			@Expose
			@SerializedName("metric_name")
			private String metricName;

			@Expose
			@SerializedName("metric_display_name")
			private String metricDisplayName;

			/**
			 * The field name keeps the underscore, and so do its getter and setter,
			 * getMetric_amount and setMetric_amount.
			 */
			@Expose
			@SerializedName("metric_amount")
			private double metric_amount;

			@Expose
			private boolean redeemable;

			@Expose
			private double rank;

			@Expose
			@SerializedName("sku")
			private String sku;

			/**
			 * Array of RedeemOptions strings such as in_store, ship or certificate; it is null
			 * when the key is absent.
			 */
			@Expose
			@SerializedName("redeem_options")
			@RedeemOptions
			private String[] redeemOptions;

			@Expose
			private String details;

			@Expose
			@SerializedName("maximum_metric")
			private double maximumMetric;

			@Expose
			@SerializedName("minimum_metric")
			private double minimumMetric;

			/**
			 * Kept as a raw JsonElement, so any structure passes through without mapping; callers
			 * must check whether it is an object, array, primitive or JsonNull before reading it.
			 */
			@Expose
			@SerializedName("extra_json")
			private JsonElement extraJson;

			@Expose
			@SerializedName("business_value")
			private double businessValue;

			@Expose
			@SerializedName("response_count")
			private int responseCount;

			@Expose
			@SerializedName("payment_type")
			private String paymentType;

			@Expose
			@SerializedName("response_currency_name")
			private String responseCurrencyName;

			/**
			 * Held as a String, unlike the double metric fields, so it must be parsed before any
			 * arithmetic.
			 */
			@Expose
			@SerializedName("response_currency_amount")
			private String responseCurrencyAmount;

			@Expose
			private boolean respondable;

			/**
			 * Each entry groups reward attributes under a name, label and status; null when the
			 * key is absent.
			 */
			@Expose
			@SerializedName("required_attributes")
			private List<RequiredAttributes> requiredAttributes;

			/**
			 * The JSON key is singular while the field holds a list of configurations, each with
			 * its own attribute combination, metric and SKU.
			 */
			@Expose
			@SerializedName("reward_configuration")
			private List<RewardConfiguration> rewardConfigurations;

			/**
			 * The "_embedded" object is mapped straight onto the Challenge model from
			 * StellarChallenges.
			 */
			@Expose
			@SerializedName("_embedded")
			private StellarChallenges.Model.Challenge embedded;

			/**
			 * Holds a value flag together with a code and message.
			 */
			@Expose
			@SerializedName("respondable_info")
			private RespondableInfo respondableInfo;

			@Expose
			@SerializedName("draw_date")
			private Date drawDate;

			@Expose
			@SerializedName("reward_attributes")
			private List<RewardAttribute> rewardAttributes;

			@Expose private boolean awarded;

			@Expose
			@SerializedName("response_start_date")
			private Date responseStartDate;

			@Expose
			@SerializedName("response_end_date")
			private Date responseEndDate;

			@Expose
			@SerializedName("response_schedule")
			private String responseSchedule;

			@Expose
			@SerializedName("response_message")
			private String responseMessage;

			/**
			 * The field carries the is prefix, so the getter is isAcceptanceRequired and the
			 * setter setAcceptanceRequired.
			 */
			@Expose
			@SerializedName("acceptance_required")
			private boolean isAcceptanceRequired;

			@Expose
			@SerializedName("acceptance_text")
			private String acceptanceText;

			@Expose
			@SerializedName("acceptance_url")
			private String acceptanceUrl;

			/**
			 * One of the RewardsType values such as challenge, contest, product or
			 * metric_transfer; the marker does not reject other strings.
			 */
			@Expose
			@SerializedName("type")
			private @RewardsType String type;

			/**
			 * Read from address_required; isRequiresAddress and requiresAddress below both return
			 * this field.
			 */
			@Expose
			@SerializedName("address_required")
			private boolean requiresAddress;

			public String getAcceptanceText() {
				return acceptanceText;
			}

			public String getAcceptanceUrl() {
				return acceptanceUrl;
			}

			public List<String> getCategories() {
				return categories;
			}

			public String getDetails() {
				return details;
			}

			public List<RequiredAttributes> getRequiredAttributes() {
				return requiredAttributes;
			}

			public boolean isRespondable() {
				return respondable;
			}

			/**
			 * Returns the stored array itself, not a copy, so writing into it changes this reward.
			 */
			public String[] getRedeemOptions() {
				return redeemOptions;
			}

			public boolean isRedeemable() {
				return redeemable;
			}

			public void setRedeemable(boolean redeemable) {
				this.redeemable = redeemable;
			}

			public List<RewardConfiguration> getRewardConfigurations() {
				return rewardConfigurations;
			}

			public JsonElement getExtraJson() {
				return extraJson;
			}

			public boolean isAwarded() {
				return awarded;
			}

			public StellarChallenges.Model.Challenge getEmbedded() {
				return embedded;
			}

			public RespondableInfo getRespondableInfo() {
				return respondableInfo;
			}

			public Date getResponseStartDate() {
				return responseStartDate;
			}

			public Date getResponseEndDate() {
				return responseEndDate;
			}

			public String getResponseSchedule() {
				return responseSchedule;
			}

			public String getResponseMessage() {
				return responseMessage;
			}

			public boolean isAcceptanceRequired() {
				return isAcceptanceRequired;
			}

			public List<RewardAttribute> getRewardAttributes() {
				return rewardAttributes;
			}

			public double getPoints() {
				return points;
			}

			public void setPoints(double points) {
				this.points = points;
			}

			public double getMetric_amount() {
				return metric_amount;
			}

			public String getResponseCurrencyAmount() {
				return responseCurrencyAmount;
			}

			public String getResponseCurrencyName() {
				return responseCurrencyName;
			}

			public String getExpirationIntervalPeriod() {
				return expirationIntervalPeriod;
			}

			public String getExpirationInterval() {
				return expirationInterval;
			}

			public double getMaximumMetric() {
				return maximumMetric;
			}

			public double getMinimumMetric() {
				return minimumMetric;
			}

			public int getResponseCount() {
				return responseCount;
			}

			public String getPaymentType() {
				return paymentType;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public String getThumbImageUrl() {
				return thumbImageUrl;
			}

			public Date getEndDate() {
				return endDate;
			}

			public Date getStartDate() {
				return startDate;
			}

			public String getHeading() {
				return heading;
			}

			public String getSubheading() {
				return subheading;
			}

			public String getBody() {
				return body;
			}

			public String getAction() {
				return action;
			}

			public String getMetricName() {
				return metricName;
			}

			public String getSku() {
				return sku;
			}

			public double getBusinessValue() {
				return businessValue;
			}
			
			public @RewardsType String getType() {
				return type;
			}

			public Date getDrawDate() {
				return drawDate;
			}

			public String getMetricDisplayName() {
				return metricDisplayName;
			}

			public double getRank() {
				return rank;
			}

			/**
			 * Same value as requiresAddress(); both getters read the one field.
			 */
			public boolean isRequiresAddress() {
				return requiresAddress;
			}

			public void setRequiresAddress(boolean requiresAddress) {
				this.requiresAddress = requiresAddress;
			}

			public boolean requiresAddress() {
				return requiresAddress;
			}

			public void setAcceptanceRequired(boolean isAcceptanceRequired) {
				this.isAcceptanceRequired = isAcceptanceRequired;
			}

			public void setAcceptanceText(String acceptanceText) {
				this.acceptanceText = acceptanceText;
			}

			public void setAcceptanceUrl(String acceptanceUrl) {
				this.acceptanceUrl = acceptanceUrl;
			}

			public void setAction(String action) {
				this.action = action;
			}

			public void setAwarded(boolean awarded) {
				this.awarded = awarded;
			}

			public void setBody(String body) {
				this.body = body;
			}

			public void setBusinessValue(double businessValue) {
				this.businessValue = businessValue;
			}

			public void setCategories(List<String> categories) {
				this.categories = categories;
			}

			public void setDetails(String details) {
				this.details = details;
			}

			public void setDrawDate(Date drawDate) {
				this.drawDate = drawDate;
			}

			public void setEmbedded(StellarChallenges.Model.Challenge embedded) {
				this.embedded = embedded;
			}

			public void setEndDate(Date endDate) {
				this.endDate = endDate;
			}

			public void setExpirationInterval(String expirationInterval) {
				this.expirationInterval = expirationInterval;
			}

			public void setExpirationIntervalPeriod(String expirationIntervalPeriod) {
				this.expirationIntervalPeriod = expirationIntervalPeriod;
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

			public void setMaximumMetric(double maximumMetric) {
				this.maximumMetric = maximumMetric;
			}

			public void setMetricDisplayName(String metricDisplayName) {
				this.metricDisplayName = metricDisplayName;
			}

			public void setMetricName(String metricName) {
				this.metricName = metricName;
			}

			public void setMetric_amount(double metric_amount) {
				this.metric_amount = metric_amount;
			}

			public void setMinimumMetric(double minimumMetric) {
				this.minimumMetric = minimumMetric;
			}

			public void setPaymentType(String paymentType) {
				this.paymentType = paymentType;
			}

			public void setRank(double rank) {
				this.rank = rank;
			}

			public void setRedeemOptions(String[] redeemOptions) {
				this.redeemOptions = redeemOptions;
			}

			public void setRequiredAttributes(List<RequiredAttributes> requiredAttributes) {
				this.requiredAttributes = requiredAttributes;
			}

			public void setRespondable(boolean respondable) {
				this.respondable = respondable;
			}

			public void setRespondableInfo(RespondableInfo respondableInfo) {
				this.respondableInfo = respondableInfo;
			}

			public void setResponseCount(int responseCount) {
				this.responseCount = responseCount;
			}

			public void setResponseCurrencyAmount(String responseCurrencyAmount) {
				this.responseCurrencyAmount = responseCurrencyAmount;
			}

			public void setResponseCurrencyName(String responseCurrencyName) {
				this.responseCurrencyName = responseCurrencyName;
			}

			public void setResponseEndDate(Date responseEndDate) {
				this.responseEndDate = responseEndDate;
			}

			public void setResponseMessage(String responseMessage) {
				this.responseMessage = responseMessage;
			}

			public void setResponseSchedule(String responseSchedule) {
				this.responseSchedule = responseSchedule;
			}

			public void setResponseStartDate(Date responseStartDate) {
				this.responseStartDate = responseStartDate;
			}

			public void setRewardAttributes(List<RewardAttribute> rewardAttributes) {
				this.rewardAttributes = rewardAttributes;
			}

			public void setRewardConfigurations(List<RewardConfiguration> rewardConfigurations) {
				this.rewardConfigurations = rewardConfigurations;
			}

			public void setSku(String sku) {
				this.sku = sku;
			}

			public void setStartDate(Date startDate) {
				this.startDate = startDate;
			}

			public void setSubheading(String subheading) {
				this.subheading = subheading;
			}

			public void setThumbImageUrl(String thumbImageUrl) {
				this.thumbImageUrl = thumbImageUrl;
			}

			public void setType(@RewardsType String type) {
				this.type = type;
			}
		}
		
		/**
		 * A user's response to a reward, holding its status, the nested reward and certificate,
		 * coupon and shipping address objects, any of which may be null.
		 */
		public class Redemption extends StellarFavoritesData
				{

			/**
			 * Read from created_at; the getter and setter are named getCreateAt and setCreateAt.
			 */
			@Expose
			@SerializedName("created_at")
			private Date createAt;

			@Expose
			@SerializedName("image_url")
			private String imageUrl;

			@Expose
			@SerializedName("metric_name")
			private String metricName;

			@Expose
			@SerializedName("metric_amount")
			private double metricAmount;

			@Expose
			@SerializedName("metric_display_name")
			private String metricDisplayName;

			@Expose
			private List<Note> notes;

			/**
			 * One of the RedemptionStatus values; setStatus lets code update it locally without a
			 * request.
			 */
			@Expose
			@SerializedName("redemption_status")
			@RedemptionStatus
			private String status;

			@Expose
			@SerializedName("updated_at")
			private Date updatedAt;

			@Expose
			@SerializedName("usage_start_date")
			private Date usageStartDate;

			@Expose
			@SerializedName("usage_end_date")
			private Date usageEndDate;

			@Expose
			@SerializedName("thumb_image_url")
			private String thumbImageUrl;

			@Expose
			@SerializedName("member_name")
			private String memberName;

			@Expose
			@SerializedName("member_id")
			private String memberId;

			@Expose
			private boolean respondable;

			@Expose
			private Reward reward;

			@Expose
			@SerializedName("certificate")
			private Certificate certificate;

			@Expose
			@SerializedName("coupon")
			private Coupon coupon;

			@Expose
			private ShippingAddress shippingAddress;

			/**
			 * A Redemption built here starts with an empty notes list; setNotes(null) would still
			 * replace it with null.
			 */
			public Redemption()
			{
				notes = new ArrayList<>();
			}

			public boolean isRespondable() {
				return respondable;
			}
			
			public Date getCreateAt() {
				return createAt;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public String getThumbImageUrl() {
				return thumbImageUrl;
			}

			public Date getUsageEndDate() {
				return usageEndDate;
			}

			public Date getUsageStartDate() {
				return usageStartDate;
			}

			public List<Note> getNotes() {
				return notes;
			}
			
			public String getMetricName() {
				return metricName;
			}

			public double getMetricAmount() {
				return metricAmount;
			}

			public String getMetricDisplayName() {
				return metricDisplayName;
			}
			
			public String getMemberName() {
				return memberName;
			}

			public String getMemberId() {
				return memberId;
			}

			public Reward getReward() {
				return reward;
			}

			public Certificate getCertificate() {
				return certificate;
			}

			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public Coupon getCoupon() {
				return coupon;
			}

			public ShippingAddress getShippingAddress() {
				return shippingAddress;
			}

			public void setCreateAt(Date createAt) {
				this.createAt = createAt;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}

			public void setMetricName(String metricName) {
				this.metricName = metricName;
			}

			public void setMetricAmount(double metricAmount) {
				this.metricAmount = metricAmount;
			}

			public void setMetricDisplayName(String metricDisplayName) {
				this.metricDisplayName = metricDisplayName;
			}

			public void setNotes(List<Note> notes) {
				this.notes = notes;
			}

			public void setUpdatedAt(Date updatedAt) {
				this.updatedAt = updatedAt;
			}

			public void setUsageStartDate(Date usageStartDate) {
				this.usageStartDate = usageStartDate;
			}

			public void setUsageEndDate(Date usageEndDate) {
				this.usageEndDate = usageEndDate;
			}

			public void setThumbImageUrl(String thumbImageUrl) {
				this.thumbImageUrl = thumbImageUrl;
			}

			public void setRespondable(boolean respondable) {
				this.respondable = respondable;
			}

			public void setMemberName(String memberName) {
				this.memberName = memberName;
			}

			public void setMemberId(String memberId) {
				this.memberId = memberId;
			}

			public void setReward(Reward reward) {
				this.reward = reward;
			}

			public void setCertificate(Certificate certificate) {
				this.certificate = certificate;
			}

			public void setCoupon(Coupon coupon) {
				this.coupon = coupon;
			}

			public void setShippingAddress(ShippingAddress shippingAddress) {
				this.shippingAddress = shippingAddress;
			}

			public Date getUpdatedAt() {
				return updatedAt;
			}
		}

		/**
		 * One page of redemptions; the paging data comes from StellarPaginatedListData, and the
		 * list is read from the "responses" key.
		 */
		public class Responses extends StellarPaginatedListData {
			@Expose
			private List<Redemption> responses;

			/**
			 * Starts with an empty list, so getResponses on a fresh instance returns an empty list
			 * rather than null.
			 */
			public Responses(){
				responses = new ArrayList<>();
			}

			public List<Redemption> getResponses() {
				return responses;
			}

			public void setResponses(List<Redemption> responses) {
				this.responses = responses;
			}
		}
		
		/**
		 * One page of rewards, read from the "rewards" key; the paging data comes from
		 * StellarPaginatedListData.
		 */
		public class Rewards extends StellarPaginatedListData {

			@Expose
			private List<Reward> rewards;

			public Rewards(){
				rewards = new ArrayList<>();
			}
			
			public List<Reward> getRewards() {
				return rewards;
			}

			public void setRewards(List<Reward> rewards) {
				this.rewards = rewards;
			}
		}

		/**
		 * Payload of a respond POST: a message, optional certificate and coupon, an embedded
		 * challenge, and whether the reward can still be responded to.
		 */
		public class RewardResponse extends StellarData {

			@Expose
			@SerializedName("response_message")
			private String responseMessage;

			@Expose
			@SerializedName("reward_response")
			private RewardResponseData rewardResponse;

			@Expose
			@SerializedName("certificate")
			private Certificate certificate;

			@Expose
			@SerializedName("coupon")
			private Coupon coupon;
			
			@Expose
			@SerializedName("_embedded")
			private StellarChallenges.Model.Challenge embedded;
			
			/**
			 * Read from reward_respondable; together with respondableInfo it gives the reward's
			 * state after this response.
			 */
			@Expose
			@SerializedName("reward_respondable")
			private boolean rewardRespondable;
			
			@Expose
			@SerializedName("respondable_info")
			private RespondableInfo respondableInfo;

			public RewardResponse() {
			}

			public StellarChallenges.Model.Challenge getEmbedded() {
				return embedded;
			}

			public void setEmbedded(StellarChallenges.Model.Challenge embedded) {
				this.embedded = embedded;
			}

			public boolean isRewardRespondable() {
				return rewardRespondable;
			}

			public void setRewardRespondable(boolean rewardRespondable) {
				this.rewardRespondable = rewardRespondable;
			}

			public RespondableInfo getRespondableInfo() {
				return respondableInfo;
			}

			public void setRespondableInfo(RespondableInfo respondableInfo) {
				this.respondableInfo = respondableInfo;
			}

			public String getResponseMessage() {
				return responseMessage;
			}

			public void setResponseMessage(String responseMessage) {
				this.responseMessage = responseMessage;
			}

			public RewardResponseData getRewardResponse() {
				return rewardResponse;
			}

			public void setRewardResponse(RewardResponseData rewardResponse) {
				this.rewardResponse = rewardResponse;
			}

			public Certificate getCertificate() {
				return certificate;
			}

			public void setCertificate(Certificate certificate) {
				this.certificate = certificate;
			}
			
			public Coupon getCoupon() {
				return coupon;
			}

			public void setCoupon(Coupon coupon) {
				this.coupon = coupon;
			}
		}

		/**
		 * Declares no fields of its own; anything it carries comes from StellarData.
		 */
		public class RewardResponseData extends StellarData {

		}

		/**
		 * Two flags read from challenge_respondable and challenge_response.
		 */
		public class RetryResponse extends StellarData {

			@Expose
			@SerializedName("challenge_respondable")
			private boolean challengeRespondable;

			@Expose
			@SerializedName("challenge_response")
			private boolean challengeResponse;

			public RetryResponse() {
			}

			public boolean isChallengeRespondable() {
				return challengeRespondable;
			}

			public void setChallengeRespondable(boolean challengeRespondable) {
				this.challengeRespondable = challengeRespondable;
			}

			public boolean isChallengeResponse() {
				return challengeResponse;
			}

			public void setChallengeResponse(boolean challengeResponse) {
				this.challengeResponse = challengeResponse;
			}
		}

		/**
		 * Wrapper for the categories endpoint; the list stays null until set or deserialised.
		 */
		public class Categories extends StellarData {
			public Categories() {
			}

			@Expose
			private List<Category> categories;
			
			public List<Category> getCategories()
			{
				return categories;
			}

			public void setCategories(List<Category> categories)
			{
				this.categories = categories;
			}
		}

		/**
		 * A category as a key and label pair; unlike most models it does not extend StellarData.
		 */
		public class Category {
			
			/**
			 * Category label value named ALL; it is a plain constant and is never sent by this
			 * class.
			 */
			public static final String ALL = "All";
			
			@Expose
			private String key;

			@Expose
			private String label;
			
			public Category() {
			}

			public String getKey()
			{
				return key;
			}

			public void setKey(String key)
			{
				this.key = key;
			}

			public String getLabel()
			{
				return label;
			}

			public void setLabel(String label)
			{
				this.label = label;
			}
		}

		/**
		 * Address parts mapped from snake_case keys such as zip_code and street_address.
		 */
		public class ShippingAddress extends StellarData
				{

			@Expose
			@SerializedName("country_code")
			private String countryCode;

			@Expose
			@SerializedName("state")
			private String state;

			@Expose
			@SerializedName("city")
			private String city;

			@Expose
			@SerializedName("zip_code")
			private String zipCode;

			@Expose
			@SerializedName("street_address")
			private String streetAddress;

			public String getCountryCode() {
				return countryCode;
			}

			public String getState() {
				return state;
			}

			public String getCity() {
				return city;
			}

			public String getZipCode() {
				return zipCode;
			}

			public String getStreetAddress() {
				return streetAddress;
			}

			public void setCountryCode(String countryCode) {
				this.countryCode = countryCode;
			}

			public void setState(String state) {
				this.state = state;
			}

			public void setCity(String city) {
				this.city = city;
			}

			public void setZipCode(String zipCode) {
				this.zipCode = zipCode;
			}

			public void setStreetAddress(String streetAddress) {
				this.streetAddress = streetAddress;
			}
		}

		public class Coupon {

			@Expose
			@SerializedName("code")
			private String code;

			@Expose
			@SerializedName("barcode")
			private String barcode;

			/**
			 * Read from barcode_std and kept as a string next to the barcode value.
			 */
			@Expose
			@SerializedName("barcode_std")
			private String barcodeStandard;

			public String getCode() {
				return code;
			}

			public String getBarcode() {
				return barcode;
			}

			public String getBarcodeStandard() {
				return barcodeStandard;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setBarcode(String barcode) {
				this.barcode = barcode;
			}

			public void setBarcodeStandard(String barcodeStandard) {
				this.barcodeStandard = barcodeStandard;
			}
		}

		/**
		 * Code and display text with start and end dates, read from the same keys whether it sits
		 * in a Redemption or a RewardResponse.
		 */
		public class Certificate {

			@Expose
			@SerializedName("code")
			private String code;

			@Expose
			@SerializedName("display_text")
			private String displayText;

			@Expose
			@SerializedName("start_date")
			private Date startDate;

			@Expose
			@SerializedName("end_date")
			private Date endDate;

			public String getCode() {
				return code;
			}

			public String getDisplayText() {
				return displayText;
			}

			public Date getStartDate() {
				return startDate;
			}

			public Date getEndDate() {
				return endDate;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setDisplayText(String displayText) {
				this.displayText = displayText;
			}

			public void setStartDate(Date startDate) {
				this.startDate = startDate;
			}

			public void setEndDate(Date endDate) {
				this.endDate = endDate;
			}
		}

		public class Note extends StellarData
				{

			@Expose
			@SerializedName("created_at")
			private Date createdAt;

			@Expose
			@SerializedName("message")
			private String message;

			/**
			 * Read from "visible"; false when the key is absent.
			 */
			@Expose
			@SerializedName("visible")
			private boolean visible;

			@Expose
			@SerializedName("updated_at")
			private Date updatedAt;

			public Date getCreatedAt() {
				return createdAt;
			}

			public String getMessage() {
				return message;
			}

			public boolean isVisible() {
				return visible;
			}

			public Date getUpdatedAt() {
				return updatedAt;
			}

			public void setCreatedAt(Date createdAt) {
				this.createdAt = createdAt;
			}

			public void setMessage(String message) {
				this.message = message;
			}

			public void setVisible(boolean visible) {
				this.visible = visible;
			}

			public void setUpdatedAt(Date updatedAt) {
				this.updatedAt = updatedAt;
			}
		}

		/**
		 * Has no setters, so its fields are filled only through deserialisation.
		 */
		public class RespondableInfo {

			@Expose
			private boolean value;

			@Expose
			private String code;

			@Expose
			private String message;

			public boolean getValue() {
				return value;
			}

			public String getCode() {
				return code;
			}

			public String getMessage() {
				return message;
			}
		}

		/**
		 * One purchasable combination of attribute values with its own metric cost, images, SKU
		 * and respondable flag.
		 */
		public class RewardConfiguration extends StellarData {

			@Expose
			@SerializedName("attribute_combination")
			private List<String> attributeCombination;

			@Expose
			@SerializedName("metric_name")
			private String metricName;

			@Expose
			@SerializedName("metric_amount")
			private double metricAmount;

			/**
			 * The JSON key is "respondable", while the setter is named setIsRespondable.
			 */
			@Expose
			@SerializedName("respondable")
			private boolean isRespondable;

			@Expose
			@SerializedName("image_url")
			private String imageUrl;

			@Expose
			@SerializedName("thumb_image_url")
			private String thumbImageUrl;

			@Expose
			@SerializedName("sku")
			private String sku;

			public List<String> getAttributeCombination() {
				return attributeCombination;
			}

			public double getMetricAmount() {
				return metricAmount;
			}

			public String getMetricName() {
				return metricName;
			}

			public String getSku() {
				return sku;
			}

			public boolean isRespondable() {
				return isRespondable;
			}

			public String getImageUrl() {
				return imageUrl;
			}

			public String getThumbImageUrl() {
				return thumbImageUrl;
			}

			public void setAttributeCombination(List<String> attributeCombination) {
				this.attributeCombination = attributeCombination;
			}

			public void setIsRespondable(boolean isRespondable) {
				this.isRespondable = isRespondable;
			}

			public void setMetricAmount(double metricAmount) {
				this.metricAmount = metricAmount;
			}

			public void setMetricName(String metricName) {
				this.metricName = metricName;
			}

			public void setSku(String sku) {
				this.sku = sku;
			}

			public void setThumbImageUrl(String thumbImageUrl) {
				this.thumbImageUrl = thumbImageUrl;
			}

			public void setImageUrl(String imageUrl) {
				this.imageUrl = imageUrl;
			}
		}

		public class RequiredAttributeItem {
			private String className;

			private String rewardAttributeName;

			private String code;

			public RequiredAttributeItem() {
			}

			public String getClassName() {
				return className;
			}

			public String getCode() {
				return code;
			}

			public String getRewardAttributeName() {
				return rewardAttributeName;
			}

			public void setClassName(String className) {
				this.className = className;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setRewardAttributeName(String rewardAttributeName) {
				this.rewardAttributeName = rewardAttributeName;
			}
		}

		/**
		 * A named group of reward attributes with a description, label and status string.
		 */
		public class RequiredAttributes extends StellarData {
			@Expose
			private String description;

			@Expose
			private String label;

			@Expose
			private String name;

			@Expose
			@SerializedName("reward_attributes")
			private List<RewardAttribute> rewardAttributes;

			@Expose
			private String status;

			public RequiredAttributes() {
			}

			public String getDescription() {
				return description;
			}

			public String getLabel() {
				return label;
			}

			public String getName() {
				return name;
			}

			public List<RewardAttribute> getRewardAttributes() {
				return rewardAttributes;
			}

			public String getStatus() {
				return status;
			}

			public void setDescription(String description) {
				this.description = description;
			}

			public void setLabel(String label) {
				this.label = label;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setRewardAttributes(List<RewardAttribute> rewardAttributes) {
				this.rewardAttributes = rewardAttributes;
			}

			public void setStatus(String status) {
				this.status = status;
			}
		}

		/**
		 * An attribute name and label with its selectable options.
		 */
		public class RewardAttribute extends StellarData {

			@Expose
			private String name;

			@Expose
			@SerializedName("attribute_options")
			private List<RewardAttributeOption> attributeOptions;

			@Expose
			@SerializedName("label")
			private String label;

			public RewardAttribute() {
			}

			public List<RewardAttributeOption> getAttributeOptions() {
				return attributeOptions;
			}

			public String getLabel() {
				return label;
			}

			public String getName() {
				return name;
			}

			public void setAttributeOptions(List<RewardAttributeOption> attributeOptions) {
				this.attributeOptions = attributeOptions;
			}

			public void setLabel(String label) {
				this.label = label;
			}

			public void setName(String name) {
				this.name = name;
			}
		}

		/**
		 * One option of a reward attribute, with a code, a label and a default flag.
		 */
		public class RewardAttributeOption extends StellarData {

			@Expose
			private String code;

			private int attributeId;

			@Expose
			@SerializedName("label")
			private String label;

			@Expose
			@SerializedName("default")
			private boolean defaultValue;

			public RewardAttributeOption() {
			}

			public int getAttributeId() {
				return attributeId;
			}

			public String getCode() {
				return code;
			}

			public String getLabel() {
				return label;
			}

			public boolean isDefault() {
				return defaultValue;
			}

			public void setAttributeId(int attributeId) {
				this.attributeId = attributeId;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setIsDefault(boolean defaultValue) {
				this.defaultValue = defaultValue;
			}

			public void setLabel(String label) {
				this.label = label;
			}
		}

		//endregion
	}

	/**
	 * Turns each request into a Retrofit Call and enqueues it with the caller's listener as the
	 * callback. Its methods supply fixed defaults such as layout strings, the page size and empty
	 * field maps, so the public methods only pass what varies.
	 */
	public static class Controller extends StellarModule.Controller {

		private interface StellarRewardsInterface{
			/**
			 * Form-encoded PUT whose single form field carries the new redemption status.
			 */
			@FormUrlEncoded
			@PUT(ALT_REDEMPTION_ENDPOINT + "/{redemption_id}")
			public Call<Model.Redemption> cancelRedemption(@Path("redemption_id") final int redemtionId,
														  		 @Query("access_token") final String accessToken,
														  		 @Field("redemption_status") final String redemptionStatus);

			/**
			 * Paged favorites listing with page, per_page and layout as queries.
			 */
			@GET(FAVORITES_ENDPOINT)
			public Call<Model<Model.Rewards>> getFavoriteRewards(@Query("access_token") final String accessToken,
																		 @Query("page") final Integer page,
																		 @Query("per_page") final Integer perPage,
																		 @Query("layout") final String layout);
			
			/**
			 * Single redemption by numeric id, with the layout as a query.
			 */
			@GET(REDEMPTION_ENDPOINT + "/{redemption_id}")
			public Call<Model<Model.Redemption>> getResponse(@Path("redemption_id") final int redemtionId, 
														  		 @Query("access_token") final String accessToken,
														  		 @Query("layout") final String layout);

			/**
			 * Boxed parameter types let callers pass null to drop any of type, category or
			 * redemption_status from the query.
			 */
			@GET(REDEMPTION_ENDPOINT)
			public Call<Model<Model.Responses>> getResponses(@Query("access_token") final String accessToken,
																	 @Query("page") final Integer page,
																	 @Query("per_page") final Integer perPage,
																	 @Query("layout") final String layout,
																	 @Query("type") final String type,
																	 @Query("category") final String category,
																	 @Query("redemption_status") final String redemptionStatus);

			/**
			 * The three getReward methods share one URL shape; they differ in whether the path
			 * holds a numeric id or an internal name and whether the layout or a free query map
			 * follows.
			 */
			@GET(ENDPOINT + "/{reward_id}")
			public Call<Model<Model.Reward>> getReward(@Path("reward_id") int rewardId,
																 @Query("access_token") final String accessToken,
																 @Query("layout") final String layout);

			/**
			 * Every map entry becomes a query parameter; no layout is added.
			 */
			@GET(ENDPOINT + "/{reward_id}")
			public Call<Model<Model.Reward>> getReward(@Path("reward_id") int rewardId,
																 @Query("access_token") final String accessToken,
																 @QueryMap Map<String, String> queryParams);
			
			/**
			 * The internal name fills the same path segment that a numeric id fills in the
			 * overloads above.
			 */
			@GET(ENDPOINT + "/{internal_name}")
			public Call<Model<Model.Reward>> getReward(@Path("internal_name") final String internalName,
																 @Query("access_token") final String accessToken,
																 @Query("layout") final String layout);
			
			/**
			 * Takes only the access token.
			 */
			@GET(REWARD_CATEGORIES_ENDPOINT)
			public Call<Model<Model.Categories>> getRewardCategories(@Query("access_token") final String accessToken);
			
			/**
			 * All ten queries are boxed so that null drops a parameter; page 2 becomes page=2, and
			 * a Boolean is sent as true or false.
			 */
			@GET(ENDPOINT)
			public Call<Model<Model.Rewards>> getRewards(@Query("access_token") final String accessToken, 
					 													@Query("page") final Integer page,
					 													@Query("per_page") final Integer perPage,
					 													@Query("category") final String category,
							 											@Query("layout") final String layout,
							 											@Query("sort_by") final String sortBy,
							 											@Query("sort_dir") final String sortDir, 
							 											@Query("type") final String type,
							 											@Query("result_with_response_count") final Boolean resultWithResponseCount,
							 											@Query("min_response_count") final Integer minResponseCount);
			
			/**
			 * The map supplies every query besides access_token.
			 */
			@GET(ENDPOINT)
			public Call<Model<Model.Rewards>> getRewards(@Query("access_token") final String accessToken,
			                                                    @QueryMap Map<String,String> parameters);

			/**
			 * Payment form of the respond POST: the three payment fields plus a raw request body.
			 */
			@POST(ENDPOINT + "/{reward_id}/respond")
			public Call<Model<Model.RewardResponse>> postRewardResponse(@Path("reward_id") final int rewardId,
																 @Query("access_token") final String accessToken,
																 @Field("payment_nonce") String paymentNonce,
																 @Field("required_currency") String requiredCurrency,
																 @Field("required_metric_value") Double requiredMetricValue,
																 @Body final String body);
			
			/**
			 * Every respond request in this Controller goes through this method. Null arguments
			 * are left out of the form, both maps are merged into the same body, and the three
			 * payment parameters sit between the two maps.
			 */
			@FormUrlEncoded
			@POST(ENDPOINT + "/{reward_id}/respond")
			public Call<Model<Model.RewardResponse>> postRewardResponse(@Path("reward_id") final Integer rewardId,
																 				@Query("access_token") final String accessToken,
																 				@Field("address_id") final Integer addressId,
																 				@Field("combination_id") final Integer combinationId,
																 				@Field("award_id") final Integer awardId,
																 				@FieldMap Map<String,String> customFields,
																 				@Field("payment_nonce") String paymentNonce,
																 				@Field("required_currency") String requiredCurrency,
																 				@Field("required_metric_value") Double requiredMetricValue,
																 				@FieldMap Map<String,String> responseFields,
																 				@Field("update_address_profile") Integer updateAddressProfile, //0 for false 1 for true
																 				@Field("target_user_id") Integer targetUserId,
																 				@Field("metric_value") Double metricValue);

		}

		/**
		 * Created once per Controller in the constructor and used by every method below.
		 */
		private StellarRewardsInterface mStellarRewardsInterface;

		public Controller(){
			// mRestAdapter comes from the base Controller, and create returns a Retrofit-built
			// implementation of the interface.
			mStellarRewardsInterface = mRestAdapter.create(StellarRewardsInterface.class);
		}

		public void cancelRedemption(final String accessToken,
									 final int redemtionId,
									 final CancelRedemptionReceivedListener listener){
			// The status is the literal "cancel", sent as the redemption_status form field.
			mStellarRewardsInterface.cancelRedemption(redemtionId, accessToken, "cancel").enqueue(listener);
		}

		/**
		 * The layout is fixed to Default, so a caller cannot change it through this path.
		 */
		public void getResponse(final String accessToken, 
			  	 final int redemtionId, 
			  	 final ResponseReceivedListener listener){
			mStellarRewardsInterface.getResponse(redemtionId, accessToken, LayoutType.Default.toString()).enqueue(listener);
		}

		public void getResponses(final String accessToken, 
				  			  	final int page, final String category,
				  			  	@RedemptionStatus final String redemptionStatus,
								final ResponsesReceivedListener listener){
			String status = redemptionStatus == null ? null : redemptionStatus;
			// type is always null here, so only category and status vary; page 1 with a null
			// category and status "pending" sends page, per_page, layout and
			// redemption_status=pending.
			mStellarRewardsInterface.getResponses(accessToken, 
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards_response),
					LayoutType.List.toString(), 
					null,
					category,
					status).enqueue(listener);
		}

		/**
		 * Uses the numeric-id path with the Default layout string as the layout query.
		 */
		public void getReward(final String accessToken, 
			  final int rewardId, 
			  final RewardReceivedListener listener){
			mStellarRewardsInterface.getReward(rewardId, accessToken, LayoutType.Default.toString()).enqueue(listener);
		}
		
		/**
		 * Forwards the token only; the listener receives Model<Categories>.
		 */
		public void getRewardCategores(final String accessToken,
									   final CategoriesReceivedListener listener){
			mStellarRewardsInterface.getRewardCategories(accessToken).enqueue(listener);
		}
		
		public void getRewards(final String accessToken, 	
				final int page, 
  			  	final String sortBy,
			  	final String sortDir,
			  	final RewardsReceivedListener listener){
			// The argument order follows the interface: page, per_page, category, layout, sort_by,
			// sort_dir, type, then the two response-count values, which are all null here.
			mStellarRewardsInterface.getRewards(accessToken, 
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards),
					null, 
					LayoutType.List.toString(), 
					sortBy, 
					sortDir,
					null,
					null,
					null).enqueue(listener);
		}
		
		/**
		 * Fills the thirteen-argument respond form with only the payment fields filled in.
		 */
		public void postRewardResponseWithPayment(final String accessToken, final int rewardId,
				final String paymentNonce, final String requiredCurrency, final double requiredMetricValue,
				final PostRedemptionReceivedListener listener){
			// update_address_profile is sent as 0 and both maps are empty, so the form carries
			// only the payment fields and that flag.
			mStellarRewardsInterface.postRewardResponse(rewardId, 
					accessToken, null, null, null, new HashMap<String, String>(), paymentNonce, requiredCurrency,
					requiredMetricValue, new HashMap<String,String>(), 0, null, null).enqueue(listener);
		}

		/**
		 * Takes address and award ids but no combination id; combination_id is never sent from
		 * here.
		 */
		public void respondToReward(final String accessToken, final int rewardId, 
				final int addressId, final int awardId, final Map<String,String> responseFields,
				final PostRedemptionReceivedListener listener){
			// An awardId of 0 or less, such as the -1 passed by the public methods, omits award_id
			// and sends responseFields; responseFields must then be non-null with non-null values.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, addressId, null, null, new HashMap<String, String>(), null, null, null, responseFields,
						0, null, null).enqueue(listener);
			}else{
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, addressId, null, awardId, new HashMap<String,String>(), null, null, null, new HashMap<String, String>(),
						0, null, null).enqueue(listener);
			}
		}
		
		/**
		 * layout must not be null because toString is called on it; type and category are always
		 * null here.
		 */
		public void getResponses(final String accessToken,
								 final int page, final LayoutType layout,
								 @RedemptionStatus final String redemptionStatus,
								 final ResponsesReceivedListener listener){
			mStellarRewardsInterface.getResponses(accessToken,
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards_response),
					layout.toString(),
					null,
					null,
					redemptionStatus).enqueue(listener);
		}
		
		/**
		 * The caller's map is the only source of query parameters besides the token.
		 */
		public void getReward(final String accessToken, 
							  final int rewardId, 
							  final Map<String, String> queryParams,
							  final RewardReceivedListener listener){
			mStellarRewardsInterface.getReward(rewardId, accessToken, queryParams).enqueue(listener);
		}
		
		/**
		 * Same as the plain getRewards but with the type query filled; a null type is omitted.
		 */
		public void getRewards(final String accessToken, 	
				  							  	final int page, 
				  							  	final String sortBy,
				  							  	final String sortDir,
				  							  	@RewardsType final String type,
				  							  	final RewardsReceivedListener listener){
			mStellarRewardsInterface.getRewards(accessToken, 
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards),
					null, 
					LayoutType.List.toString(), 
					sortBy, 
					sortDir,
					type,
					null,
					null).enqueue(listener);
		}
		
		public void getReward(final String accessToken, final String internalName, final LayoutType layout, 
				final RewardReceivedListener listener){
			// A null layout gives a null query value, so Retrofit omits the layout parameter
			// rather than sending the text "null".
			String layoutName = layout != null ? layout.toString() : null;
			mStellarRewardsInterface.getReward(internalName, accessToken, layoutName).enqueue(listener);
		}
		
		/**
		 * The combination id is always sent, even when -1 or 0, because the int is boxed and so is
		 * never null.
		 */
		public void respondToReward(final String accessToken, final int rewardId, 
								final int addressId, final Map<String,String> params,
								final int combinationId, final int awardId,
								final PostRedemptionReceivedListener listener){
			// With no award, params are sent as fields; with a positive award, params are replaced
			// by an empty map and award_id is added.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, addressId, combinationId, null, new HashMap<String, String>(), null, null, null, params,
						0, null, null).enqueue(listener);
			}else{
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, addressId, combinationId, awardId, new HashMap<String,String>(), null, null, null, new HashMap<String, String>(),
						0, null, null).enqueue(listener);
			}
		}
		
		public void getRewards(final String accessToken, 	
											final int page, 
											final String sortBy,
											final String sortDir,
											@RewardsType final String type,
											final boolean resultWithResponseCount,
											final int minResponseCount,
											final RewardsReceivedListener listener){
			// resultWithResponseCount and minResponseCount are boxed from primitives, so both are
			// always present in the query.
			mStellarRewardsInterface.getRewards(accessToken, 
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards),
					null, 
					LayoutType.List.toString(), 
					sortBy, 
					sortDir,
					type,
					resultWithResponseCount,
					minResponseCount).enqueue(listener);
		}
		
		public void getRewards(final String accessToken, 	
				final int page, 
				final String sortBy,
				final String sortDir,
				final RewardsReceivedListener listener,
				final String category){
				// Only category differs from the basic list request; a null category is omitted.
				mStellarRewardsInterface.getRewards(accessToken, 
						page,
						getMaxItemsPerPage(DimenResIds.max_per_page_rewards),
						category, 
						LayoutType.List.toString(), 
						sortBy, 
						sortDir,
						null,
						null,
						null).enqueue(listener);
		}
		
		public void respondToReward(final String accessToken, final int rewardId,
				  			final Map<String,String> customFields,
				  			final Map<String,String> responseFields,
				  			final int combinationId, final int awardId, final boolean updateAddressProfile,
				  			final PostRedemptionReceivedListener listener){
			// No address_id is sent in either branch, and both field maps are kept; the branches
			// differ only in whether award_id is present.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, 
						null, 
						combinationId, 
						null,
						customFields,
						null,
						null,
						null,
						responseFields,
						updateAddressProfile ? 1 : null, 
						null, 
						null).enqueue(listener);
			}else{
				// updateAddressProfile true sends update_address_profile=1; false passes null, so
				// the field is omitted rather than sent as 0.
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, null, combinationId, awardId, customFields, null, null, null, responseFields,
						updateAddressProfile ? 1 : null, 
						null, 
						null).enqueue(listener);
			}
		}
		
		public void getRewards(final String accessToken,
													final int page,
													final LayoutType layout,
													final String sortBy,
													final String sortDir,
													final RewardsReceivedListener listener){
			// layout must not be null; every other filter except sorting is null.
			mStellarRewardsInterface.getRewards(accessToken,
					page,
					getMaxItemsPerPage(DimenResIds.max_per_page_rewards),
					null,
					layout.toString(),
					sortBy,
					sortDir,
					null,
					null,
					null).enqueue(listener);
		}
		
		/**
		 * Invokes the getRewards call with a map of fields as query params
		 */
		public void getRewards(final String accessToken, final Map<String,String> fields, final RewardsReceivedListener listener){
			// Sends exactly the caller's fields as queries next to the token; fields must be
			// non-null.
			mStellarRewardsInterface.getRewards(accessToken, fields).enqueue(listener);
		}
		
		/**
		 * Both maps are always empty here, so the form carries address_id, optional award_id and
		 * update_address_profile=0.
		 */
		public void respondToReward(final String accessToken, final int rewardId, 
				  					final int addressId,
				  					final int awardId, final PostRedemptionReceivedListener listener){
			// An awardId of 0 or less omits award_id; otherwise it is sent as given.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, 
						addressId, 
						null, 
						null,
						new HashMap<String, String>(),
						null,
						null,
						null,
						new HashMap<String,String>(),
						0, 
						null, 
						null).enqueue(listener);
			}else{
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, 
						addressId, 
						null, 
						awardId,
						new HashMap<String, String>(),
						null,
						null,
						null,
						new HashMap<String,String>(),
						0, 
						null, 
						null).enqueue(listener);
			}
		}
		
		/**
		 * customFields are sent in both branches, and the response-field map is always empty.
		 */
		public void respondToReward(final String accessToken, final int rewardId,
  			final Map<String,String> customFields, final int awardId, final boolean updateAddressProfile,
  			final PostRedemptionReceivedListener listener){
			// awardId decides only whether award_id is present; updateAddressProfile true sends 1
			// and false omits the field.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, null, null, null, customFields, null, null, null, new HashMap<String, String>(), 
						updateAddressProfile ? 1 : null, null, null).enqueue(listener);
			}else{
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, null, null, awardId, customFields, null, null, null, new HashMap<String, String>(), 
						updateAddressProfile ? 1 : null, null, null).enqueue(listener);
			}
		}
		
		/**
		 * Both maps are sent in both branches; no address_id or combination_id is sent from here.
		 */
		public void respondToReward(final String accessToken, final int rewardId, 
				final Map<String,String> customFields, final int awardId, 
				final Map<String,String> responseFields, final boolean updateAddressProfile,
				final PostRedemptionReceivedListener listener){
			// With awardId 5 the form gains award_id=5; with -1 that field is simply absent.
			if(awardId <= 0){
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, null, null, null, customFields, null, null, null, responseFields, 
						updateAddressProfile ? 1 : null, null, null).enqueue(listener);
			}else{
				mStellarRewardsInterface.postRewardResponse(rewardId, 
						accessToken, null, null, awardId, customFields, null, null, null, responseFields, 
						updateAddressProfile ? 1 : null, null, null).enqueue(listener);
			}
		}
		
		/**
		 * Unlike the other respond methods, update_address_profile is null here, so even that
		 * field is left out.
		 */
		public void respondToReward(final String accessToken, 
				final int rewardId, 
				final PostRedemptionReceivedListener listener){
			// This call binds to the form-encoded postRewardResponse overload. Every field is null
			// and both maps are empty, so only the reward id and access token are sent.
			mStellarRewardsInterface.postRewardResponse(rewardId, 
					accessToken, null, null, null, new HashMap<String, String>(), null, null, null, new HashMap<String, String>(),
					null, null, null).enqueue(listener);
		}
		
		/**
		 * @param awardId sent only when greater than 0
		 */
		public void respondToReward(final String accessToken, 
				final int rewardId, 
				final int awardId,
				final int targetUserId,
				final double metricValue,
				final PostRedemptionReceivedListener listener){
			// targetUserId and metricValue are boxed and always sent, even when 0;
			// update_address_profile is sent as 0 and both maps are empty.
			mStellarRewardsInterface.postRewardResponse(rewardId, 
					accessToken, null, null, awardId <= 0 ? null : awardId, new HashMap<String, String>(), null, null, null, new HashMap<String,String>(),
					0, targetUserId, metricValue).enqueue(listener);
		}
	}
	//endregion Inner Classes
}
