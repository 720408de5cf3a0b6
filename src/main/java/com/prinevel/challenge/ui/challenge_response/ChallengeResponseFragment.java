/*
 * Hosts one challenge screen. It parses the challenge JSON from its arguments, picks a child
 * response fragment from the response type (and from the survey question type or meme subtype),
 * and places that child in the placeholder view under the tag "Challenge". Answers from the
 * child's listener callbacks go to a ChallengeResponsePresenter. The presenter later calls back
 * onResponseReceived, onRetryResponseReceived or showError, which close the progress dialog, show
 * a feedback dialog and, on success, set the activity result. The challenge field is read by child
 * creation, presenter creation and the feedback callbacks, so it must be parsed before any of them
 * run.
 */
package com.prinevel.challenge.ui.challenge_response;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeHelper;
import com.prinevel.challenge.ui.ChallengeMessageListener;
import com.prinevel.challenge.ui.ChallengeNamesListener;
import com.prinevel.challenge.ui.ChallengeSelectionListener;
import com.prinevel.challenge.ui.ChallengeStatusListener;
import com.prinevel.challenge.ui.challenge_response.meme.MemeChallengeFragment;
import com.prinevel.challenge.ui.challenge_response.meme.MemeShareDialog;
import com.prinevel.challenge.ui.challenge_response.multiplechoice.MultipleChoiceSurveyFragment;
import com.prinevel.challenge.ui.challenge_response.multiplechoice.NumericSurveyFragment;
import com.prinevel.challenge.ui.challenge_response.multiplechoice.RatingSurveyFragment;
import com.prinevel.challenge.ui.challenge_response.multiplechoice.TextSurveyFragment;
import com.prinevel.challenge.ui.challenge_response.photo.PhotoChallengeFragment;
import com.prinevel.challenge.ui.challenge_response.video.VideoResponseFragment;
import com.prinevel.challenge.ui.challenge_response.avatar.UpdateAvatarFragment;
import com.prinevel.challenge.ui.challenges.ChallengeCallback;
import com.prinevel.corekit.models.StellarModule;

import app.media.ViewUtils;
import app.upload.FilePart;
import app.res2.BoolRes;
import app.res2.DimenRes;
import app.res2.LayoutRes;
import app.kit.res.StringRes;
import app.res2.ViewIds;
import app.session.SdkPreconditions;
import app.sound.DialogUtils;
import app.sound.RatingPrompt;
import ui.mvp.MvpFragment;

import java.util.List;

/**
 * Includes components to submit ChallengeResponses and more.
 * Users are able to modify this fragment.
 */
