/*
 * Collects a free-text survey answer and passes it to the activity or parent fragment that
 * implements the message listener. With a definition under "multiple_response_key", the question,
 * image and description come from that definition, and every change to the text is forwarded with
 * the definition id. Without one, the question, image and character limit come from settings
 * deserialized from the response JSON, and the text is validated as it changes. Submitting re-runs
 * that validation and sends the text only when the field shows no error.
 */
package com.prinevel.challenge.ui.challenge_response.multiplechoice;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.media.ImageLoader;
import app.res2.LayoutRes;
import app.shared.res.StringRes;
import app.res2.ViewIds;
import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeMessageListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.corekit.models.StellarModule;

public class TextSurveyFragment extends BaseChallengeResponseFragment {
    protected ImageView imageView;
    protected EditText textEdit;
    protected TextView questionView;
    private StellarChallenges.Model.Definition definition;
    private StellarChallenges.Model.SurveyResponseSetting setting;
    private ChallengeMessageListener surveyListener;
    protected  TextView descriptionView;
    /**
     * Set once in onCreateView; the text watcher reads it on each call to choose between
     * forwarding and validating.
     */
    protected boolean hasDefinition;
    /**
     * Character limit for standalone mode. It is 100 until the settings replace it, and a value of
     * 0 or less turns the length check off.
     */
    private int maxCharacters = 100 ;

    @Override
    public int getLayoutId(){
        return LayoutRes.stellar_fragment_survey_text;
    }

    @Override
    public void share() {

    }

    @Override
    public boolean handlesOwnSubmit(){
        // Setting the text to itself fires the watcher, so even text the user never edited gets
        // the empty check before the error is read. In definition mode the watcher sets no error,
        // so submit always goes through.
        String text = textEdit.getText().toString();
        textEdit.setText(text);
        if(textEdit.getError() != null){
            return false;
        }

        surveyListener.onMessage(text);
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity takes precedence over the parent fragment; if neither implements the
        // listener, the field stays null.
        if (getActivity() instanceof ChallengeMessageListener) {
            surveyListener = (ChallengeMessageListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeMessageListener) {
            surveyListener = (ChallengeMessageListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        imageView = (ImageView) view.findViewById(ViewIds.image_view);
        textEdit = (EditText) view.findViewById(ViewIds.text_survey_edit_text);
        questionView = (TextView) view.findViewById(ViewIds.text_view);
        descriptionView = (TextView) view.findViewById(ViewIds.description_text_view);

        definition = (StellarChallenges.Model.Definition) getArguments().getSerializable("multiple_response_key");


        hasDefinition = (definition != null);



        String imageDescription = getArguments().getString("image_content_description");

        if(hasDefinition){
            String question = definition.getQuestion();
            //bind question
            if( question == null || question.isEmpty() ){
                question = getString(StringRes.no_question_available);
            }
            questionView.setText(question);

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


            if (descriptionView != null) {
                if(TextUtils.isEmpty(definition.getDescription())) {
                    descriptionView.setVisibility(View.GONE);
                }
                else{
                    descriptionView.setText(definition.getDescription());
                }

            }

            // Asks the parent not to intercept touches, so a scrolling container does not take
            // drags meant for the text field. Returning false lets the field handle the event as
            // usual.
            textEdit.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                   v.getParent().requestDisallowInterceptTouchEvent(true);
                   return false;
                }
            });

        }
        else {
            // Settings are deserialized only in this branch, so setting stays null in definition
            // mode.
            setting = StellarModule.Controller.deserialize(this.responseJson, StellarChallenges.Model.SurveyResponseSetting.class);

            String imageUrl = setting.getImageUrl();

            // Set Survey Image
            if( imageUrl == null || imageUrl.isEmpty() ){
                imageView.setVisibility(View.GONE);

            } else {
                ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder( getContext() );
                builder.load(imageUrl);
                builder.into(imageView);
                imageView.setContentDescription(imageDescription);
            }


            String question = setting.getQuestion();
            //bind question
            if( question == null || question.isEmpty() ){
                question = getString(StringRes.no_question_available);
            }
            questionView.setText(question);


            maxCharacters = setting.getMaximumNumberOfCharacters();


            //hide description view
            if (descriptionView != null) {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // One watcher serves both modes and branches on hasDefinition at every callback.
        textEdit.addTextChangedListener(textWatcher);

        return view;
    }

    @Override
    public int getScreenNameResId(){
        return StringRes.screen_challenge_text_survey;
    }

    // Validates standalone responses and forwards the text of definition-based ones
    protected TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // In definition mode, the full current text is sent with the definition id on every
        // change, including deletions down to an empty string.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(hasDefinition){
                surveyListener.onErrorCode(definition.getId(), s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks run in order: empty first, then too long. With a limit of 100, a
            // 101-character answer shows the max-character message followed by " 100", and
            // clearing the field shows the empty-response message instead.
            if (!hasDefinition) {
                if(TextUtils.isEmpty(s.toString())){
                    textEdit.setError(getString(StringRes.error_empty_response));
                } else if (maxCharacters > 0 && s.toString().length() > maxCharacters){
                    textEdit.setError(getString(StringRes.error_max_char_response) + " " + maxCharacters);
                } else {
                    // Clearing the error is what lets handlesOwnSubmit accept the text.
                    textEdit.setError(null);
                }
            }
        }
    };
}
