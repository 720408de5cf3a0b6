/*
 * Builds intent action strings for screens and services by joining the application package name
 * with an action name read from string resources. Each nested class groups the builders for one
 * feature and inherits the static buildAction from ActionBuilder. Every method is therefore a
 * resource lookup followed by the same join. ActivityTracker and SessionApplication use the
 * geofence and revoked-token builders to start the geofence service and to choose the screen shown
 * after logout.
 */
package app.session;

import android.content.Context;

import app.R;

public class NavigationActions {

    /**
     * Public and not final, so any code can reassign these keys; readers get whatever value is
     * current.
     */
    public static String OFFER_ID_EXTRA = "OFFER_ID";
    public static String OFFER_CLIPPING_ENABLED_EXTRA = "OFFER_IS_CLIPPING_ENABLED";
    public static String RECEIPT_ID_EXTRA = "order_id_key";

    /**
     * Ordinals follow declaration order: VIEW is 0, EDIT is 1, VIEW_EDIT is 2.
     */
    public enum ProfileViewMode
    {
        VIEW,
        EDIT,
        VIEW_EDIT
    }

    /**
     * Subclasses inherit buildAction as a static method, so an unqualified call and
     * ActionBuilder.buildAction reach the same code.
     */
    public static class ActionBuilder
    {
        public static String buildAction(Context context, String activity)
        {
            // Takes the package name from the application context, so the prefix is the same
            // whichever activity or service passes the context. Example: package x.y and name
            // Login give "x.y.Login".
            return String.format("%s.%s", context.getApplicationContext().getPackageName(), activity);
        }
    }

    public static class ProfileActions extends ActionBuilder
    {
        public static String profileViewEditAction(Context context) {
            // The resource is read on every call, so a configuration that selects different string
            // values takes effect on the next call.
            return buildAction(context, context.getString(R.string.action_profile_view_edit_activity));
        }

        public static String profileEditAction(Context context) {
            return buildAction(context, context.getString(R.string.action_profile_edit_activity));
        }
    }

    /**
     * Login, password reset and revoked-token destinations, each from its own resource.
     */
    public static class LoginActions extends ActionBuilder
    {
        public static String loginAction(Context context)
        {
            // The result depends only on the package name and the resource, so repeated calls
            // return equal strings that can be compared with equals.
            return buildAction(context, context.getString(R.string.action_login_activity));
        }

