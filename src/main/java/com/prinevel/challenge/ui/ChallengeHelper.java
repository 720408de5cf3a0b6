/*
 * Decides which challenges the UI shows, launches a chosen challenge, and builds the texts and
 * sound-backed dialogs shown after a response. Each filter entry point reads seven string-array
 * resources and passes them to matchesFilters, which checks the response type and, where needed,
 * the social media platform and subtype or the generic type. launchChallenge serializes the
 * challenge with Gson. It has buildChallengeIntent pick an intent action from the response type,
 * with helpers for social media and game subtypes. It then attaches a resend-email presenter,
 * starts the activity directly, or starts it for a result, possibly behind a confirm dialog. The
 * message builders join the server message, resource strings and a secondary reward text from
 * SecondaryRewardFormatter.
 */
package com.prinevel.challenge.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.resend.ResendEmailPresenter;
import com.prinevel.corekit.models.StellarModule;

import app.res2.ArrayRes;
import app.res2.StringRes;
import app.session.NavigationActions;
import app.sound.DialogUtils;
import app.sound.SoundManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers only; nothing is cached between calls, so every filter call reads its resource
 * arrays again.
 */
public class ChallengeHelper {

    /**
     * Keeps only the challenges whose response type, social media platform and action,
     * or generic type are supported by the configured resource lists.
     */
    public static List<StellarChallenges.Model.Challenge> filterChallenges(Context context, List<StellarChallenges.Model.Challenge> challengeList) {
        // matchesFilters takes these seven lists by position, so their order here must match its
        // parameter list, as in the other two entry points.
        List<String> challengeFilters = Arrays.asList(context.getResources().getStringArray(ArrayRes.challenge_filters));
        List<String> socialMediaPlatforms = Arrays.asList(context.getResources().getStringArray(ArrayRes.social_media_platforms));
        List<String> facebookSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.facebook_supported_actions));
        List<String> instagramSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.instagram_supported_actions));
        List<String> twitterSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.twitter_supported_actions));
        List<String> youtubeSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.youtube_supported_actions));
        List<String> genericSupportedTypes = Arrays.asList(context.getResources().getStringArray(ArrayRes.generic_supported_types));

        // Input order is kept. An empty input gives an empty list, and a null list throws at the
        // for-each.
        List<StellarChallenges.Model.Challenge> filteredChallenges = new ArrayList<StellarChallenges.Model.Challenge>();
        for (StellarChallenges.Model.Challenge c : challengeList) {
            if (matchesFilters(c, challengeFilters, socialMediaPlatforms, facebookSupportedActions, instagramSupportedActions, twitterSupportedActions, youtubeSupportedActions, genericSupportedTypes)) {
                filteredChallenges.add(c);
            }
        }
        return filteredChallenges;
    }

    /**
     * Same check as filterChallenges, but applied to the challenge inside each response, and the
     * whole response is kept when it passes.
     */
    public static List<StellarChallenges.Model.Response> filterResponses(Context context, List<StellarChallenges.Model.Response> challengeList) {
        List<String> challengeFilters = Arrays.asList(context.getResources().getStringArray(ArrayRes.challenge_filters));
        List<String> socialMediaPlatforms = Arrays.asList(context.getResources().getStringArray(ArrayRes.social_media_platforms));
        List<String> facebookSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.facebook_supported_actions));
        List<String> instagramSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.instagram_supported_actions));
        List<String> twitterSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.twitter_supported_actions));
        List<String> youtubeSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.youtube_supported_actions));
        List<String> genericSupportedTypes = Arrays.asList(context.getResources().getStringArray(ArrayRes.generic_supported_types));

        List<StellarChallenges.Model.Response> filteredResponse = new ArrayList<StellarChallenges.Model.Response>();
        for (StellarChallenges.Model.Response response : challengeList) {
            // matchesFilters calls getResponseType on this value at once, so a response without a
            // challenge throws.
            StellarChallenges.Model.Challenge c = response.getChallenge();
            if (matchesFilters(c, challengeFilters, socialMediaPlatforms, facebookSupportedActions, instagramSupportedActions, twitterSupportedActions, youtubeSupportedActions, genericSupportedTypes)) {
                filteredResponse.add(response);
            }
        }
        return filteredResponse;
    }

    /**
     * Single-item form of the same check; it still rebuilds all seven lists on every call.
     */
    public static boolean isChallengeVisible(Context context, final StellarChallenges.Model.Challenge challenge) {
        List<String> challengeFilters = Arrays.asList(context.getResources().getStringArray(ArrayRes.challenge_filters));
        List<String> socialMediaPlatforms = Arrays.asList(context.getResources().getStringArray(ArrayRes.social_media_platforms));
        List<String> facebookSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.facebook_supported_actions));
        List<String> instagramSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.instagram_supported_actions));
        List<String> twitterSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.twitter_supported_actions));
        List<String> youtubeSupportedActions = Arrays.asList(context.getResources().getStringArray(ArrayRes.youtube_supported_actions));
        List<String> genericSupportedTypes = Arrays.asList(context.getResources().getStringArray(ArrayRes.generic_supported_types));

        return matchesFilters(challenge, challengeFilters, socialMediaPlatforms, facebookSupportedActions, instagramSupportedActions, twitterSupportedActions, youtubeSupportedActions, genericSupportedTypes);
    }

    /**
     * Maps the first listed platform to an intent action. Facebook, Instagram and Twitter have
     * cases; any other platform returns null. An empty platform list throws at get(0).
     */
    private static String getSocialMediaAction(Context context, JsonObject responseSetting) {
        String nextAction = null;

        StellarChallenges.Model.SocialMediaResponseSetting socialMediaSetting = StellarModule.Controller.deserialize(responseSetting, StellarChallenges.Model.SocialMediaResponseSetting.class);
        String socialMediaPlatform = (String) socialMediaSetting.getPlatforms().get(0);
        switch (socialMediaPlatform) {
            case "facebook":
                nextAction = NavigationActions.ChallengeActions.facebookChallengeAction(context);
                break;
            case "instagram":
                nextAction = NavigationActions.ChallengeActions.instagramChallengeAction(context);
                break;
            case "twitter":
                nextAction = NavigationActions.ChallengeActions.twitterChallengeAction(context);
                break;
        }

        return nextAction;
    }

    /**
     * Passes a challenge only if its response type is listed in challengeFilters; that lookup is
     * case-sensitive, while the branches below compare case-insensitively. Social media challenges
     * also need a configured platform and a subtype in that platform's action list. Generic
     * challenges also need a configured generic type, unless that list is empty. Any other allowed
     * type passes as is. Example: social_media with platform instagram and a subtype in
     * instagramSupportedActions gives true; the same challenge with a platform missing from
     * socialMediaPlatforms gives false.
     */
    private static boolean matchesFilters(StellarChallenges.Model.Challenge challenge, List<String> challengeFilters, List<String> socialMediaPlatforms, List<String> facebookSupportedActions, List<String> instagramSupportedActions, List<String> twitterSupportedActions, List<String> youTubeSupportedActions, List<String> genericSupportedTypes) {

        boolean result = false;
        // check if the challenge response type is one of the allowed types
        if (challenge.getResponseType() != null && challengeFilters.contains(challenge.getResponseType())) {
            result = true;
            // then check if they are social media content and filter ones that's not supported yet
            // to display
            if (challenge.getResponseType().equalsIgnoreCase("social_media")) {
                StellarChallenges.Model.SocialMediaResponseSetting responseSettingsObj = StellarModule.Controller.deserialize(challenge.getResponseSettingJson(), StellarChallenges.Model.SocialMediaResponseSetting.class);
                // Only the first platform counts. A missing setting or an empty platform list
                // yields null, which the contains check below rejects.
                String socialMediaPlatform = (responseSettingsObj != null && responseSettingsObj.getPlatforms() != null && responseSettingsObj.getPlatforms().size() > 0) ? (String) responseSettingsObj.getPlatforms().get(0) : null;
                if (socialMediaPlatforms.contains(socialMediaPlatform)) {
                    String type = responseSettingsObj.getSubtype();
                    // A platform listed in socialMediaPlatforms but without its own case reaches
                    // default and is rejected.
                    switch (socialMediaPlatform) {
                        case "facebook":
                            result = facebookSupportedActions.contains(type);
                            break;
                        case "instagram":
                            result = instagramSupportedActions.contains(type);
                            break;
                        case "twitter":
                            result = twitterSupportedActions.contains(type);
                            break;
                        case "youtube":
                            result = youTubeSupportedActions.contains(type);
                            break;
                        default:
                            result = false;
                            break;
                    }
                } else {
                    result = false;
                }
            } else if (challenge.getResponseType().equalsIgnoreCase("generic")) {
                JsonObject responseSettingJson = challenge.getResponseSettingJson();
                // The generic_type key must exist: get returns null for a missing key and the
                // isJsonNull call throws. A JSON null becomes an empty string, which the check
                // below rejects whenever types are configured.
                final String genericType = responseSettingJson.get("generic_type").isJsonNull() ? "" : responseSettingJson.get("generic_type").getAsString();
                //with no generic types configured, every generic challenge is kept
                if (genericSupportedTypes.isEmpty()) {
                    result = true;
                    //otherwise only the configured generic types are supported
                } else {
                    result = !TextUtils.isEmpty(genericType) && genericSupportedTypes.contains(genericType);
                }
            }
        }
        return result;
    }

    /**
     * Explicitly launch a challenge
     */
    public static void launchChallenge(final Activity activity, final boolean alert, final int requestCode, final int responseId, boolean isAutoLaunch, final StellarChallenges.Model.Challenge challenge) {
        // create intent data
        final int challengeId = challenge.getId();
        // The whole challenge goes into the Challenge extra as JSON, next to its id.
        final String challengeJson = new Gson().toJson(challenge);
        final String responseType = challenge.getResponseType();
        final JsonObject responseSetting = challenge.getResponseSettingJson();
        // The intent is built before branching, so it also exists on the email-confirmation path,
        // which never starts it.
        final Intent intent = buildChallengeIntent(activity, alert, challengeId, responseType, responseSetting, challengeJson);

        // Assumes generic challenges carry a generic_type key; a missing value throws here, while
        // a JSON-null value is not treated as an email confirmation.
        if (responseType.equalsIgnoreCase("generic")
                && !responseSetting.get("generic_type").isJsonNull()
                && responseSetting.get("generic_type").getAsString().equalsIgnoreCase("EMAIL_CONFIRMATION")) {
            // Email confirmation opens no activity here; the presenter is given the challenge id
            // and the activity.
            ResendEmailPresenter presenter = new ResendEmailPresenter();
            presenter.attach(challengeId, activity);
        } else if (responseType.equalsIgnoreCase("augmented_reality")) {
            // Augmented reality starts without a result request, so requestCode, responseId and
            // the alert dialog are not used for it.
            activity.startActivity(intent);
        } else {
            // only this request code passes the response id on
            if (requestCode == 8143) {
                intent.putExtra("ResponseId", responseId);
            }

            // The confirm dialog appears only when both alert and isAutoLaunch are true; otherwise
            // the activity starts at once. The dialog button shows the challenge action text, or
            // the ok string when that is empty.
            if (alert && isAutoLaunch) {
                String actionText = TextUtils.isEmpty(challenge.getAction()) ? activity.getString(StringRes.ok) : challenge.getAction();
                DialogUtils.showConfirm(activity, challenge.getHeading(), challenge.getBody(), actionText, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity starts from this click callback, not when the dialog is
                        // shown.
                        activity.startActivityForResult(intent, requestCode);
                    }
                }, false);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Every intent carries the id, the JSON and the alert flag. The action is chosen by a
     * case-insensitive match on the response type, and any unlisted type gets the general
     * challenge-response action. Only augmented_reality adds extras: the raw setting JSON as
     * ar_content, plus is_challenge. Example: type "GAME" with subtype scratcher gets the
     * scratcher game action. A null response type throws at the first comparison.
     */
    private static Intent buildChallengeIntent(Context context, boolean alert, int challengeId, String responseType, JsonObject responseSetting, String challengeJson) {
        Intent intent = new Intent();
        intent.putExtra("CHALLENGE_ID", challengeId);
        intent.putExtra("Challenge", challengeJson);
        intent.putExtra("show_as_alert", alert);

        if (responseType.equalsIgnoreCase("augmented_reality")) {
            intent.setAction(NavigationActions.ChallengeActions.arChallengeAction(context));
            intent.putExtra("ar_content", responseSetting.toString());
            intent.putExtra("is_challenge", true);
        } else if (responseType.equalsIgnoreCase("update_profile")) {
            intent.setAction(NavigationActions.ChallengeActions.updateProfileChallengeAction(context));
        } else if (responseType.equalsIgnoreCase("join_group")) {
            intent.setAction(NavigationActions.ChallengeActions.joinGroupChallengeAction(context));
        } else if (responseType.equalsIgnoreCase("view_content")) {
            intent.setAction(NavigationActions.ChallengeActions.viewContentChallengeAction(context));
        } else if (responseType.equalsIgnoreCase("social_media")) {
            intent.setAction(getSocialMediaAction(context, responseSetting));
        } else if (responseType.equalsIgnoreCase("game")) {
            intent.setAction(getGameAction(context, responseSetting));
        } else if (responseType.equalsIgnoreCase("multi_question")) {
            intent.setAction(NavigationActions.ChallengeActions.multiQuestionChallengeAction(context));
        } else if (responseType.equalsIgnoreCase("generic")) {
            intent.setAction(NavigationActions.ChallengeActions.genericChallengeAction(context));
        } else if (responseType.equalsIgnoreCase("check_in")) {
            intent.setAction(NavigationActions.ChallengeActions.checkInChallengeAction(context));
        } else {
            intent.setAction(NavigationActions.ChallengeActions.challengeResponseAction(context));
        }
        return intent;
    }

    /**
     * Reads the game subtype through the social media setting model. scratcher and html_game map
     * to their actions and any other subtype returns null. A null subtype throws in the string
     * switch.
     */
    private static String getGameAction(Context context, JsonObject responseSetting) {
        String nextAction = null;

        StellarChallenges.Model.SocialMediaResponseSetting type = StellarModule.Controller.deserialize(responseSetting, StellarChallenges.Model.SocialMediaResponseSetting.class);
        switch (type.getSubtype()) {
            case "scratcher":
                nextAction = NavigationActions.ChallengeActions.scratcherGameChallengeAction(context);
                break;
            case "html_game":
                nextAction = NavigationActions.ChallengeActions.javascriptGameChallengeAction(context);
                break;
        }

        return nextAction;
    }

    /**
     * Builds the text in two passes. The first adds share prompts and, when approved, the
     * secondary reward. For any type other than photo, video or meme, the second pass overwrites
     * that text with success wording. Example: type check_in, approved, empty server message and a
     * non-empty reward text give joinMessages(reward,
     * challenge_with_secondary_reward_response_success).
     */
    public static String getChallengeResponseMessage(Context context, StellarChallenges.Model.Challenge challenge, StellarChallenges.Model.ChallengeResponse challengeResponse) {
        String responseType = challenge.getResponseType();
        // A null status becomes empty, and the comparison is case-sensitive, so only the exact
        // "approved" enables the reward branches.
        String approveStatus = challengeResponse.getChallengeResponse().getApprovalStatus() == null ? "" : challengeResponse.getChallengeResponse().getApprovalStatus();
        String responseMessage = challengeResponse.getResponseMessage();
        String secondaryReward = "";
        String finalMessage = "";

        // initiate response message
        if (TextUtils.isEmpty(challengeResponse.getResponseMessage()))
            responseMessage = context.getString(StringRes.dialog_message_share_to_facebook);
        else
            responseMessage = challengeResponse.getResponseMessage();
        finalMessage = responseMessage;


        if (approveStatus.equals("approved")) {

            // The third argument chooses between the formatter's two wordings for each reward
            // kind.
            secondaryReward = SecondaryRewardFormatter.buildSecondaryRewardText(challengeResponse.getSecondaryReward(), context, responseMessage.isEmpty());
            if (TextUtils.isEmpty(challengeResponse.getResponseMessage())) {
                finalMessage = joinMessages(secondaryReward, context.getString(StringRes.dialog_message_share_to_facebook));
            } else {
                if (secondaryReward.isEmpty()) {
                    finalMessage = joinMessages(challengeResponse.getResponseMessage(), context.getString(StringRes.dialog_message_would_you_like_to_share));
                } else {
                    finalMessage = joinMessages(challengeResponse.getResponseMessage(), secondaryReward, context.getString(StringRes.dialog_message_would_you_like_to_share));
                }
            }
        }
        // Photo, video and meme keep the share-prompt text built above. For every other type this
        // block replaces it, so the first pass adds only secondaryReward.
        if (!responseType.equalsIgnoreCase("photo") && !responseType.equalsIgnoreCase("video") && !responseType.equalsIgnoreCase("meme")) {
            int successMessageId = StringRes.challenge_response_success;
            // The secondary-reward variant of the success string is used whenever a reward text
            // was built, which happens only for approved responses.
            if (!TextUtils.isEmpty(secondaryReward))
                successMessageId = StringRes.challenge_with_secondary_reward_response_success;


            if (TextUtils.isEmpty(challengeResponse.getResponseMessage()))
                responseMessage = context.getString(successMessageId);
            else
                responseMessage = challengeResponse.getResponseMessage();
            finalMessage = responseMessage;
            if (approveStatus.equals("approved")) {
                // With a server message and no reward, the message alone is shown. With a reward,
                // the message, the reward and the success string are joined.
                if (!TextUtils.isEmpty(challengeResponse.getResponseMessage()))
                    if (secondaryReward.isEmpty()) {
                        finalMessage = responseMessage;
                    } else {
                        finalMessage = joinMessages(responseMessage, secondaryReward, context.getString(successMessageId));
                    }
                else {
                    finalMessage = joinMessages(secondaryReward, context.getString(successMessageId));
                }
            }
        }

        return finalMessage;

    }

    /**
     * Joins the parts with single spaces, but adds no space while the text built so far is empty.
     * Example: ("", "A", "B") gives "A B".
     */
    private static String joinMessages(String... stringsList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < stringsList.length; i++) {
            if (i == 0) {
                builder.append(stringsList[i]);
            } else {
                if (builder.length() > 0) {
                    builder.append(" " + stringsList[i]);
                } else {
                    builder.append(stringsList[i]);
                }
            }
        }
        return builder.toString();
    }

    /**
     * For photo, video and meme, a null or empty server message becomes the share-to-facebook
     * string. Otherwise the would-you-like-to-share string is appended to the message with no
     * separator. All other types get the server message, or the generic success string when it is
     * empty.
     */
    public static String getRetryChallengeMessage(Context context, StellarChallenges.Model.Challenge challenge, StellarChallenges.Model.RetryChallengeResponse retryChallengeResponse) {
        String responseType = challenge.getResponseType();
        String responseMessage = "";
        String finalMessage = "";


        if (responseType.equalsIgnoreCase("photo") || responseType.equalsIgnoreCase("video") || responseType.equalsIgnoreCase("meme")) {

            responseMessage = retryChallengeResponse.getResponseMessage() == null ? "" : retryChallengeResponse.getResponseMessage();
            if (responseMessage.isEmpty())
                responseMessage = context.getString(StringRes.dialog_message_share_to_facebook);
            else
                responseMessage = responseMessage + context.getString(StringRes.dialog_message_would_you_like_to_share);

            finalMessage = responseMessage;
        } else {
            responseMessage = retryChallengeResponse.getResponseMessage() == null ? "" : retryChallengeResponse.getResponseMessage();
            if (responseMessage.isEmpty())
                responseMessage = context.getString(StringRes.challenge_response_success);

            finalMessage = responseMessage;
        }

        return finalMessage;

    }


    /**
     * The three feedback methods all play the success or failure sound before the dialog opens.
     * They differ only in the dialog: a plain alert here, one action, or two choices.
     */
    public static void showChallengeFeedback(Activity activity, String title, String message, boolean success) {

        if (success) {
            SoundManager.getInstance().playSound("sound_sucess.sound");
        } else {
            SoundManager.getInstance().playSound("sound_challenge_fail.sound");
        }
        DialogUtils.showAlertWithSound(activity, title, message, false);
    }

    public static void showChallengeFeedbackWithAction(Activity activity, String title, String message,
                                                       String actionText, DialogInterface.OnClickListener listener, boolean isAutoLaunch, boolean success) {

        if (success) {
            SoundManager.getInstance().playSound("sound_sucess.sound");
        } else {
            SoundManager.getInstance().playSound("sound_challenge_fail.sound");
        }
        // isAutoLaunch is forwarded as the last DialogUtils argument, as in the two-choice
        // variant.
        DialogUtils.showConfirm(activity, title, message, actionText, listener, isAutoLaunch);
    }


    public static void showChallengeFeedbackWithActions(Activity activity, String title, String message,
                                                        String positiveActionText, String negativeActionText,
                                                        DialogInterface.OnClickListener positiveListener,
                                                        DialogInterface.OnClickListener negativeListener, boolean isAutoLaunch, boolean success) {

        if (success) {
            SoundManager.getInstance().playSound("sound_sucess.sound");
        } else {
            SoundManager.getInstance().playSound("sound_challenge_fail.sound");
        }
        DialogUtils.showChoice(activity, title, message, positiveActionText, negativeActionText, positiveListener, negativeListener, isAutoLaunch);
    }
}
