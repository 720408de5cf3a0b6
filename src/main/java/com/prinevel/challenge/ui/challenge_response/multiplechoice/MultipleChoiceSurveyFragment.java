/*
 * Shows a survey question with its answer choices and passes the chosen answers to host listeners.
 * When the arguments carry a Definition, its options appear as a list or a two-column grid with
 * radio or check-box behaviour. In that path each selection is reported at once to the
 * ChallengeResultListener host. Otherwise the question and string choices come from the
 * deserialized SurveyResponseSetting, shown as a single-choice list whose chosen label goes to the
 * ChallengeNamesListener host on submit. The adapter calls back into onItemSelected, where both
 * paths keep their selection state.
 */
package com.prinevel.challenge.ui.challenge_response.multiplechoice;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ImageLoader;
import app.media.ViewUtils;
import app.res2.LayoutRes;
import app.common.res.StringIds;
import app.res2.ViewIds;
import app.sound.DialogUtils;

import com.prinevel.challenge.core.StellarChallenges;
import com.prinevel.challenge.ui.ChallengeNamesListener;
import com.prinevel.challenge.ui.ChallengeResultListener;
import com.prinevel.challenge.ui.challenge_response.BaseChallengeResponseFragment;
import com.prinevel.corekit.models.StellarModule;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceSurveyFragment extends BaseChallengeResponseFragment implements MultipleChoiceAdapter.OnItemSelectedListener {

    protected TextView questionView;
    protected ImageView imageView;
    protected RecyclerView list;
    protected TextView descriptionView;
    protected Button submitButton;
    /**
     * Option ids as decimal strings for the check-box path, sent in full to the host after each
     * change.
     */
    protected List<String> selectedIds;
    protected String imageDescription;
    protected StellarChallenges.Model.SurveyResponseSetting surveySetting;
    /**
     * getCheckedOptionId reads these by index, so their order must match options.
     */
    protected List<CheckedTextView> checkedViews = new ArrayList<>();
    protected MultipleChoiceAdapter adapter;
    protected List<String> surveyOptions;
    protected ChallengeNamesListener responseHost;
    protected ChallengeResultListener optionHost;
    /**
     * Labels chosen in the label-only path; at most one is kept, since each selection clears the
     * list first.
     */
    protected List<String> selectedOptions = new ArrayList<>();
    /**
     * True when the arguments hold a Definition; it picks the path for setup, selection handling
     * and state saving.
     */
    protected boolean multiResponse;
    protected StellarChallenges.Model.Definition definition;
    protected List<StellarChallenges.Model.Options> options;
    /**
     * Set from the definition; a value of 0 leaves the adapter's check-box cap off.
     */
    private int maxAnswers;

    /**
     * Matches the definition's list type against each ChoiceType key; any other value, null
     * included, falls back to RADIO_BUTTON.
     */
    private MultipleChoiceAdapter.ChoiceType getChoiceType() {
        if (MultipleChoiceAdapter.ChoiceType.CHECK_BOX.getKey().equals(definition.getListType())) {
            return MultipleChoiceAdapter.ChoiceType.CHECK_BOX;
        } else if (MultipleChoiceAdapter.ChoiceType.RADIO_BUTTON.getKey().equals(definition.getListType())) {
            return MultipleChoiceAdapter.ChoiceType.RADIO_BUTTON;
        }
        return MultipleChoiceAdapter.ChoiceType.RADIO_BUTTON;
    }

    /**
     * One option with a non-empty image URL is enough for the grid: if only the second of two
     * options has an image, the result is the grid. With no options, or no images, the result is
     * the list.
     */
    private MultipleChoiceAdapter.DisplayMode getDisplayMode() {
        MultipleChoiceAdapter.DisplayMode mode = MultipleChoiceAdapter.DisplayMode.MULTISURVEY_LIST_VIEW;
        if (!options.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (!TextUtils.isEmpty(options.get(i).getImageURL())) {
                    return MultipleChoiceAdapter.DisplayMode.MULTISURVEY_GRID_VIEW;
                }
            }
            return mode;
        }
        return mode;
    }

    /**
     * Returns the id of the option at the index of the first checked view, or -1 when none is
     * checked.
     */
    private int getCheckedOptionId() {
        for (int i = 0; i < checkedViews.size(); i++) {
            if (checkedViews.get(i).isChecked()) {
                return options.get(i).getId();
            }
        }
        return -1;
    }

    private void setupDefinition(LayoutInflater inflater, Bundle savedInstanceState, ViewGroup rootView) {
        // Hidden because this path reports each selection as it happens instead of on submit.
        submitButton.setVisibility(View.GONE);
        String question = definition.getQuestion();
        if (question == null || question.isEmpty()) {
            question = getString(StringIds.no_question_available);
        }
        questionView.setText(question);
        // Read before the adapter is created, since it becomes the adapter's check-box cap.
        maxAnswers = definition.getMaxNumberOfAnswer();
        options = definition.getOptions();
        MultipleChoiceAdapter.DisplayMode displayMode = getDisplayMode();
        MultipleChoiceAdapter.ChoiceType choiceType = getChoiceType();
        adapter = createAdapter(getContext(), options, null, displayMode, choiceType, maxAnswers);
        adapter.setListener(this);
        // getDisplayMode yields only these two modes, so one branch always sets the adapter.
        if (MultipleChoiceAdapter.DisplayMode.MULTISURVEY_GRID_VIEW.equals(displayMode)) {
            list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            list.setAdapter(adapter);
        } else if (MultipleChoiceAdapter.DisplayMode.MULTISURVEY_LIST_VIEW.equals(displayMode)) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(adapter);
        }
        String imageUrl = definition.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(getContext());
            builder.load(imageUrl);
            builder.into(imageView);
            // imageDescription is read from the arguments in onCreateView before this runs.
            imageView.setContentDescription(imageDescription);
        }
        // The layout may lack a description view, so a null one is skipped.
        if (descriptionView != null) {
            if (TextUtils.isEmpty(definition.getDescription())) {
                descriptionView.setVisibility(View.GONE);
            } else {
                descriptionView.setText(definition.getDescription());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.stellar_layout_challenge_survey_multiple_choice;
    }

    @Override
    public boolean handlesOwnSubmit() {
        // Blocks submission with an alert when nothing is chosen; it returns true only after the
        // labels go to responseHost.
        if (selectedOptions.isEmpty()) {
            DialogUtils.showAlertWithSound(getActivity(), "", getString(StringIds.error_blank_multiple_choice_response), true);
            return false;
        }
        responseHost.onNamesLoaded(selectedOptions);
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // For each role the activity wins over the parent fragment; when neither implements the
        // interface, the field stays null.
        if (getActivity() instanceof ChallengeNamesListener) {
            responseHost = (ChallengeNamesListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeNamesListener) {
            responseHost = (ChallengeNamesListener) getParentFragment();
        }
        if (getActivity() instanceof ChallengeResultListener) {
            optionHost = (ChallengeResultListener) getActivity();
        } else if (getParentFragment() instanceof ChallengeResultListener) {
            optionHost = (ChallengeResultListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        // Deserialized in both paths, though only the label-only path reads it.
        surveySetting = StellarModule.Controller.deserialize(responseJson, StellarChallenges.Model.SurveyResponseSetting.class);

        questionView = (TextView) rootView.findViewById(ViewIds.text_view);
        descriptionView = (TextView) rootView.findViewById(ViewIds.description_text_view);
        imageView = (ImageView) rootView.findViewById(ViewIds.image_view);
        list = (RecyclerView) ViewUtils.findViewOrRoot(rootView, ViewIds.multiple_choice_list);
        // Nested scrolling is turned off so the list scrolls with its container rather than on its
        // own.
        ViewCompat.setNestedScrollingEnabled(list, false);
        final Bundle bundle = getArguments();
        // Used as the content description of the question image in both paths.
        imageDescription = bundle.getString("image_content_description");
        submitButton = (Button) rootView.findViewById(ViewIds.submit_button);
        // The click listener is attached in both paths, though setupDefinition later hides the
        // button in the Definition path.
        setupSubmitButton(submitButton);
        selectedIds = new ArrayList<>();
        definition = (StellarChallenges.Model.Definition) getArguments().getSerializable("multiple_response_key");
        // A missing definition selects the label-only path, driven by surveySetting.
        multiResponse = definition != null;
        if (multiResponse) {
            setupDefinition(inflater, savedInstanceState, rootView);
        } else {
            String imageUrl = surveySetting.getImageUrl();

            if (imageUrl == null || imageUrl.isEmpty()) {
                imageView.setVisibility(View.GONE);
            } else {
                final ImageLoader.RequestBuilder builder = ImageLoader.createDefaultBuilder(getActivity());
                builder.load(imageUrl);
                builder.into(imageView);
                imageView.setContentDescription(imageDescription);
            }
            String question = surveySetting.getQuestion();
            if (question == null || question.isEmpty()) {
                question = getString(StringIds.no_question_available);
            }
            questionView.setText(question);
            surveyOptions = surveySetting.getSurveyOptions();

            if (rootView != null) {
                // maxAnswers is assigned only in setupDefinition; it has no effect here because
                // radio selections skip the cap.
                adapter = createAdapter(getContext(), null, surveyOptions, MultipleChoiceAdapter.DisplayMode.LIST_VIEW, MultipleChoiceAdapter.ChoiceType.RADIO_BUTTON, maxAnswers);
                adapter.setListener(this);
                list.setLayoutManager(new LinearLayoutManager(getContext()));
                list.setAdapter(adapter);
            }
            if (descriptionView != null) {
                descriptionView.setVisibility(View.GONE);
            }
        }
        return rootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the checked option id, or -1 when none is checked, and only in the Definition
        // path.
        if (multiResponse) {
            final int id = getCheckedOptionId();
            outState.putInt("saved_id_instance_key", id);
        }
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_challenge_mutiple_choice_survey;
    }

    /**
     * Overridable factory so subclasses can supply a different adapter.
     */
    protected MultipleChoiceAdapter createAdapter(Context context, List<StellarChallenges.Model.Options> options, List<String> surveyOptions,
            MultipleChoiceAdapter.DisplayMode displayMode, MultipleChoiceAdapter.ChoiceType choiceType, int maxAnswers) {
        return new MultipleChoiceAdapter(context, options, surveyOptions, displayMode, choiceType, maxAnswers);
    }

    private void setupSubmitButton(Button submitButton) {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same empty check and hand-off as handlesOwnSubmit.
                if (selectedOptions.isEmpty()) {
                    DialogUtils.showAlertWithSound(getActivity(), "", getString(StringIds.error_blank_multiple_choice_response), true);
                } else {
                    responseHost.onNamesLoaded(selectedOptions);
                }
            }
        });
    }

    @Override
    public void onItemSelected(View v, int position, boolean isOtherTextChange) {
        // Adapter positions index straight into options, which the adapter also uses for its rows.
        if (multiResponse) {
            MultipleChoiceAdapter.ChoiceType choiceType = getChoiceType();
            StellarChallenges.Model.Options option = options.get(position);
            String otherText = null;
            // Only "other" options carry the shared typed text; all others report null.
            if (option.isOther()) {
                otherText = adapter.getOtherText();
            }
            if (choiceType.equals(MultipleChoiceAdapter.ChoiceType.RADIO_BUTTON)) {
                // Radio answers go straight to the host with no local record.
                optionHost.onResultReceived(definition.getId(), option.getId(), otherText);
            } else if (choiceType.equals(MultipleChoiceAdapter.ChoiceType.CHECK_BOX)) {
                if (selectedIds != null) {
                    // Toggles the option id: a click on a held id removes it, and a new id is
                    // appended. An edit to a held "other" option removes and re-adds it, so it
                    // stays chosen but moves to the end. With ["4"], clicking id 7 gives ["4",
                    // "7"] and clicking it again gives ["4"]. Typing in option 7 while ["7", "4"]
                    // is held gives ["4", "7"].
                    if (selectedIds.contains(Integer.toString(options.get(position).getId()))) {
                        selectedIds.remove(Integer.toString(option.getId()));
                        if (isOtherTextChange) {
                            selectedIds.add(Integer.toString(option.getId()));
                        }

                    } else {
                        selectedIds.add(Integer.toString(option.getId()));
                    }
                    // The whole list is sent each time, with the "other" option's id when that
                    // option made the call, else -1.
                    optionHost.onResultsReceived(definition.getId(), selectedIds,
                            option.isOther() ? option.getId() : -1, otherText);
                }
            }
        } else {
            // Single choice: the list is rebuilt on each call. The list holder marks the clicked
            // view selected before calling here, so a click keeps its label.
            selectedOptions.clear();
            if (v.isSelected()) {
                selectedOptions.add(surveyOptions.get(position));
            }
        }
    }

    @Override
    public void share() {
    }
}
