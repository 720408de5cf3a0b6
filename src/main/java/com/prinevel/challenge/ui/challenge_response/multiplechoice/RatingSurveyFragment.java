/*
 * Shows a rating question and reports the chosen score to whichever activity or parent fragment
 * implements the listener interfaces. When the arguments carry a definition under
 * "multiple_response_key", bindDefinition sets the scale, the min/max labels and live progress
 * reporting. Otherwise bindSurvey fills the view from survey settings deserialized from the
 * response JSON. Submitting needs a rating of at least one and sends the score, plus the comment
 * text when the settings allow comments. The scale size and rating are kept in the instance state
 * and re-applied after the view is rebuilt.
 */
package com.prinevel.challenge.ui.challenge_response.multiplechoice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoader;
import app.res2.LayoutRes;
import app.shared.res.StringRes;
import app.res2.ViewIds;
import app.sound.DialogUtils;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeProgressListener;
import com.prinevel.challenge.ui.ChallengeStatusListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.corekit.models.StellarModule;
import com.prinevel.uikit.widget.StellarRatingView;

public class RatingSurveyFragment extends BaseChallengeResponseFragment {
    protected TextView questionView ;
    protected ImageView imageView ;
    protected EditText commentField;
    /**
     * Deserialized from the response JSON in onCreateView in both modes, so handlesOwnSubmit can
     * read its comment flag even when a definition drives the view.
     */
    protected StellarChallenges.Model.SurveyResponseSetting surveySetting;
    /**
     * Non-null only when the arguments carry a definition; its presence decides which bind method
     * runs.
     */
    protected StellarChallenges.Model.Definition definition;
    protected TextView minTextView,maxTextView ;
    private Context context;
    private String imageDescription;
    private TextView descriptionView;
    protected StellarRatingView ratingBar ;

    /**
     * Both listeners are taken in onAttach, from the activity first and then from the parent
     * fragment. If neither implements the interface, the field stays null.
     */
    private ChallengeStatusListener responseListener;
    private ChallengeProgressListener hostListener;

