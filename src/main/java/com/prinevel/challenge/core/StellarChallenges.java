/*
 * Exposes challenge and challenge-response operations as static entry points that check SDK
 * initialization, build a fresh Controller, read the current access token and pass everything on
 * to that Controller. The Controller turns those arguments into Retrofit calls on the private
 * StellarChallengesInterface and enqueues them with the caller's listener, so results come back
 * asynchronously through the listener instead of as return values. Refresh variants first remove a
 * cache entry keyed by the endpoint path and then issue the same request as their plain
 * counterparts. The nested Model class holds the Gson-annotated shapes for challenges, responses,
 * poll results and the typed response settings, plus client-side builders for answer bodies.
 */
package com.prinevel.challenge.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinevel.corekit.models.StellarModel;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.corekit.models.data.StellarData;
import com.prinevel.corekit.models.data.StellarFavoritesData;
import com.prinevel.corekit.models.data.StellarPaginatedListData;
import com.prinevel.profile.core.StellarNewProfile;

import app.resources3.LayoutType;
import app.session.SdkPreconditions;
import app.session.StellarSdk;
import app.res2.DimenRes;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import java.io.Serializable;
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
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Has no instance state. Two listing methods are declared without static, so callers need a
 * StellarChallenges object to reach them, even though they still write the shared static
 * controller field.
 */
public class StellarChallenges {

    /**
     * Base path used by the challenge-list GET and as the cache key that refreshAlertChallenges
     * and refreshChallenges remove; per-challenge keys append "/" and the id or name to it.
     */
    public static final String ENDPOINT = "api/challenges";
    /**
     * Resolves to "api/challenges/favorites". It is built from compile-time constants, so it can
     * serve as a Retrofit annotation value.
     */
    public static final String FAVORITES_ENDPOINT = ENDPOINT + "/favorites";
    /**
     * Resolves to "api/challenges/responses". Used as a cache-key prefix, so refreshing response 7
     * removes "api/challenges/responses/7". The interface writes the same path as a literal string
     * instead of referring to this constant.
     */
    public static final String RESPONSE_ENDPOINT = ENDPOINT + "/responses";

    /**
     * Shared by every entry point below. Each one overwrites it with a new Controller and uses it
     * at once, so it holds the controller of the latest call. Replacing the reference does not
     * cancel requests that an earlier controller has already enqueued.
     */
    private static Controller mChallengesController;