        public static String resetPasswordAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_reset_password_activity));
        }

        /**
         * SessionApplication.onTokenRevoked passes this action to logout, which sets it on the
         * intent started after logout.
         */
        public static String authRevokedTokenAction(Context context) {
            return ActionBuilder.buildAction(context, context.getString(R.string.action_auth_revoked_token));
        }
    }

    public static class WebViewActions extends ActionBuilder
    {
        public static String webViewAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_webview_activity));
        }
    }

    /**
     * Fifteen builders, one per challenge kind, each reading its own resource. Adding a kind needs
     * both a string resource and a method here, because buildAction only joins strings and does no
     * lookup of its own.
     */
    public static class ChallengeActions extends ActionBuilder
    {
        public static String challengeDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_challenge_details));
        }

        public static String challengeResponseAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_challenge_response_activity));
        }

        /**
         * Separate from challengeDetailsAction because each reads a different resource, so the two
         * can resolve to different screens.
         */
        public static String multiQuestionChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_multi_question_challenge));
        }

        public static String javascriptGameChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_javascript_game_challenge));
        }

        public static String twitterChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_twitter_challenge));
        }

        public static String checkInChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_check_in_challenge));
        }

        public static String facebookChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_facebook_challenge));
        }

        public static String scratcherGameChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_scratcher_game_challenge));
        }

        public static String viewContentChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_view_content_challenge));
        }

        public static String joinGroupChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_join_group_challenge));
        }

        public static String genericChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_generic_challenge));
        }

        public static String updateProfileChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_update_profile_challenge));
        }

        /**
         * Reads a resource distinct from challengeResponseAction, so the response flow and its
         * details view have separate actions.
         */
        public static String challengeResponseDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_challenge_response_details));
        }

        public static String instagramChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_instagram_challenge));
        }

        public static String arChallengeAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_ar_challenge));
        }

    }

    /**
     * Details and response-details actions for offers, each from its own resource.
     */
    public static class OfferActions extends ActionBuilder
    {
        public static String offerDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_offer_details));
        }

        public static String offerResponseDetailsAction(Context context) {
            return buildAction(context, context.getString(R.string.action_offer_response_details));
        }

    }

    /**
     * Four reward actions; each step of the reward flow resolves from its own resource, so
     * changing one resource value moves only that step.
     */
    public static class RewardActions extends ActionBuilder
    {
        public static String rewardDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_reward_details));
        }

        public static String rewardRedemptionDetailsAction(Context context) {
            return buildAction(context, context.getString(R.string.action_reward_redemption_details));
        }

        public static String rewardRequiredAttributesAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_reward_required_attributes));
        }

        public static String rewardShippingDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_reward_shipping_details));
        }
    }

    public static class NewsfeedActions extends ActionBuilder
    {
        public static String newsfeedDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_newsfeed_details));
        }
    }

    /**
     * Static files and content pages have separate builders, so their action names can differ even
     * when the screens look alike.
     */
    public static class StaticFileActions extends ActionBuilder
    {
        public static String staticFileAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_static_file_activity));
        }
    }

    public static class ContentPageActions extends ActionBuilder
    {
        public static String contentPageAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_content_page_activity));
        }
    }

    public static class MemberActions extends ActionBuilder
    {
        public static String memberDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_member_details));
        }
    }

    public static class PunchcardActions extends ActionBuilder
    {
        public static String punchcardSimpleDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_punchcard_simple_details));
        }
    }

    public static class EventsActions extends ActionBuilder
    {
        public static String eventsListDetailAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_events_list_detail));
        }
    }

    public static class MessagesActions extends ActionBuilder
    {
        public static String messagesListAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_messages_list));
        }
    }

    public static class ReceiptActions extends ActionBuilder
    {
        public static String receiptDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_receipt_details));
        }
    }

    /**
     * The list and details preference actions read separate resources.
     */
    public static class PreferenceActions extends ActionBuilder
    {
        public static String preferenceAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_preference_activity));
        }

        public static String preferenceDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_preference_details));
        }
    }

    public static class PlaceActions extends ActionBuilder
    {
        public static String placeDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_place_details));
        }
    }

    /**
     * geofenceServiceAction is the implicit service action used on devices below API 21 by
     * ActivityTracker.startGeofencing and SessionApplication.onLogout. Both pair it with
     * setPackage so only this app's service can match.
     */
    public static class GeofenceActions extends ActionBuilder
    {
        public static String geofenceServiceAction(Context context) {
            return buildAction(context, context.getString(R.string.action_geofence_service));
        }

        /**
         * Built the same way as the geofence service action, from its own resource.
         */
        public static String thresholdTransitionServiceAction(Context context) {
            return buildAction(context, context.getString(R.string.action_threshold_transition_service));
        }

        public static String geofenceTransitionServiceAction(Context context) {
            return buildAction(context, context.getString(R.string.action_geofence_transition_service));
        }
    }

    public static class ReferralActions extends ActionBuilder
    {
        public static String referralsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_referrals_activity));
        }

        public static String submitReferralsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_submit_referrals_activity));
        }
    }

    public static class AboutUsActions extends ActionBuilder
    {
        public static String aboutUsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_about_us_activity));
        }
    }

    /**
     * Single builder for the code scanner screen.
     */
    public static class CodeScannerActions extends ActionBuilder {

        public static String codeScannerAction(Context context) {
            return buildAction(context, context.getString(R.string.action_code_scanner_activity));
        }
    }

    /**
     * The orders details and list actions read separate resources.
     */
    public static class OrdersActions extends ActionBuilder
    {
        public static String ordersDetailsAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_orders_details_activity));
        }

        public static String ordersListAction(Context context)
        {
            return buildAction(context, context.getString(R.string.action_orders_list_activity));
        }
    }
}