    @Override
    public boolean handlesOwnSubmit(){
        int rating = ratingBar.getRating();

        // A rating of 0 counts as no answer: it shows the blank-rating alert and returns false,
        // which keeps the response unsent.
        if( rating >= 1 ) {

            // With comments allowed, the comment text is sent with the score even when it is
            // empty; otherwise only the score is sent.
            if( surveySetting.isAllowComments() ){
                responseListener.onStatusMessage(rating, commentField.getText().toString());
            } else {
                responseListener.onStatusChanged(rating);
            }
            return true ;
        }
        else {

            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringRes.error_blank_rating_response), true);
            return false;
        }
    }

    @Override
    public int getLayoutId(){
        return LayoutRes.stellar_layout_challenge_survey_rating;
    }



    /**
     * Fills the standalone survey view. It writes to imageView, commentField and questionView, so
     * it must run after onCreateView has looked them up.
     */
    public void bindSurvey(){
        String imageUrl = surveySetting.getImageUrl();
        surveySetting.getSurveyOptions();

        // Set Survey Image
        if( imageUrl == null || imageUrl.isEmpty() ){
            imageView.setVisibility(View.GONE);

        } else {
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder( getContext() );
            builder.load(imageUrl);
            builder.into(imageView);
            imageView.setContentDescription(imageDescription);
        }
        //bind comments
        if( surveySetting.isAllowComments() ){
            // This only ever makes the comment field visible and never hides it, so without
            // comments its visibility is whatever the layout declares.
            commentField.setVisibility(View.VISIBLE);
        }

        String question = surveySetting.getQuestion();
        //bind question
        if( question == null || question.isEmpty() ){
            question = getString(StringRes.question_not_available);
        }
        questionView.setText(question);
    }

    @Override
    public void share() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() instanceof ChallengeStatusListener) {
            responseListener = (ChallengeStatusListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeStatusListener) {
            responseListener = (ChallengeStatusListener) getParentFragment();
        }

        if (getActivity() instanceof ChallengeProgressListener) {
            hostListener = (ChallengeProgressListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeProgressListener) {
            hostListener = (ChallengeProgressListener) getParentFragment();
        }

        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        surveySetting = StellarModule.Controller.deserialize(this.responseJson, StellarChallenges.Model.SurveyResponseSetting.class);

        questionView = (TextView) view.findViewById(ViewIds.text_view);
        ratingBar = (StellarRatingView) view.findViewById(ViewIds.rating_bar);
        imageView = (ImageView) view.findViewById(ViewIds.image_view);
        commentField = (EditText) view.findViewById(ViewIds.edit_text);
        descriptionView = (TextView) view.findViewById(ViewIds.description_text_view);

        definition = (StellarChallenges.Model.Definition) getArguments().getSerializable("multiple_response_key");
        imageDescription = getArguments().getString("image_content_description");

        if (definition != null) {
            bindDefinition(view);
        } else {
            bindSurvey();
            if (descriptionView != null) {
                descriptionView.setVisibility(View.GONE);
            }
        }

        //restore rating bar states
        if( savedInstanceState != null ){
            int maxRating = savedInstanceState.getInt("max_rating");
            int rating = savedInstanceState.getInt("saved_rating");

            ratingBar.setTotalItem(maxRating);
            ratingBar.setRating(rating);
            if (descriptionView != null) {
                descriptionView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("saved_rating", ratingBar.getRating());
        outState.putInt("max_rating", ratingBar.getTotalItems());
    }

    @Override
    public int getScreenNameResId(){
        return StringRes.screen_rating_survey;
    }

    /**
     * Expects the definition field to be set and the shared views to be looked up already. It also
     * finds the min/max labels and shows their container, which the survey mode never touches.
     */
    public void bindDefinition(View view){
        minTextView = (TextView) view.findViewById(ViewIds.min_text);
        maxTextView = (TextView) view.findViewById(ViewIds.max_text);
        View linearLayout = view.findViewById(ViewIds.min_max_container);
        linearLayout.setVisibility(View.VISIBLE);
        String question = definition.getQuestion();
        definition.getDescription();
        int minValue = 0 ,maxValue = 5;

        //bind question
        if( question == null || question.isEmpty() ){
            question = getString(StringRes.question_not_available);
        }

        questionView.setText(question);

        String minDescription = definition.getMinText();
        String maxDescription = definition.getMaxText();

        // Both labels are set only when both texts exist; if either is null, both keep their
        // layout text.
        if( minDescription != null && maxDescription != null ){
            minTextView.setText(minDescription);
            maxTextView.setText(maxDescription);
        }


        // Max is parsed before min, so a failure keeps partial results. With max "10" and min "x",
        // the scale is 10 with minimum 0. With max "x", min is never parsed and the defaults 5 and
        // 0 stay. The exception message is shown as a toast.
        try {
            maxValue = Integer.parseInt(definition.getMaxValue());
            minValue = Integer.parseInt(definition.getMinValue());
        } catch (NumberFormatException ex){
            DialogUtils.showToast(context, ex.getMessage());
        }


        ratingBar.setTotalItem(maxValue);
        ratingBar.setMinimumRating(minValue);

        // A positive minimum is reported at once, so the host has a value before any change; for
        // min "1" the host gets the definition id with 1 before the user touches the bar.
        if( minValue > 0 ){
            hostListener.onProgressUpdated(definition.getId(), minValue);
        }

        // Every later change is forwarded with the definition id, so the host tracks the current
        // score without waiting for submit.
        ratingBar.setOnRatingChangedListener(new StellarRatingView.OnRatingChangedListener() {
            @Override
            public void onRatingChanged(int rating) {
                hostListener.onProgressUpdated(definition.getId(), rating);
            }
        });

        String imageUrl = definition.getImageUrl();

        if(TextUtils.isEmpty(imageUrl)){
            imageView.setVisibility(View.GONE);
        }
        else {
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder( getContext() );
            builder.load(imageUrl);
            builder.into(imageView);
            imageView.setContentDescription(imageDescription);
        }
        // The description view is null-checked because it may be absent from the layout; an empty
        // description hides it.
        if (descriptionView != null) {
            if(TextUtils.isEmpty(definition.getDescription())) {
                descriptionView.setVisibility(View.GONE);
            }
            else{
                descriptionView.setText(definition.getDescription());
            }
        }

    }
}