    /**
     * Sends only respondable and show_as_alert. The page, layout, sort and category arguments are
     * null, so the Controller leaves layout null and Retrofit drops those queries; per_page is
     * still filled by the Controller from a dimension resource.
     */
    public static void getAlertChallenges(boolean respondable, boolean showAsAlert, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, showAsAlert, null, null, null, null, null, listener);
    }

    /**
     * The null location leaves the Sl-User-Location header out, because Retrofit skips null header
     * values. The Controller adds the Default layout and the show_poll_result query.
     */
    public static void getChallenge(int challengeId, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeId, null, showPollResult, listener);
    }

    /**
     * The name fills the same api/challenges/{…} path segment as a numeric id would. This overload
     * of the Controller sends no layout query and no location header.
     */
    public static void getChallenge(String challengeName, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeName, showPollResult, listener);
    }

    /**
     * Same request as getChallenge(int, …), except that location travels in the Sl-User-Location
     * header instead of being left out.
     */
    public static void getChallengeCheckin(int challengeId, String location, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeId, location, showPollResult, listener);
    }

    /**
     * Instance method, unlike its static siblings. The Controller converts layoutType with
     * toString, sortBy and sortDir go to the sort_by and sort_dir queries, and category is left
     * null so no category query is sent.
     */
    public void getChallenges(boolean respondable, int page, LayoutType layoutType, String sortBy, String sortDir, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, null, page, layoutType, sortBy, sortDir, null, listener);
    }

    /**
     * Static form with the layout fixed to LayoutType.List and no category.
     */
    public static void getChallenges(boolean respondable, int page, String sortBy, String sortDir, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, null, page, LayoutType.List, sortBy, sortDir, null, listener);
    }

    /**
     * Same as the previous overload, but category is passed through to the category query.
     */
    public static void getChallenges(boolean respondable, int page, String sortBy, String sortDir, String category, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, null, page, LayoutType.List, sortBy, sortDir, category, listener);
    }

    /**
     * The id fills the response_id path segment of api/challenges/responses/{response_id}. The
     * Controller fixes the layout to Default.
     */
    public static void getResponse(int responseId, boolean showPollResult, ResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getResponse(StellarSdk.getAccessToken(), responseId, showPollResult, listener);
    }

    /**
     * Static variant with a fixed List layout. Each argument lands in the Controller.getResponses
     * slot at the same position, so the Controller's parameter order decides which query string
     * each one ends up in.
     */
    public static void getResponses(int category, String page, String maxDisplay, String description, ResponsesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getResponses(StellarSdk.getAccessToken(), category, null, LayoutType.List, page, maxDisplay, description, listener);
    }

    /**
     * Traced through the Controller: the null goes to the type query, which is then dropped;
     * layoutType goes to layout; sortBy goes to sort_by; sortDir goes to sort_dir; and category
     * goes to category.
     */
    public void getResponses(int page, LayoutType layoutType, String sortBy, String sortDir, String category, ResponsesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.getResponses(StellarSdk.getAccessToken(), page, null, layoutType, sortBy, sortDir, category, listener);
    }

    /**
     * Removes the "api/challenges" entry before building the same request that getAlertChallenges
     * sends. Because the removal comes first, the fetch that follows starts after the entry is
     * gone.
     */
    public static void refreshAlertChallenges(boolean respondable, boolean showAsAlert, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT);
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, showAsAlert, null, null, null, null, null, listener);
    }

    /**
     * Cache key is ENDPOINT plus "/" plus the id, so challenge 42 clears "api/challenges/42". The
     * request is then the same one that getChallenge(int, …) sends.
     */
    public static void refreshChallenge(int challengeId, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT + "/" + challengeId);
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeId, null, showPollResult, listener);
    }

    /**
     * Key built by string concatenation, so the name "weekly" clears "api/challenges/weekly". A
     * null name would produce the key "api/challenges/null".
     */
    public static void refreshChallenge(String challengeName, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT + "/" + challengeName);
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeName, showPollResult, listener);
    }

    /**
     * The key ignores location, so a check-in refresh and a plain refresh of challenge 42 both
     * clear "api/challenges/42" before the header-carrying fetch.
     */
    public static void refreshChallengeCheckin(int challengeId, String location, boolean showPollResult, ChallengeReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT + "/" + challengeId);
        mChallengesController.getChallenge(StellarSdk.getAccessToken(), challengeId, location, showPollResult, listener);
    }

    /**
     * Clears the list key. maxDisplay and description land in the Controller's maxPerPage and sp
     * slots, which fill the sort_by and sort_dir queries. The layout is List and no category is
     * sent.
     */
    public static void refreshChallenges(boolean respondable, int page, String maxDisplay, String description, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT);
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, null, page, LayoutType.List, maxDisplay, description, null, listener);
    }

    /**
     * Same as the previous overload, with categoryId forwarded to the category query.
     */
    public static void refreshChallenges(boolean respondable, int page, String maxDisplay, String description, String categoryId, ChallengesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(ENDPOINT);
        mChallengesController.getChallenges(StellarSdk.getAccessToken(), respondable, null, page, LayoutType.List, maxDisplay, description, categoryId, listener);
    }

    /**
     * Clears RESPONSE_ENDPOINT plus "/" plus the id, for example "api/challenges/responses/7" for
     * response 7, and then fetches that response with the Default layout.
     */
    public static void refreshResponse(int responseId, boolean showPollResult, ResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(RESPONSE_ENDPOINT + "/" + responseId);
        mChallengesController.getResponse(StellarSdk.getAccessToken(), responseId, showPollResult, listener);
    }

    /**
     * Removes the entry keyed by RESPONSE_ENDPOINT and then requests with a fixed List layout. The
     * remaining arguments land positionally in the Controller's responseType, sp and alertPosition
     * slots.
     */
    public static void refreshResponses(int page, String type, String sortBy, String sortDir, ResponsesReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.removeResponsesFromCache(RESPONSE_ENDPOINT);
        mChallengesController.getResponses(StellarSdk.getAccessToken(), page, null, LayoutType.List, type, sortBy, sortDir, listener);
    }

    /**
     * locationId is passed to the Controller as tracker_id, and that value fills the response_id
     * path segment of the PUT. With a null filePart the answer goes out as a form PUT; otherwise
     * it goes out as a multipart PUT.
     */
    public static void retryARChallengeResponse(int challengeId, String gameDescription, String trackerName, int locationId, String description, MultipartBody.Part filePart, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putARChallengeResponse(StellarSdk.getAccessToken(), challengeId, gameDescription, trackerName, locationId, description, filePart, listener);
    }

    /**
     * Form PUT to api/challenges/{id}/responses/{responseId}. Only answer[text] is set; the null
     * arguments drop their fields, and the Controller swaps the null answer map for an empty one.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, String text, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, text, null, null, null, null, null, listener);
    }

    /**
     * Sends the Model.RequestBody as the PUT body, serialized by the Retrofit converter, so no
     * form fields are involved.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, Model.RequestBody body, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, body, listener);
    }

    /**
     * Adds answer[comment] next to answer[text] in the form PUT.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, String text, String comment, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, text, comment, null, null, null, null, listener);
    }

    /**
     * A List field makes Retrofit repeat the field name, so ["a", "b"] becomes two answer[text][]
     * fields, one for each entry.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, List<String> choices, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, null, null, choices, null, null, null, listener);
    }

    /**
     * Goes to the multipart PUT. The Controller passes a null tracker name, and Retrofit skips
     * that part.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, String text, MultipartBody.Part filePart, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, text, filePart, listener);
    }

    /**
     * The Controller uses each map entry as a form field, with the key as the field name. Retrofit
     * rejects a map that holds a null value.
     */
    public static void retryChallengeResponse(int challengeId, int responseId, Map<String, String> answers, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, null, null, null, null, null, answers, listener);
    }

    /**
     * The okhttp3 RequestBody is sent exactly as given, content type included, because Retrofit
     * passes raw request bodies through without conversion.
     */
    public static void retryMultiQuestionChallengeResponse(int challengeId, int responseId, RequestBody body, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putMultiQuestionChallengeResponse(StellarSdk.getAccessToken(), challengeId, responseId, body, listener);
    }

    /**
     * groupId fills the response_id path segment. Each id in groupIdList becomes its own
     * answer[group_id][] field.
     */
    public static void retrySubmitGroupChallengeResponse(int challengeId, int groupId, List<Integer> groupIdList, RetryChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.putChallengeResponse(StellarSdk.getAccessToken(), challengeId, groupId, null, null, null, groupIdList, null, null, listener);
    }

    /**
     * The caller's description becomes the Type part of the formatted answer text and
     * registeredUrl becomes its Description part, for example "Type: Quiz; Tracker Name: T1;
     * Description: x" for description "Quiz", trackerName "T1" and registeredUrl "x".
     */
    public static void submitARChallengeResponse(int challengeId, String description, String trackerName, String registeredUrl, MultipartBody.Part filePart, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postARChallengeResponse(StellarSdk.getAccessToken(), challengeId, description, trackerName, registeredUrl, filePart, listener);
    }

    /**
     * challengeId is sent twice: once in the path and once as the challenge_id form field.
     * destination is sent as answer[text].
     */
    public static void submitChallengeResponse(int challengeId, String destination, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, destination, null, null, null, null, null, null, listener);
    }

    /**
     * locationId is boxed and sent as answer[location_id], next to challenge_id and answer[text].
     */
    public static void submitChallengeResponse(int challengeId, String text, int locationId, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, text, null, locationId, null, null, null, null, listener);
    }

    /**
     * Sends answer[text] and answer[comment] along with the challenge_id field.
     */
    public static void submitChallengeResponse(int challengeId, String text, String comment, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, text, comment, null, null, null, null, null, listener);
    }

    /**
     * Posts to api/challenges/{internal_name}/respond as a form with the single field
     * answer[text]; no challenge_id field is added.
     */
    public static void submitChallengeResponse(String internalName, String text, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), internalName, text, listener);
    }

    /**
     * Each choice becomes a repeated answer[text][] field. challenge_id is also set.
     */
    public static void submitChallengeResponse(int challengeId, List<String> choices, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, null, null, null, null, choices, null, null, listener);
    }

    /**
     * Each entry of answers becomes a form field whose name is the map key used exactly as given,
     * so {k: v} adds the field k=v. Other answer fields stay empty.
     */
    public static void submitChallengeResponse(int challengeId, Map<String, String> answers, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, null, null, null, null, null, null, answers, listener);
    }

    /**
     * JSON-style body path: the Model.RequestBody object is converted by Retrofit and posted to
     * the respond endpoint.
     */
    public static void submitChallengeResponse(int challengeId, Model.RequestBody body, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, body, listener);
    }

    /**
     * Multipart POST with answer[text] and the file part. The tracker name part is null and is
     * skipped.
     */
    public static void submitChallengeResponse(int challengeId, String text, MultipartBody.Part filePart, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, text, filePart, listener);
    }

    /**
     * Each id in groupIdList is sent as a repeated answer[group_id][] field, together with
     * challenge_id.
     */
    public static void submitJoinGroupChallengeResponse(int challengeId, List<Integer> groupIdList, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postChallengeResponse(StellarSdk.getAccessToken(), challengeId, challengeId, null, null, null, null, null, groupIdList, null, listener);
    }

    /**
     * The raw okhttp3 body is posted as is. Its static type picks the interface overload that
     * takes okhttp3.RequestBody instead of Model.RequestBody.
     */
    public static void submitMultiQuestionChallengeResponse(int challengeId, RequestBody body, ChallengeResponseReceivedListener listener) {
        SdkPreconditions.checkInitialized();
        mChallengesController = new Controller();
        mChallengesController.postMultiQuestionChallengeResponse(StellarSdk.getAccessToken(), challengeId, body, listener);
    }

    /**
     * Each listener is an empty abstract class that fixes the type arguments of
     * StellarModule.ListenerModel. Because the Controller passes them straight to enqueue,
     * ListenerModel has to act as a Retrofit Callback for the matching Model type.
     */
    public abstract static class RetryChallengeResponseReceivedListener extends StellarModule.ListenerModel<Model<Model.RetryChallengeResponse>, Model.RetryChallengeResponse> {
    }

    /**
     * Receives Model.ChallengeResponse, whose challenge_response key holds a full Response object,
     * unlike the boolean under the same key in RetryChallengeResponse.
     */
    public abstract static class ChallengeResponseReceivedListener extends StellarModule.ListenerModel<Model<Model.ChallengeResponse>, Model.ChallengeResponse> {
    }

    public abstract static class ResponseReceivedListener extends StellarModule.ListenerModel<Model<Model.Response>, Model.Response> {
    }

    public abstract static class ResponsesReceivedListener extends StellarModule.ListenerModel<Model<Model.Responses>, Model.Responses> {
    }

    public abstract static class ChallengeReceivedListener extends StellarModule.ListenerModel<Model<Model.Challenge>, Model.Challenge> {
    }

    /**
     * Typed to Model.Challenges, the paginated list wrapper returned by the challenge-list GET.
     */
    public abstract static class ChallengesReceivedListener extends StellarModule.ListenerModel<Model<Model.Challenges>, Model.Challenges> {
    }

    /**
     * Generic envelope over StellarModel; the bound means every payload type used with it extends
     * StellarData. Model and its member classes are non-static inner classes, so code outside can
     * only create them through an enclosing instance, for example model.new RequestBody().
     */
    public final class Model<D extends StellarData> extends StellarModel<D> {

        /**
         * Empty base type for the typed setting shapes below. Challenge keeps its settings as raw
         * JSON, and nothing in Challenge converts that JSON into these subclasses.
         */
        public abstract class ResponseSetting {
        }

        /**
         * Key–value bag that answer bodies are built from; it is wrapped by Model.RequestBody.
         */
        public class Answer {
            @Expose
            private HashMap<String, Object> preference;

            public Answer() {
                // Created empty in the constructor, so addObject can be called on a new Answer
                // straight away.
                preference = new HashMap<>();
            }

            /**
             * HashMap semantics apply: adding the same key twice keeps the later value.
             */
            public void addObject(String key, Object value) {
                preference.put(key, value);
            }
        }

        public class Challenge extends StellarFavoritesData implements Serializable {
            @Expose
            private String action;
            @Expose
            @SerializedName("acceptance_required")
            private boolean isAcceptanceRequired;
            @Expose
            @SerializedName("acceptance_text")
            private String acceptanceText;
            @Expose
            @SerializedName("acceptance_url")
            private String acceptanceUrl;
            @Expose
            private boolean respondable;
            @Expose
            @SerializedName("response_type")
            private String responseType;
            @Expose
            @SerializedName("response_setting")
            private JsonObject responseSettingJson;
            @Expose
            private String heading;
            @Expose
            private String subheading;
            @Expose
            private String body;
            @Expose
            @SerializedName("thumb_image_url")
            private String thumbImageUrl;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            private String details;
            @Expose
            @SerializedName("show_as_alert")
            private boolean showAsAlert;
            @Expose
            @SerializedName("metric_amount")
            private double metricAmount;
            @Expose
            @SerializedName("metric_name")
            private String metricName;
            @Expose
            @SerializedName("metric_display_name")
            private String metricDisplayName;
            @Expose
            @SerializedName("start_period")
            private Date startPeriod;
            @Expose
            @SerializedName("end_period")
            private Date endPeriod;
            @Expose
            @SerializedName("challenge_prizes")
            private JsonArray challengePrizes = new JsonArray();
            @Expose
            @SerializedName("poll_result")
            private List<PollResult> pollResult;
            @Expose
            @SerializedName("response_message")
            private String responseMessage;

            public String getAcceptanceText() {
                return acceptanceText;
            }

            public void setAcceptanceText(String acceptanceText) {
                this.acceptanceText = acceptanceText;
            }

            public boolean isAcceptanceRequired() {
                return isAcceptanceRequired;
            }

            public void setAcceptanceRequired(boolean acceptanceRequired) {
                isAcceptanceRequired = acceptanceRequired;
            }

            public boolean isRespondable() {
                return respondable;
            }

            public void setRespondable(boolean respondable) {
                this.respondable = respondable;
            }

            public String getResponseType() {
                return responseType;
            }

            public void setResponseType(String responseType) {
                this.responseType = responseType;
            }

            public JsonObject getResponseSettingJson() {
                return responseSettingJson;
            }

            public void setResponseSettingJson(JsonObject responseSettingJson) {
                this.responseSettingJson = responseSettingJson;
            }

            public String getAcceptanceUrl() {
                return acceptanceUrl;
            }

            public void setAcceptanceUrl(String acceptanceUrl) {
                this.acceptanceUrl = acceptanceUrl;
            }

            public String getHeading() {
                return heading;
            }

            public void setHeading(String heading) {
                this.heading = heading;
            }

            public String getSubheading() {
                return subheading;
            }

            public void setSubheading(String subheading) {
                this.subheading = subheading;
            }

            public String getBody() {
                return body;
            }

            public void setBody(String body) {
                this.body = body;
            }

            public String getThumbImageUrl() {
                return thumbImageUrl;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getResponseMessage() {
                return responseMessage;
            }

            public void setResponseMessage(String responseMessage) {
                this.responseMessage = responseMessage;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public boolean isShowAsAlert() {
                return showAsAlert;
            }

            public void setShowAsAlert(boolean showAsAlert) {
                this.showAsAlert = showAsAlert;
            }

            public double getMetricAmount() {
                return metricAmount;
            }

            public void setMetricAmount(double metricAmount) {
                this.metricAmount = metricAmount;
            }

            public String getMetricName() {
                return metricName;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public String getMetricDisplayName() {
                return metricDisplayName;
            }

            public void setMetricDisplayName(String metricDisplayName) {
                this.metricDisplayName = metricDisplayName;
            }

            public Date getStartPeriod() {
                return startPeriod;
            }

            public void setStartPeriod(Date startPeriod) {
                this.startPeriod = startPeriod;
            }

            public Date getEndPeriod() {
                return endPeriod;
            }

            public void setEndPeriod(Date endPeriod) {
                this.endPeriod = endPeriod;
            }

            public JsonArray getChallengePrizes() {
                return challengePrizes;
            }

            /**
             * The parameter name differs from the field, but the value is stored in
             * challengePrizes unchanged.
             */
            public void setChallengePrizes(JsonArray redeemableRewards) {
                this.challengePrizes = redeemableRewards;
            }

            public List<PollResult> getPollResult() {
                return pollResult;
            }

            public void setPollResult(List<PollResult> pollResult) {
                this.pollResult = pollResult;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }
        }

        /**
         * One page of challenges; the paging fields come from StellarPaginatedListData.
         */
        public class Challenges extends StellarPaginatedListData {
            @Expose
            private List<Challenge> challenges = new ArrayList<>();

            public List<Challenge> getChallenges() {
                return challenges;
            }

            public void setChallenges(List<Challenge> challenges) {
                this.challenges = challenges;
            }
        }

        /**
         * Result of a POST to a respond endpoint. challenge_prize_id, respondable state, the
         * stored Response and an optional secondary prize as raw JSON.
         */
        public class ChallengeResponse extends StellarData {
            @Expose
            @SerializedName("challenge_prize_id")
            private int challengePrizeId;
            @Expose
            @SerializedName("challenge_respondable")
            private boolean challengeRespondable;
            @Expose
            @SerializedName("challenge_response")
            private Response challengeResponse;
            @Expose
            @SerializedName("response_message")
            private String responseMessage;
            @Expose
            @SerializedName("secondary_prize")
            private JsonObject secondaryReward;

            public int getChallengePrizeId() {
                return challengePrizeId;
            }

            public void setChallengePrizeId(int challengePrizeId) {
                this.challengePrizeId = challengePrizeId;
            }

            public boolean isChallengeRespondable() {
                return challengeRespondable;
            }

            public void setChallengeRespondable(boolean challengeRespondable) {
                this.challengeRespondable = challengeRespondable;
            }

            public Response getChallengeResponse() {
                return challengeResponse;
            }

            public void setChallengeResponse(Response challengeResponse) {
                this.challengeResponse = challengeResponse;
            }

            public String getResponseMessage() {
                return responseMessage;
            }

            public void setResponseMessage(String responseMessage) {
                this.responseMessage = responseMessage;
            }

            public JsonObject getSecondaryReward() {
                return secondaryReward;
            }

            public void setSecondaryReward(JsonObject secondaryReward) {
                this.secondaryReward = secondaryReward;
            }
        }

        /**
         * A comment on a response, including its like count and a visibility flag.
         */
        public class Comment extends StellarData {
            @Expose
            private String commenter;
            @Expose
            @SerializedName("commenter_avatar")
            private String commenterAvatar;
            @Expose
            private String message;
            @Expose
            private int likes;
            @Expose
            private boolean visible;
            @Expose
            @SerializedName("created_at")
            private Date createdAt;
            @Expose
            @SerializedName("updated_at")
            private Date updatedAt;

            public String getCommenter() {
                return commenter;
            }

            public void setCommenter(String commenter) {
                this.commenter = commenter;
            }

            public String getCommenterAvatar() {
                return commenterAvatar;
            }

            public void setCommenterAvatar(String commenterAvatar) {
                this.commenterAvatar = commenterAvatar;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public boolean isVisible() {
                return visible;
            }

            public void setVisible(boolean visible) {
                this.visible = visible;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(Date updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * One question of a multi-question challenge, with its choice options and the min and max
         * bounds and labels of a scale.
         */
        public class Definition implements Serializable {
            @Expose
            private String description;
            @Expose
            private int id;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            private String label;
            @Expose
            @SerializedName("list_type")
            private String listType;
            @Expose
            @SerializedName("max_number_of_answer")
            private int maxNumberOfAnswer;
            @Expose
            @SerializedName("max_text")
            private String maxText;
            @Expose
            @SerializedName("max_value")
            private String maxValue;
            @Expose
            @SerializedName("min_text")
            private String minText;
            @Expose
            @SerializedName("min_value")
            private String minValue;
            @Expose
            private List<Options> options;
            @Expose
            private String question;
            @Expose
            private String type;

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getLabel() {
                return label;
            }

            public String getListType() {
                return listType;
            }

            public int getMaxNumberOfAnswer() {
                return maxNumberOfAnswer;
            }

            public String getMaxText() {
                return maxText;
            }

            public String getMaxValue() {
                return maxValue;
            }

            public String getMinText() {
                return minText;
            }

            public String getMinValue() {
                return minValue;
            }

            public List<Options> getOptions() {
                return options;
            }

            public String getQuestion() {
                return question;
            }

            public String getType() {
                return type;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setListType(String listType) {
                this.listType = listType;
            }

            public void setMaxNumberOfAnswer(int maxNumberOfAnswer) {
                this.maxNumberOfAnswer = maxNumberOfAnswer;
            }
        }

        /**
         * A group offered for joining in a group challenge.
         */
        public class Group extends StellarData {
            @Expose
            @SerializedName("display_name")
            private String displayName;
            @Expose
            private String name;
            @Expose
            private String description;
            @Expose
            @SerializedName("avatar_url")
            private String avatarUrl;
            @Expose
            @SerializedName("class")
            private GroupClass groupClass;
            @Expose
            @SerializedName("group_id")
            private String groupId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDisplayName() {
                return displayName;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public GroupClass getGroupClass() {
                return groupClass;
            }

            public void setGroupClass(GroupClass groupClass) {
                this.groupClass = groupClass;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Label and name pair that describes the kind of a Group.
         */
        public class GroupClass extends StellarData {
            @Expose
            private String label;
            @Expose
            private String name;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public class Item {
            private int id;
            private int optionId;
            /**
             * Only the constructors that take an optionId set this to true.
             */
            private boolean isMultipleChoice = false;
            private String answerText;

            /**
             * Marks the item as multiple choice, and answerText stays null.
             */
            public Item(int id, int optionId) {
                this.id = id;
                this.optionId = optionId;
                isMultipleChoice = true;
            }

            /**
             * Free-text item: optionId stays 0 and isMultipleChoice stays false.
             */
            public Item(int id, String answerText) {
                this.id = id;
                this.answerText = answerText;
            }

            /**
             * Chains to the option constructor, so the item counts as multiple choice and also
             * carries text, for example an "other" option with typed input.
             */
            public Item(int id, int optionId, String answerText) {
                this(id, optionId);
                this.answerText = answerText;
            }

            public int getId() {
                return id;
            }

            public int getOptionId() {
                return optionId;
            }

            public boolean isMultipleChoice() {
                return isMultipleChoice;
            }

            public String getAnswerText() {
                return answerText;
            }
        }

        /**
         * Collects answers per question id in a SparseArray of item lists. Option answers add to
         * the list, while free-text answers replace it.
         */
        public class MultiQuestionResponse {
            /**
             * Keyed by question id; each value is that question's list of selected Items.
             */
            private SparseArray<List<Item>> answerList;

            public MultiQuestionResponse() {
                answerList = new SparseArray<>();
            }

            /**
             * Appends to the question's list. For example, addResponseItem(3, 7, "") and then
             * addResponseItem(3, 9, "other") leaves two items under key 3, both multiple choice,
             * with the second carrying "other". The same option added twice is stored twice.
             */
            public void addResponseItem(int id, int optionId, String text) {
                List<Item> items = answerList.get(id);
                // SparseArray.get returns null for an id it has not seen yet, so the first answer
                // to a question starts a new list here.
                if (items == null) {
                    items = new ArrayList<>();
                }
                // TextUtils.isEmpty treats both null and "" as empty, so either one gives an
                // option-only item.
                if(TextUtils.isEmpty(text)) {
                    items.add(new Item(id, optionId));
                } else {
                    items.add(new Item(id, optionId, text));
                }
                // Required for a list created above, which would otherwise be dropped. For an
                // existing list it stores the same reference again.
                answerList.put(id, items);
            }

            // A free-text answer replaces whatever was stored for the question.
            public void addResponseItem(int id, String text) {
                List<Item> itemHeaders = new ArrayList<>();
                // Built with the (id, text) constructor, so the item is not multiple choice and
                // its optionId is 0.
                itemHeaders.add(new Item(id, text));
                answerList.put(id, itemHeaders);
            }

            /**
             * Drops every item for that question. Removing an id that is not present changes
             * nothing.
             */
            public void removeResponseItem(int id) {
                answerList.remove(id);
            }

            /**
             * Returns the internal SparseArray itself, not a copy, so changes the caller makes
             * show up in this object.
             */
            public SparseArray<List<Item>> getAnswerList() {
                return answerList;
            }

            public void clear() {
                answerList.clear();
            }
        }

        /**
         * A selectable option of a Definition. other marks an option that may come with typed
         * text, and three image URL sizes come from separate keys.
         */
        public class Options implements Serializable {
            @Expose
            private int id;
            @Expose
            private String label;
            @Expose
            private boolean other;
            @Expose
            @SerializedName("image_url")
            private String imageURL;
            @Expose
            @SerializedName("thumb_image_url")
            private String thumbImageURL;
            @Expose
            @SerializedName("original_image_url")
            private String originalImageURL;

            public int getId() {
                return id;
            }

            public String getImageURL() {
                return imageURL;
            }

            public String getLabel() {
                return label;
            }

            public String getOriginalImageURL() {
                return originalImageURL;
            }

            public String getThumbImageURL() {
                return thumbImageURL;
            }

            public boolean isOther() {
                return other;
            }

            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            public void setOriginalImageURL(String originalImageURL) {
                this.originalImageURL = originalImageURL;
            }

            public void setOther(boolean other) {
                this.other = other;
            }

            public void setThumbImageURL(String thumbImageURL) {
                this.thumbImageURL = thumbImageURL;
            }
        }

        /**
         * Poll tally for one question, with the question id kept as a String and one Result for
         * each answer label.
         */
        public class PollResult extends StellarData {
            @Expose
            private String questionId;
            @Expose
            private String question;
            @Expose
            private List<Result> results;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public List<Result> getResults() {
                return results;
            }

            public void setResults(List<Result> results) {
                this.results = results;
            }
        }

        /**
         * Prize display data decoded from image_url, label and thumb_image_url.
         */
        public class Prize extends StellarData {
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            private String label;
            @Expose
            @SerializedName("thumb_image_url")
            private String thumbImageUrl;
            /**
             * Carries no JSON annotation, and nothing in this file sets it except setRandomNumber.
             */
            private int randomNumber;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getThumbImageUrl() {
                return thumbImageUrl;
            }

            public void setThumbImageUrl(String thumbImageUrl) {
                this.thumbImageUrl = thumbImageUrl;
            }

            public int getRandomNumber() {
                return randomNumber;
            }

            public void setRandomNumber(int randomNumber) {
                this.randomNumber = randomNumber;
            }
        }

        /**
         * A profile field that an update-profile challenge asks for, with its type, optional flag,
         * current value and default.
         */
        public class ProfileAttribute extends StellarData {
            @Expose
            private String name;
            @Expose
            private boolean optional;
            @Expose
            private String type;
            @Expose
            private String value;
            @Expose
            @SerializedName("default")
            private String defaultValue;
            private StellarNewProfile.Model.Datum metaData;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public boolean isOptional() {
                return optional;
            }

            public void setOptional(boolean optional) {
                this.optional = optional;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getDefaultValue() {
                return defaultValue;
            }

            public void setDefaultValue(String defaultValue) {
                this.defaultValue = defaultValue;
            }

            public StellarNewProfile.Model.Datum getMetaData() {
                return metaData;
            }

            public void setMetaData(StellarNewProfile.Model.Datum metaData) {
                this.metaData = metaData;
            }
        }

        /**
         * A preference name and the values selected for it in an update-preference challenge.
         */
        public class PreferenceAttribute extends StellarData {
            @Expose
            private String name;
            @Expose
            private List<String> selected = new ArrayList<>();

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getSelected() {
                return selected;
            }

            public void setSelected(List<String> selected) {
                this.selected = selected;
            }
        }

        /**
         * A submitted response, with the challenge it belongs to, its status strings, the answer
         * values, an attachment link, comments, the metric, timestamps and poll results.
         */
        public class Response extends StellarData {
            @Expose
            private Challenge challenge;
            @Expose
            private String status;
            @Expose
            @SerializedName("approval_status")
            private String approvalStatus;
            @Expose
            @SerializedName("show_in_gallery")
            private String showInGallery;
            @Expose
            private List<String> response = new ArrayList<>();
            @Expose
            @SerializedName("attachment_url")
            private String attachmentUrl;
            @Expose
            private List<Comment> comments = new ArrayList<>();
            @Expose
            @SerializedName("metric_amount")
            private double metricAmount;
            @Expose
            @SerializedName("metric_name")
            private String metricName;
            @Expose
            @SerializedName("created_at")
            private Date createdAt;
            @Expose
            @SerializedName("updated_at")
            private Date updatedAt;
            @Expose
            @SerializedName("poll_result")
            private List<PollResult> pollResult;

            public Challenge getChallenge() {
                return challenge;
            }

            public void setChallenge(Challenge challenge) {
                this.challenge = challenge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getApprovalStatus() {
                return approvalStatus;
            }

            public void setApprovalStatus(String approvalStatus) {
                this.approvalStatus = approvalStatus;
            }

            public String getShowInGallery() {
                return showInGallery;
            }

            public void setShowInGallery(String showInGallery) {
                this.showInGallery = showInGallery;
            }

            public List<String> getResponse() {
                return response;
            }

            public void setResponse(List<String> response) {
                this.response = response;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public List<Comment> getComments() {
                return comments;
            }

            public void setComments(List<Comment> comments) {
                this.comments = comments;
            }

            public double getMetricAmount() {
                return metricAmount;
            }

            public void setMetricAmount(double metricAmount) {
                this.metricAmount = metricAmount;
            }

            public String getMetricName() {
                return metricName;
            }

            public void setMetricName(String metricName) {
                this.metricName = metricName;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public Date getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(Date updatedAt) {
                this.updatedAt = updatedAt;
            }

            public List<PollResult> getPollResult() {
                return pollResult;
            }

            public void setPollResult(List<PollResult> pollResult) {
                this.pollResult = pollResult;
            }
        }

        /**
         * One page of responses; paging fields come from StellarPaginatedListData.
         */
        public class Responses extends StellarPaginatedListData {
            @Expose
            private List<Response> responses = new ArrayList<>();

            public List<Response> getResponses() {
                return responses;
            }

            public void setResponses(List<Response> responses) {
                this.responses = responses;
            }
        }

        /**
         * One answer label in a poll with its vote count; percentage arrives as a String.
         */
        public class Result extends StellarData {
            @Expose
            private String label;
            @Expose
            private int total;
            @Expose
            private String percentage;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }
        }

        /**
         * Result of a PUT retry. Here challenge_response is a boolean flag, not the nested
         * Response that ChallengeResponse carries.
         */
        public class RetryChallengeResponse extends StellarData {
            @Expose
            @SerializedName("challenge_respondable")
            private boolean challengeRespondable;
            @Expose
            @SerializedName("challenge_response")
            private boolean challengeResponse;
            @Expose
            @SerializedName("response_message")
            private String responseMessage;
            @SerializedName("secondary_prize")
            private JsonObject secondaryReward;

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

            public String getResponseMessage() {
                return responseMessage;
            }

            public void setResponseMessage(String responseMessage) {
                this.responseMessage = responseMessage;
            }

            public JsonObject getSecondaryReward() {
                return secondaryReward;
            }

            public void setSecondaryReward(JsonObject secondaryReward) {
                this.secondaryReward = secondaryReward;
            }
        }

        /**
         * The Model-side answer wrapper, not okhttp3.RequestBody. Outside Model the simple name
         * RequestBody refers to the okhttp3 import, which is how the Controller tells the two
         * overloads apart.
         */
        public class RequestBody {
            @Expose
            private Answer answer;

            public RequestBody() {
                // Creates an Answer straight away, so getAnswer returns a usable object unless
                // setAnswer is later called with null.
                answer = new Answer();
            }

            public Answer getAnswer() {
                return answer;
            }

            public void setAnswer(Answer answer) {
                this.answer = answer;
            }
        }

        /**
         * Settings for a survey question: options, question type, a correct response, comment and
         * character limits, and a qualifier with a min and max range for the correct answer.
         */
        public class SurveyResponseSetting extends ResponseSetting {
            @Expose
            private String question;
            @Expose
            @SerializedName("survey_options")
            private List<String> surveyOptions = new ArrayList<>();
            @Expose
            @SerializedName("question_type")
            private String questionType;
            @Expose
            @SerializedName("correct_response")
            private String correctResponse;
            @Expose
            @SerializedName("allow_comments")
            private boolean allowComments;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            @SerializedName("maximum_number_of_characters")
            private int maximumNumberOfCharacters;
            @Expose
            @SerializedName("share_on_activity_feed")
            private String shareOnActivityFeed;
            @Expose
            @SerializedName("correct_response_qualifier")
            private String correctResponseQualifier;
            @Expose
            @SerializedName("correct_response_min")
            private int correctResponseMin;
            @Expose
            @SerializedName("correct_response_max")
            private int correctResponseMax;

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public List<String> getSurveyOptions() {
                return surveyOptions;
            }

            public void setSurveyOptions(List<String> surveyOptions) {
                this.surveyOptions = surveyOptions;
            }

            public String getQuestionType() {
                return questionType;
            }

            public void setQuestionType(String questionType) {
                this.questionType = questionType;
            }

            public String getCorrectResponse() {
                return correctResponse;
            }

            public void setCorrectResponse(String correctResponse) {
                this.correctResponse = correctResponse;
            }

            public boolean isAllowComments() {
                return allowComments;
            }

            public void setAllowComments(boolean allowComments) {
                this.allowComments = allowComments;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getMaximumNumberOfCharacters() {
                return maximumNumberOfCharacters;
            }

            public void setMaximumNumberOfCharacters(int maximumNumberOfCharacters) {
                this.maximumNumberOfCharacters = maximumNumberOfCharacters;
            }

            public String getShareOnActivityFeed() {
                return shareOnActivityFeed;
            }

            public void setShareOnActivityFeed(String shareOnActivityFeed) {
                this.shareOnActivityFeed = shareOnActivityFeed;
            }

            public String getCorrectResponseQualifier() {
                return correctResponseQualifier;
            }

            public void setCorrectResponseQualifier(String correctResponseQualifier) {
                this.correctResponseQualifier = correctResponseQualifier;
            }

            public int getCorrectResponseMin() {
                return correctResponseMin;
            }

            public void setCorrectResponseMin(int correctResponseMin) {
                this.correctResponseMin = correctResponseMin;
            }

            public int getCorrectResponseMax() {
                return correctResponseMax;
            }

            public void setCorrectResponseMax(int correctResponseMax) {
                this.correctResponseMax = correctResponseMax;
            }
        }

        /**
         * Share settings with assets, suggested text and image, and an activity-feed flag kept as
         * a String.
         */
        public class FacebookResponseSetting extends ResponseSetting {
            @Expose
            private List<String> assets = new ArrayList<>();
            @Expose
            @SerializedName("suggested_text")
            private String suggestedText;
            @Expose
            @SerializedName("suggested_image")
            private String suggestedImage;
            @Expose
            @SerializedName("share_on_activity_feed")
            private String shareOnActivityFeed;

            public List<String> getAssets() {
                return assets;
            }

            public void setAssets(List<String> assets) {
                this.assets = assets;
            }

            public String getSuggestedText() {
                return suggestedText;
            }

            public void setSuggestedText(String suggestedText) {
                this.suggestedText = suggestedText;
            }

            public String getSuggestedImage() {
                return suggestedImage;
            }

            public void setSuggestedImage(String suggestedImage) {
                this.suggestedImage = suggestedImage;
            }

            public String getShareOnActivityFeed() {
                return shareOnActivityFeed;
            }

            public void setShareOnActivityFeed(String shareOnActivityFeed) {
                this.shareOnActivityFeed = shareOnActivityFeed;
            }
        }

        /**
         * One static file of an HTML game, given as a download url and the file name to store it
         * under.
         */
        public class StellarJSStaticFiles {
            @Expose
            @SerializedName("url")
            private String url;
            @Expose
            @SerializedName("filename")
            private String filename;

            public StellarJSStaticFiles() {
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Describes an HTML game page: ids, names, page type, entry url and the static files it
         * needs.
         */
        public class StellarHtmlGameResponseSettings extends ResponseSetting {
            @Expose
            @SerializedName("id")
            private int id;
            @Expose
            @SerializedName("template_set_version_id")
            private int templateSetVersionId;
            @Expose
            @SerializedName("name")
            private String name;
            @Expose
            @SerializedName("label")
            private String label;
            @Expose
            @SerializedName("description")
            private String description;
            @Expose
            @SerializedName("page_type")
            private String pageType;
            @Expose
            @SerializedName("url")
            private String url;
            @Expose
            @SerializedName("static_files")
            private ArrayList<StellarJSStaticFiles> staticfiles;

            public StellarHtmlGameResponseSettings() {
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTemplateSetVersionId() {
                return templateSetVersionId;
            }

            public void setTemplateSetVersionId(int templateSetVersionId) {
                this.templateSetVersionId = templateSetVersionId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getPageType() {
                return pageType;
            }

            public void setPageType(String pageType) {
                this.pageType = pageType;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public ArrayList<StellarJSStaticFiles> getStaticfiles() {
                return staticfiles;
            }

            public void setStaticfiles(ArrayList<StellarJSStaticFiles> staticfiles) {
                this.staticfiles = staticfiles;
            }
        }

        public class StellarARResponseSettings extends ResponseSetting {
            private String tracker_url;
            private ArrayList<StellarARSettings> definitions;

            public StellarARResponseSettings() {
            }

            public String getTrackerUrl() {
                return tracker_url;
            }

            /**
             * The accessor names differ from the field: getList and setList read and write
             * definitions.
             */
            public ArrayList<StellarARSettings> getList() {
                return definitions;
            }

            public void setList(ArrayList<StellarARSettings> definitions) {
                this.definitions = definitions;
            }

            public void setTrackerUrl(String tracker_url) {
                this.tracker_url = tracker_url;
            }
        }

        /**
         * One AR asset with its content type, the tracker name that triggers it, and the targeting
         * details.
         */
        public class StellarARSettings {
            @Expose
            @SerializedName("asset_url")
            private String assetUrl;
            @Expose
            @SerializedName("asset_content_type")
            private String assetContentType;
            @Expose
            @SerializedName("tracker_name")
            private String trackerName;
            @Expose
            @SerializedName("targetable")
            private int targetable;
            @Expose
            @SerializedName("targetable_heading")
            private String targetableHeading;
            @Expose
            @SerializedName("targetable_type")
            private String targetableType;
            @Expose
            @SerializedName("type")
            private String type;

            public StellarARSettings() {
            }

            public String getAssetUrl() {
                return assetUrl;
            }

            public void setAssetUrl(String assetUrl) {
                this.assetUrl = assetUrl;
            }

            public String getAssetContentType() {
                return assetContentType;
            }

            public void setAssetContentType(String assetContentType) {
                this.assetContentType = assetContentType;
            }

            public String getTrackerName() {
                return trackerName;
            }

            public void setTrackerName(String trackerName) {
                this.trackerName = trackerName;
            }

            public int getTargetable() {
                return targetable;
            }

            public void setTargetable(int targetable) {
                this.targetable = targetable;
            }

            public String getTargetableHeading() {
                return targetableHeading;
            }

            public void setTargetableHeading(String targetableHeading) {
                this.targetableHeading = targetableHeading;
            }

            public String getTargetableType() {
                return targetableType;
            }

            public void setTargetableType(String targetableType) {
                this.targetableType = targetableType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Video sharing and size-limit settings; every value, the size limit included, is read as
         * a String.
         */
        public class VideoResponseSetting extends ResponseSetting {
            @Expose
            @SerializedName("share_on_activity_feed")
            private String shareOnActivityFeed;
            @Expose
            @SerializedName("share_on_gallery")
            private String shareOnGallery;
            @Expose
            @SerializedName("limit_video_size")
            private String limitVideoSize;
            @Expose
            @SerializedName("video_size_limit")
            private String videoSizeLimit;

            public String getShareOnActivityFeed() {
                return shareOnActivityFeed;
            }

            public void setShareOnActivityFeed(String shareOnActivityFeed) {
                this.shareOnActivityFeed = shareOnActivityFeed;
            }

            public String getShareOnGallery() {
                return shareOnGallery;
            }

            public void setShareOnGallery(String shareOnGallery) {
                this.shareOnGallery = shareOnGallery;
            }

            public String getLimitVideoSize() {
                return limitVideoSize;
            }

            public void setLimitVideoSize(String limitVideoSize) {
                this.limitVideoSize = limitVideoSize;
            }

            public String getVideoSizeLimit() {
                return videoSizeLimit;
            }

            public void setVideoSizeLimit(String videoSizeLimit) {
                this.videoSizeLimit = videoSizeLimit;
            }
        }

        /**
         * Social post settings. platforms and assets start as empty lists when the object is built
         * in code, while hashtags has no initializer and can be null.
         */
        public class SocialMediaResponseSetting extends ResponseSetting {
            @Expose
            private String subtype;
            @Expose
            private List<String> platforms = new ArrayList<>();
            @Expose
            private String account;
            @Expose
            @SerializedName("content_type")
            private String contentType;
            @Expose
            private String texts;
            @Expose
            private String url;
            @Expose
            @SerializedName("suggested_image")
            private String suggestedImage;
            @Expose
            private List<String> hashtags;
            @Expose
            private List<String> assets = new ArrayList<>();
            @Expose
            @SerializedName("twitter_post_body")
            private String twitterPostBody;
            @Expose
            @SerializedName("facebook_post_title")
            private String facebookPostTitle;
            @Expose
            @SerializedName("facebook_post_body")
            private String facebookPostBody;
            @Expose
            @SerializedName("facebook_url_display_name")
            private String facebookUrlDisplayName;

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public List<String> getPlatforms() {
                return platforms;
            }

            public void setPlatforms(List<String> platforms) {
                this.platforms = platforms;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getContentType() {
                return contentType;
            }

            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            public String getTexts() {
                return texts;
            }

            public void setTexts(String texts) {
                this.texts = texts;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSuggestedImage() {
                return suggestedImage;
            }

            public void setSuggestedImage(String suggestedImage) {
                this.suggestedImage = suggestedImage;
            }

            public List<String> getHashtags() {
                return hashtags;
            }

            public void setHashtags(List<String> hashtags) {
                this.hashtags = hashtags;
            }

            public List<String> getAssets() {
                return assets;
            }

            public void setAssets(List<String> assets) {
                this.assets = assets;
            }

            public String getTwitterPostBody() {
                return twitterPostBody;
            }

            public void setTwitterPostBody(String twitterPostBody) {
                this.twitterPostBody = twitterPostBody;
            }

            public String getFacebookPostTitle() {
                return facebookPostTitle;
            }

            public void setFacebookPostTitle(String facebookPostTitle) {
                this.facebookPostTitle = facebookPostTitle;
            }

            public String getFacebookPostBody() {
                return facebookPostBody;
            }

            public void setFacebookPostBody(String facebookPostBody) {
                this.facebookPostBody = facebookPostBody;
            }

            public String getFacebookUrlDisplayName() {
                return facebookUrlDisplayName;
            }

            public void setFacebookUrlDisplayName(String facebookUrlDisplayName) {
                this.facebookUrlDisplayName = facebookUrlDisplayName;
            }
        }

        /**
         * Update-profile settings, listing the ProfileAttribute entries the challenge asks for.
         */
        public class UpdateProfileResponseSetting extends ResponseSetting {
            @Expose
            private String subtype;
            @Expose
            private List<ProfileAttribute> attributes;

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public List<ProfileAttribute> getAttributes() {
                return attributes;
            }

            public void setAttributes(List<ProfileAttribute> attributes) {
                this.attributes = attributes;
            }
        }

        /**
         * Update-preference settings, listing the PreferenceAttribute entries and their selected
         * values.
         */
        public class UpdatePreferenceResponseSetting extends ResponseSetting {
            @Expose
            private String subtype;
            @Expose
            private List<PreferenceAttribute> attributes;

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public List<PreferenceAttribute> getAttributes() {
                return attributes;
            }

            public void setAttributes(List<PreferenceAttribute> attributes) {
                this.attributes = attributes;
            }
        }

        /**
         * Content-view settings with an optional follow-up survey decoded from
         * post_challenge_survey_setting.
         */
        public class ViewContentResponseSetting extends ResponseSetting {
            @Expose
            private String url;
            @Expose
            private String subtype;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;
            @Expose
            @SerializedName("post_challenge_survey_setting")
            private SurveyResponseSetting mSurveySetting;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public SurveyResponseSetting getmSurveySetting() {
                return mSurveySetting;
            }

            public void setmSurveySetting(SurveyResponseSetting mSurveySetting) {
                this.mSurveySetting = mSurveySetting;
            }
        }

        /**
         * Meme settings with a subtype and a base image.
         */
        public class MemeResponseSetting extends ResponseSetting {
            @Expose
            private String subtype;
            @Expose
            @SerializedName("image_url")
            private String imageUrl;

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        /**
         * Join-group settings: the groups on offer and the most a user may pick.
         */
        public class JoinGroupResponseSetting extends ResponseSetting {
            @Expose
            private List<Group> groups;
            @Expose
            @SerializedName("max_number_of_group")
            private int maxNumber;

            public List<Group> getGroups() {
                return groups;
            }

            public void setGroups(List<Group> groups) {
                this.groups = groups;
            }

            public int getMaxNumber() {
                return maxNumber;
            }

            public void setMaxNumber(int maxNumber) {
                this.maxNumber = maxNumber;
            }
        }

        /**
         * Holds the question Definitions of a multi-question challenge. It exposes a getter only,
         * so its contents come from deserialization.
         */
        public class MultiQuestionResponseSetting extends ResponseSetting implements Serializable {
            @Expose
            private List<Definition> definitions;

            public List<Definition> getDefinitions() {
                return definitions;
            }
        }

        /**
         * Photo settings: a resolution, plus gallery and activity-feed flags kept as Strings.
         */
        public class PhotoResponseSetting extends ResponseSetting {
            @Expose
            private String resolution;
            @Expose
            @SerializedName("share_on_gallery")
            private String shareOnGallery;
            @Expose
            @SerializedName("share_on_activity_feed")
            private String shareOnActivityFeed;

            public String getResolution() {
                return resolution;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }

            public String getShareOnGallery() {
                return shareOnGallery;
            }

            public void setShareOnGallery(String shareOnGallery) {
                this.shareOnGallery = shareOnGallery;
            }

            public String getShareOnActivityFeed() {
                return shareOnActivityFeed;
            }

            public void setShareOnActivityFeed(String shareOnActivityFeed) {
                this.shareOnActivityFeed = shareOnActivityFeed;
            }
        }
    }

    /**
     * Turns the public entry points into Retrofit calls. mRestAdapter and getMaxItemsPerPage are
     * inherited from StellarModule.Controller, since neither is declared here.
     */
    public static class Controller extends StellarModule.Controller {
        private StellarChallengesInterface mStellarChallengesInterface;

        public Controller() {
            // Every new Controller asks mRestAdapter for its own interface implementation, and the
            // public entry points build a new Controller for each call.
            mStellarChallengesInterface = mRestAdapter.create(StellarChallengesInterface.class);
        }

        /**
         * JSON body retry: the Model.RequestBody overload of the interface is chosen by the
         * parameter's static type.
         */
        public void putChallengeResponse(String accessToken, Integer challengeId, Integer challengeResponseId, Model.RequestBody body, RetryChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.putChallengeResponse(challengeId, challengeResponseId, accessToken, body).enqueue(callback);
        }

        public void postChallengeResponse(String accessToken, Integer challengeId, Model.RequestBody body, ChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, body).enqueue(callback);
        }

        /**
         * Calls the interface overload that takes okhttp3.RequestBody, so the body is not passed
         * through the converter.
         */
        public void postMultiQuestionChallengeResponse(String accessToken, Integer challengeId, RequestBody body, ChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, body).enqueue(callback);
        }

        /**
         * Argument routing into the interface: alert goes to show_as_alert, maxPerPage to sort_by,
         * sp to sort_dir and alertPosition to category. per_page does not come from the caller.
         */
        public void getChallenges(String accessToken, Boolean respondable, Boolean alert, Integer page, LayoutType type, String maxPerPage, String sp, String alertPosition, ChallengesReceivedListener callback) {
            String layoutType = null;
            // A null LayoutType stays null and its layout query is left out, where calling
            // toString on it would throw.
            if (type != null) {
                layoutType = type.toString();
            }

            // per_page is read through getMaxItemsPerPage with the challenges dimension key, so
            // its value is set by resources and not by the caller.
            mStellarChallengesInterface.getChallenges(accessToken, respondable, alert, page, getMaxItemsPerPage(DimenRes.max_per_page_challenges), layoutType, maxPerPage, sp, alertPosition).enqueue(callback);
        }

        /**
         * locationId is sent as the Sl-User-Location header, and the layout is fixed to
         * LayoutType.Default.
         */
        public void getChallenge(String accessToken, Integer challengeId, String locationId, Boolean showPollResult, ChallengeReceivedListener callback) {
            mStellarChallengesInterface.getChallenge(challengeId, locationId, accessToken, LayoutType.Default.toString(), showPollResult).enqueue(callback);
        }

        /**
         * The String parameter type picks the name-based GET, which sends no layout.
         */
        public void getChallenge(String accessToken, String internalName, Boolean showPollResult, ChallengeReceivedListener callback) {
            mStellarChallengesInterface.getChallenge(internalName, accessToken, showPollResult).enqueue(callback);
        }

        /**
         * Routing into the interface: maxPerPage goes to type, type to layout, responseType to
         * sort_by, sp to sort_dir and alertPosition to category. per_page comes from the responses
         * dimension key.
         */
        public void getResponses(String accessToken, Integer page, String maxPerPage, LayoutType type, String responseType, String sp, String alertPosition, ResponsesReceivedListener callback) {
            String layoutType = null;
            if (type != null) {
                layoutType = type.toString();
            }

            mStellarChallengesInterface.getResponses(accessToken, page, getMaxItemsPerPage(DimenRes.max_per_page_responses), maxPerPage, layoutType, responseType, sp, alertPosition).enqueue(callback);
        }

        /**
         * position fills the response_id path segment, with the layout fixed to Default.
         */
        public void getResponse(String accessToken, Integer position, Boolean showPollResult, ResponseReceivedListener callback) {
            mStellarChallengesInterface.getResponse(position, accessToken, LayoutType.Default.toString(), showPollResult).enqueue(callback);
        }

        /**
         * Form POST addressed by internal name, carrying answer[text] only.
         */
        public void postChallengeResponse(String accessToken, String internalName, String text, ChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.postChallengeResponse(internalName, accessToken, text).enqueue(callback);
        }

        /**
         * Multipart POST; the tracker name part is null, so Retrofit leaves it out.
         */
        public void postChallengeResponse(String accessToken, Integer challengeId, String text, MultipartBody.Part filePart, ChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, text, null, filePart).enqueue(callback);
        }

        /**
         * The answer text combines three strings, so "Quiz", "T1" and "x" give "Type: Quiz;
         * Tracker Name: T1; Description: x". String.format writes a null argument as the word
         * null.
         */
        public void postARChallengeResponse(String accessToken, Integer challengeId, String gameDescription, String trackerName, String description, MultipartBody.Part filePart, ChallengeResponseReceivedListener callback) {
            // Without a file the answer goes out as a form post, otherwise as multipart.
            if (filePart == null) {
                // This form POST leaves challenge_id, answer[comment], answer[location_id] and the
                // lists empty, sends the tracker name as its own field, and passes an empty answer
                // map.
                mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, null, String.format("Type: %s; Tracker Name: %s; Description: %s", gameDescription, trackerName, description), null, null, trackerName, null, null, new HashMap<String, String>()).enqueue(callback);
            } else {
                // In the multipart POST the tracker name goes both into the formatted text and
                // into its own answer[tracker_name] part.
                mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, String.format("Type: %s; Tracker Name: %s; Description: %s", gameDescription, trackerName, description), trackerName, filePart).enqueue(callback);
            }
        }

        /**
         * challengeId fills the path and formChallengeId the challenge_id form field. Any other
         * null argument just leaves its field out.
         */
        public void postChallengeResponse(String accessToken, Integer challengeId, Integer formChallengeId, String identifier, String description, Integer locationId, String trackerName, List<String> choices, List<Integer> groupIdList, Map<String, String> mapQuestions, ChallengeResponseReceivedListener callback) {
            // A null map is replaced here, since Retrofit throws on a null @FieldMap.
            if (mapQuestions == null) {
                mapQuestions = new HashMap<>();
            }
            mStellarChallengesInterface.postChallengeResponse(challengeId, accessToken, formChallengeId, identifier, description, locationId, trackerName, choices, groupIdList, mapQuestions).enqueue(callback);
        }

        /**
         * Multipart retry that sends answer[text] and the file. The tracker name part is passed as
         * null.
         */
        public void putChallengeResponse(String accessToken, Integer challengeId, Integer challengeResponseId, String identifier, MultipartBody.Part filePart, RetryChallengeResponseReceivedListener callback) {
            // The response id follows the challenge id, because both fill path segments.
            mStellarChallengesInterface.putChallengeResponse(challengeId, challengeResponseId, accessToken, identifier, null, filePart).enqueue(callback);
        }

        /**
         * The parameter order differs from the interface method: trackerName comes before the
         * answer map here, and the call reorders them to fit.
         */
        public void putChallengeResponse(String accessToken, Integer challengeId, Integer challengeResponseId, String identifier, String description, List<String> choices, List<Integer> groupIdList, String trackerName, Map<String, String> mapQuestions, RetryChallengeResponseReceivedListener callback) {
            // Retrofit refuses a null field map, so an empty one stands in for it.
            mStellarChallengesInterface.putChallengeResponse(challengeId, challengeResponseId, accessToken, identifier, description, choices, groupIdList, trackerName, mapQuestions == null ? new HashMap<String, String>() : mapQuestions).enqueue(callback);
        }

        /**
         * tracker_id is placed in the response_id path segment of the PUT, so the value given
         * decides which stored response is replaced.
         */
        public void putARChallengeResponse(String accessToken, Integer challengeId, String gameDescription, String trackerName, Integer tracker_id, String description, MultipartBody.Part filePart, RetryChallengeResponseReceivedListener callback) {
            if (filePart == null) {
                // Without a file, this goes through the form-based retry route with only the
                // answer text and tracker name set. The answer map is empty here.
                mStellarChallengesInterface.putChallengeResponse(challengeId, tracker_id, accessToken, String.format("Type: %s; Tracker Name: %s; Description: %s", gameDescription, trackerName, description), null, null, null, trackerName, new HashMap<String, String>()).enqueue(callback);
            } else {
                // Multipart PUT with the formatted text, a separate answer[tracker_name] part and
                // the file.
                mStellarChallengesInterface.putChallengeResponse(challengeId, tracker_id, accessToken, String.format("Type: %s; Tracker Name: %s; Description: %s", gameDescription, trackerName, description), trackerName, filePart).enqueue(callback);
            }
        }

        /**
         * The raw okhttp3 body goes to the JSON-body PUT route without conversion.
         */
        public void putMultiQuestionChallengeResponse(String accessToken, Integer challengeId, Integer challengeResponseId, RequestBody body, RetryChallengeResponseReceivedListener callback) {
            mStellarChallengesInterface.putMultiQuestionChallengeResponse(challengeId, challengeResponseId, accessToken, body).enqueue(callback);
        }

        // REST service for the challenge endpoints.
        private interface StellarChallengesInterface {

            /**
             * Shares its URL template with the next method. Java picks between them by the Integer
             * or String type of the first argument, and this one also sends the location header
             * and the layout.
             */
            @GET("api/challenges/{challenge_id}")
            Call<Model<Model.Challenge>> getChallenge(@Path("challenge_id") Integer challengeId, @Header("Sl-User-Location") String locationId, @Query("access_token") String accessToken, @Query("layout") String layout, @Query("show_poll_result") Boolean showPollResult);

            /**
             * Name-based lookup; the name fills the same segment that a numeric id fills above.
             */
            @GET("api/challenges/{challenge_name}")
            Call<Model<Model.Challenge>> getChallenge(@Path("challenge_name") String challengeName, @Query("access_token") String accessToken, @Query("show_poll_result") Boolean showPollResult);

            /**
             * The parameter names do not match their queries: maxPerPage fills sort_by, sp fills
             * sort_dir and alertPosition fills category. Retrofit drops null queries.
             */
            @GET(StellarChallenges.ENDPOINT)
            Call<Model<Model.Challenges>> getChallenges(@Query("access_token") String accessToken, @Query("respondable") Boolean respondable, @Query("show_as_alert") Boolean showAsAlert, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("layout") String layout, @Query("sort_by") String maxPerPage, @Query("sort_dir") String sp, @Query("category") String alertPosition);

            @GET(StellarChallenges.FAVORITES_ENDPOINT)
            Call<Model<Model.Challenges>> getFavoriteChallenges(@Query("respondable") Boolean respondable, @Query("access_token") String accessToken, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("layout") String layout);

            /**
             * The literal path equals RESPONSE_ENDPOINT. per_page, type, layout, sort and category
             * are all optional queries.
             */
            @GET("api/challenges/responses")
            Call<Model<Model.Responses>> getResponses(@Query("access_token") String accessToken, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("type") String type, @Query("layout") String layout, @Query("sort_by") String sortBy, @Query("sort_dir") String sp, @Query("category") String category);

            /**
             * Single response by id; show_poll_result is sent as true or false, or left out when
             * null.
             */
            @GET("api/challenges/responses/{response_id}")
            Call<Model<Model.Response>> getResponse(@Path("response_id") Integer responseId, @Query("access_token") String accessToken, @Query("layout") String layout, @Query("show_poll_result") Boolean showPollResult);

            /**
             * Form POST whose only field is answer[text]. The Java parameter is named questionMap
             * but holds a single string.
             */
            @FormUrlEncoded
            @POST("api/challenges/{internal_name}/respond")
            Call<Model<Model.ChallengeResponse>> postChallengeResponse(@Path("internal_name") String internalName, @Query("access_token") String accessToken, @Field("answer[text]") String questionMap);

            /**
             * Body is serialized by the Retrofit converter from the Model.RequestBody object.
             */
            @POST("api/challenges/{challenge_id}/respond")
            Call<Model<Model.ChallengeResponse>> postChallengeResponse(@Path("challenge_id") Integer challengeId, @Query("access_token") String accessToken, @Body Model.RequestBody response);

            /**
             * A raw okhttp3 body is sent byte for byte with its own content type.
             */
            @POST("api/challenges/{challenge_id}/respond")
            Call<Model<Model.ChallengeResponse>> postChallengeResponse(@Path("challenge_id") Integer challengeId, @Query("access_token") String accessToken, @Body RequestBody response);

            @Multipart
            @POST("api/challenges/{challenge_id}/respond")
            Call<Model<Model.ChallengeResponse>> postChallengeResponse(@Path("challenge_id") Integer challengeId, @Query("access_token") String accessToken, @Part("answer[text]") String identifier, @Part("answer[tracker_name]") String trackerName, @Part MultipartBody.Part filePart);

            @Multipart
            @POST("api/challenges/{challenge_id}/respond")
            Call<Model<Model.RetryChallengeResponse>> postARChallengeResponse(@Path("challenge_id") Integer challengeId, @Query("access_token") String accessToken, @Part("answer[text]") String identifier, @Part("answer[tracker_name]") String trackerName, @Part MultipartBody.Part filePart);

            @FormUrlEncoded
            @POST("api/challenges/{challenge_id}/respond")
            Call<Model<Model.ChallengeResponse>> postChallengeResponse(@Path("challenge_id") Integer challengeId, @Query("access_token") String accessToken, @Field("challenge_id") Integer formChallengeID, @Field("answer[text]") String text, @Field("answer[comment]") String description, @Field("answer[location_id]") Integer locationId, @Field("answer[tracker_name]") String trackerName, @Field("answer[text][]") List<String> choices, @Field("answer[group_id][]") List<Integer> groupIdList, @FieldMap Map<String, String> mapQuestions);

            /**
             * Multipart PUT that replaces the response with the given id; answer[text] and
             * answer[tracker_name] are separate parts next to the file.
             */
            @Multipart
            @PUT("api/challenges/{challenge_id}/responses/{response_id}")
            Call<Model<Model.RetryChallengeResponse>> putChallengeResponse(@Path("challenge_id") Integer challengeId, @Path("response_id") Integer challengeResponseId, @Query("access_token") String accessToken, @Part("answer[text]") String identifier, @Part("answer[tracker_name]") String trackerName, @Part MultipartBody.Part filePart);

            /**
             * Form PUT with the same field names as the form POST, minus challenge_id and
             * answer[location_id].
             */
            @FormUrlEncoded
            @PUT("api/challenges/{challenge_id}/responses/{response_id}")
            Call<Model<Model.RetryChallengeResponse>> putChallengeResponse(@Path("challenge_id") Integer challengeId, @Path("response_id") Integer challengeResponseId, @Query("access_token") String accessToken, @Field("answer[text]") String identifier, @Field("answer[comment]") String description, @Field("answer[text][]") List<String> choices, @Field("answer[group_id][]") List<Integer> groupIdList, @Field("answer[tracker_name]") String trackerName, @FieldMap Map<String, String> mapQuestions);

            /**
             * PUT with a converter-serialized Model.RequestBody, returning the boolean-flag
             * RetryChallengeResponse.
             */
            @PUT("api/challenges/{challenge_id}/responses/{response_id}")
            Call<Model<Model.RetryChallengeResponse>> putChallengeResponse(@Path("challenge_id") Integer challengeId, @Path("response_id") Integer challengeResponseId, @Query("access_token") String accessToken, @Body Model.RequestBody response);

            /**
             * PUT with a raw okhttp3 body, sent unchanged to the same route as the previous
             * method.
             */
            @PUT("api/challenges/{challenge_id}/responses/{response_id}")
            Call<Model<Model.RetryChallengeResponse>> putMultiQuestionChallengeResponse(@Path("challenge_id") Integer challengeId, @Path("response_id") Integer challengeResponseId, @Query("access_token") String accessToken, @Body RequestBody response);

        }
    }
}