public class ChallengeResponseFragment
        extends MvpFragment<ChallengeResponseView, ChallengeResponsePresenter<ChallengeResponseView>>
        implements ChallengeResponseView,
                   ChallengeMessageListener,
                   ChallengeSelectionListener,
                   ChallengeNamesListener,
                   View.OnClickListener,
                   ChallengeStatusListener {

    /**
     * Replaced by showProgressDialog on every submit; the callbacks dismiss it only when it is
     * non-null and still showing.
     */
    protected ProgressDialog progressDialog;
    protected Button submitButton;
    /**
     * The child that renders the answer UI; it stays null when createResponseFragment yields
     * nothing for the type, such as check_in, generic or an unknown type.
     */
    protected BaseChallengeResponseFragment responseFragment;
    /**
     * Parsed from the "Challenge" argument in onCreateView, and parsed again from saved state in
     * onViewStateRestored.
     */
    protected StellarChallenges.Model.Challenge challenge;

    private ChallengeCallback navigator;

    @Override
    public void showProgressDialog() {
        // Each call builds and shows a new dialog and overwrites the reference to the previous
        // one.
        progressDialog = ProgressDialog.show(
                getContext(), null, getString(StringRes.challenge_response_progress_message));
    }

    @Override
    protected int getLayoutResId() {
        return LayoutRes.stellar_fragment_challenge_response;
    }

    /**
     * Factory hooks used by createResponseFragment; a subclass can override one to supply its own
     * child for that response type or subtype.
     */
    protected MemeShareDialog createCaptionSeparateFragment() {
        return new MemeShareDialog();
    }

    protected MemeChallengeFragment createCaptionOverFragment() {
        return new MemeChallengeFragment();
    }

    protected MultipleChoiceSurveyFragment createMultipleChoiceFragment() {
        return new MultipleChoiceSurveyFragment();
    }

    protected NumericSurveyFragment createNumericFragment() {
        return new NumericSurveyFragment();
    }

    protected PhotoChallengeFragment createPhotoFragment() {
        return new PhotoChallengeFragment();
    }

    /*
     * @return a JsonObject containing the response settings of the challenge
     */
    public JsonObject getResponseSettings() {
        // For view_content the survey settings are nested under "post_challenge_survey_setting",
        // so only that inner object is returned; every other type gets the whole response-setting
        // object. createResponseFragment serialises the result into the child's "ResponseId"
        // argument.
        if (challenge.getResponseType().equalsIgnoreCase("view_content")) {
            return challenge.getResponseSettingJson().getAsJsonObject("post_challenge_survey_setting");
        } else {
            return challenge.getResponseSettingJson();
        }
    }

    protected RatingSurveyFragment createRatingFragment() { return new RatingSurveyFragment(); }

    protected TextSurveyFragment createTextFragment() {
        return new TextSurveyFragment();
    }

    protected UpdateAvatarFragment createUpdateAvatarFragment() {
        return new UpdateAvatarFragment();
    }

    protected VideoResponseFragment createVideoFragment() {
        return new VideoResponseFragment();
    }

    /*
     * This temporarily disables the submit button, it will re-enable after a listener is triggered.
     * If a developer or designer wants to disable the disable of the Submit button, then they will
     * need to override this method to do nothing.
     */
    protected void disableSubmitTemporarily() {
        // The button is disabled and then enabled again at once unless a child exists and reports
        // that it handles its own submit, so it only stays off in that one case.
        ViewUtils.setEnabledOf(getView(), false,  ViewIds.submit_button);
        if (responseFragment == null || !responseFragment.handlesOwnSubmit()) {
            ViewUtils.setEnabledOf(getView(), true,  ViewIds.submit_button);
        }

        // Re-enable the button in any case after 5 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getView() != null) {
                    ViewUtils.setEnabledOf(getView(), true, ViewIds.submit_button);
                }
            }
        }, 5000);
    }

    //region user-triggered action listeners
    @Override
    public void onMessage(String message) {
        // Free-text answers from the child go straight to the presenter, which shows the progress
        // dialog and then submits or retries.
        getPresenter().submitAnswer(message);
    }

    @Override
    public void onNamesLoaded(List<String> names) {
        // A list of answers is sent as one submission.
        getPresenter().submitAnswers(names);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the submit button are handled, and this handler only toggles the button;
        // the answer itself reaches the presenter through the listener callbacks.
        if (v.getId() == ViewIds.submit_button) {
            disableSubmitTemporarily();
        }
    }
    //endregion

    //region MvpFragment things
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout from getLayoutResId; that layout must contain the submit
        // button, because the next lines dereference it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        submitButton = view.findViewById(ViewIds.submit_button);
        submitButton.setOnClickListener(this);

        String challengeString = getArguments().getString("Challenge");
        // The "Challenge" argument is checked for emptiness before Gson parses it.
        SdkPreconditions.checkNotEmpty(challengeString, "Challenge");
        challenge = new Gson().fromJson(challengeString, StellarChallenges.Model.Challenge.class);


        //find or create the response fragment
        FragmentManager fragmentManager = getChildFragmentManager();
        // After recreation the child manager may already hold the child under "Challenge"; reusing
        // it keeps a second copy from being placed over the placeholder.
        responseFragment = (BaseChallengeResponseFragment) fragmentManager.findFragmentByTag("Challenge");
        if(responseFragment == null) {
            responseFragment = createResponseFragment(
                    challenge.getResponseType(), challenge.getResponseSettingJson());

            if(responseFragment != null) {
                // Keeps the same child instance across configuration changes.
                responseFragment.setRetainInstance(true);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // This tag must match the one used in the lookup above, or every recreation would
                // build a new child.
                fragmentTransaction.replace(ViewIds.placeholder_view, responseFragment, "Challenge");
                fragmentTransaction.commit();
            } else {
                // With no child, the screen shows only this fragment's own layout.
                Log.e("ChallengeResponse", "ERROR: Failed to create Fragment from type.");
            }
        } else {
            Log.d("ChallengeResponse", "Fragment already in Fragment Manager. Do nothing.");
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(challenge != null) {
            // The challenge is written back as JSON so that onViewStateRestored can rebuild it.
            outState.putString("Challenge", new Gson().toJson(challenge));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // On first creation there is no saved state, so the challenge parsed from the arguments is
        // kept.
        if(savedInstanceState != null) {
            String challengeString = savedInstanceState.getString("Challenge");
            SdkPreconditions.checkNotEmpty(challengeString, "Challenge");
            challenge = new Gson().fromJson(challengeString, StellarChallenges.Model.Challenge.class);
        }
    }

    @Override
    protected ChallengeResponsePresenter createPresenter() {
        // The activity always puts "ResponseId" as an int, with -1 when its intent had none. For
        // example, 42 makes isRetry true and builds a retry presenter for response 42, while -1
        // gives a first-time submission.
        int challengeID = getArguments().getInt("CHALLENGE_ID", 0);
        int responseID = getArguments().getInt("ResponseId", -1);

        boolean isRetry = responseID != -1;

        // When "CHALLENGE_ID" is absent it defaults to 0, and the parsed challenge's id is used
        // instead; this requires challenge to be set already.
        if(challengeID == 0) {
            //set the challenge ID with the current challenge object
            challengeID = challenge.getId();
        }

        String sortType = getResources().getString(StringRes.challenge_sort_type);
        String sortDir = getResources().getString(StringRes.challenge_sort_dir);
        // The delay the presenter waits before broadcasting the challenge type.
        int delayMillis = getResources().getInteger(DimenRes.bds_delay);

        ChallengeResponsePresenter<ChallengeResponseView> presenter;
        if (isRetry){
            presenter = new ChallengeResponsePresenter<>(getContext(), challengeID, responseID, sortType, sortDir, delayMillis);
        } else{
            presenter = new ChallengeResponsePresenter<>(getContext(), challengeID, sortType, sortDir, delayMillis);
        }
        // The presenter broadcasts this type on every successful response, so it must be set
        // before any answer is submitted.
        presenter.setChallengeType(challenge.getResponseType());
        return presenter;
    }
    //endregion

    @Override
    public void onSelected(String answer, FilePart filePart) {
        // A chosen answer with its file is sent as an attachment submission.
        getPresenter().submitAttachment(answer, filePart);
    }

    //region view
    @Override
    public void showError(String reason) {
        //hide the progress dialog and show a simple feedback dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        ChallengeHelper.showChallengeFeedback(
                getActivity(), getString(StringRes.challenge_response_failure_title), reason, false);

        // After a failure the button is turned back on so the user can submit again.
        ViewUtils.setEnabledOf(getView(), true,  ViewIds.submit_button);
    }

    @Override
    public void onErrorCode(int code, String errorMessage) {

    }

    @Override
    public void onStatusChanged(int status) {
        // The status is sent as its decimal text; for example, 2 becomes "2".
        getPresenter().submitAnswer(String.valueOf(status));
    }

    @Override
    public void onStatusMessage(int status, String message) {
        // The status text and the message are sent together as a two-part answer.
        getPresenter().submitAnswerPair(String.valueOf(status), message);
    }

    @Override
    public void onResponseReceived(boolean isRespondable, StellarChallenges.Model.ChallengeResponse challengeResponse) {
        //hide the progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Photo, video and meme (compared ignoring case) get a Share action that calls the child's
        // share(); every other type gets a single OK action.
        String challengeType = challenge.getResponseType();
        String message = ChallengeHelper.getChallengeResponseMessage(getContext(), challenge, challengeResponse);

        if (challengeType.equalsIgnoreCase("photo") || challengeType.equalsIgnoreCase("video") ||
                challengeType.equalsIgnoreCase("meme")) {

            ChallengeHelper.showChallengeFeedbackWithActions(
                        getActivity(), getString(StringRes.challenge_response_title), message,
                        getString(StringRes.share),
                        getString(StringRes.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int w) {
                                // Relies on a child existing, which createResponseFragment
                                // provides for photo, video and known meme subtypes.
                                responseFragment.share();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When rating is enabled, leaving waits until the rating prompt is
                                // dismissed; otherwise it happens at once. Leaving means finishing
                                // the activity when there is no navigator, or asking the navigator
                                // to refresh.
                                if(getResources().getBoolean(BoolRes.enable_challenge_rating)) {
                                    RatingPrompt.showRatingIfDue(getActivity(), new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            if(navigator == null) {
                                                getActivity().finish();
                                            } else {
                                                navigator.onRefreshRequested();
                                            }
                                        }
                                    });
                                } else {
                                    if(navigator == null) {
                                        getActivity().finish();
                                    } else {
                                        navigator.onRefreshRequested();
                                    }
                                }
                            }
                        }, false, true);
        }
        else {
            ChallengeHelper.showChallengeFeedbackWithAction(
               getActivity(), getString(StringRes.challenge_response_title), message,
                    getString(StringRes.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(getResources().getBoolean(BoolRes.enable_challenge_rating)) {
                                RatingPrompt.showRatingIfDue(getActivity(), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if(navigator == null) {
                                            getActivity().finish();
                                        } else {
                                            navigator.onRefreshRequested();
                                        }
                                    }
                                });
                            } else {
                                if(navigator == null) {
                                    getActivity().finish();
                                } else {
                                    navigator.onRefreshRequested();
                                }
                            }
                        }
                    }, false, true);
        }

        // The result is set while the dialog is still open, so it is already in place whichever
        // button later finishes the activity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("respondable", isRespondable);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
    }


    @Override
    public void onRetryResponseReceived(boolean isRespondable, StellarChallenges.Model.RetryChallengeResponse retryResponse) {
        //hide the progress dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        String challengeType = challenge.getResponseType();
        // Same flow as onResponseReceived, but the message comes from the retry response.
        String message = ChallengeHelper.getRetryChallengeMessage(getContext(), challenge, retryResponse);

        if (challengeType.equalsIgnoreCase("photo") || challengeType.equalsIgnoreCase("video") ||
                challengeType.equalsIgnoreCase("meme")) {

            ChallengeHelper.showChallengeFeedbackWithActions(
                    getActivity(), getString(StringRes.challenge_response_title), message,
                    getString(StringRes.share),
                    getString(StringRes.no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int w) {
                            responseFragment.share();
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(getResources().getBoolean(BoolRes.enable_challenge_rating)) {
                                RatingPrompt.showRatingIfDue(getActivity(), new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if(navigator == null) {
                                            getActivity().finish();
                                        } else {
                                            navigator.onRefreshRequested();
                                        }
                                    }
                                });
                            } else {
                                if(navigator == null) {
                                    getActivity().finish();
                                } else {
                                    navigator.onRefreshRequested();
                                }
                            }
                        }
                    }, false, true);
        }
        else {
            ChallengeHelper.showChallengeFeedbackWithAction(
                    getActivity(), getString(StringRes.challenge_response_title), message,
                    getString(StringRes.ok),
                    new DialogInterface.OnClickListener() {
                        // Unlike onResponseReceived, this OK path ignores the rating flag and
                        // leaves at once.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if(navigator == null) {
                                getActivity().finish();
                            } else {
                                navigator.onRefreshRequested();
                            }
                        }
                    }, false, true);
        }

        // For retries the presenter always passes false here.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("respondable", isRespondable);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
    }
    //endregion

    private BaseChallengeResponseFragment createResponseFragment(String type, JsonObject responseJson) {
        // The arguments are built once for every type: the response settings JSON under
        // "ResponseId" and a default image description. Each branch picks a factory, and the tail
        // attaches the arguments. A null result means no child, and the caller only logs it.
        BaseChallengeResponseFragment fragment;
        Bundle arguments = new Bundle();
        if(getResponseSettings() != null) {
            arguments.putString("ResponseId", getResponseSettings().toString());
        }
        arguments.putString("image_content_description",
                getString(StringRes.challenge_default_image_description));

        switch(type) {
            case "survey":
                // The survey question type picks the child; any other question type returns null
                // without a log entry from this method.
                StellarChallenges.Model.SurveyResponseSetting settings = StellarModule.Controller.deserialize(responseJson, StellarChallenges.Model.SurveyResponseSetting.class);
                switch(settings.getQuestionType()) {
                    case "text":
                        fragment = createTextFragment();
                        break;
                    case "multiple_choice":
                        // Multiple choice hides the shared submit button, so this child gets no
                        // shared button.
                        submitButton.setVisibility(View.GONE);
                        fragment = createMultipleChoiceFragment();
                        break;
                    case "rating":
                        fragment = createRatingFragment();
                        break;
                    case "numeric":
                        fragment = createNumericFragment();
                        break;
                    default:
                        return null;
                }

                break;
            case "photo":
                fragment = createPhotoFragment();
                break;
            case "video":
                fragment  = createVideoFragment();
                // Video attaches the arguments and returns early, which gives the same result as
                // falling through to the tail.
                fragment.setArguments(arguments);
                return fragment;
            case "meme":
                StellarChallenges.Model.MemeResponseSetting memeResponseSetting = StellarModule.Controller.deserialize(
                        responseJson, StellarChallenges.Model.MemeResponseSetting.class);
                switch (memeResponseSetting.getSubtype()) {
                    case "caption_over_image":
                        fragment = createCaptionOverFragment();
                        break;
                    case "caption_separate_from_image":
                        fragment = createCaptionSeparateFragment();
                        break;
                    default:
                        return null;
                }

                break;
            case "generic":
                // Generic shows a toast with the response type and then falls through into
                // check_in, so both end with no child and the error log at the end.
                DialogUtils.showToastWithSound(getActivity(), challenge.getResponseType(), false);
            case "check_in":
                fragment = null;
                break;
            case "view_content":
                StellarChallenges.Model.ViewContentResponseSetting viewContentResponseSetting =
                        StellarModule.Controller.deserialize(responseJson,  StellarChallenges.Model.ViewContentResponseSetting.class);
                String questionType;
                // A null question type becomes "", because a switch on a null String throws
                // NullPointerException; "" then reaches default and returns null.
                if (viewContentResponseSetting.getmSurveySetting().getQuestionType() == null){
                    questionType = "";
                } else {
                    questionType = viewContentResponseSetting.getmSurveySetting().getQuestionType();
                }
                switch(questionType) {
                    case "text":
                        fragment = createTextFragment();
                        break;
                    case "multiple_choice":
                        submitButton.setVisibility(View.GONE);
                        fragment = createMultipleChoiceFragment();
                        break;
                    case "rating":
                        fragment = createRatingFragment();
                        break;
                    case "numeric":
                        fragment = createNumericFragment();
                        break;
                    default:
                        return null;
                }
                break;
            case "update_avatar":
                fragment = createUpdateAvatarFragment();
                break;
            default:
                // An unrecognised response type is logged here and gets no child.
                Log.e("ChallengeResponse", "Unknown Challenge Response Type \"" + type + "\"");
                return null;
        }

        if(fragment != null) {
            fragment.setArguments(arguments);
            return fragment;
        }

        // Reached only by check_in and generic, the branches that leave fragment null.
        Log.e("ChallengeResponse", "Unknown Challenge Response Type \"" + type + "\"");
        return null;
    }
}
