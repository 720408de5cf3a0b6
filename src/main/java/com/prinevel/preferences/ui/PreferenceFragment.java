/*
 * Lists preferences and gathers chosen values, saving them one at a time through the presenter.
 * Choosing a preference opens a details screen that receives the preference as JSON, and that
 * screen's result is sent straight to the presenter, while updatePreference queues name and value
 * pairs in the parallel lists selectedNames and selectedValues. saveAll starts a chain:
 * savePreference sends the head of the queue, and each onSaveComplete drops it and sends the next
 * until the queue is empty. The fragment then either finishes the activity or reloads and notifies
 * the hosting SaveCallback. onViewCreated must run first, because it creates the lists and the
 * progress dialog.
 */
package com.prinevel.preferences.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.prinevel.preferences.core.StellarPreferences;
import com.prinevel.uikit.widget.animation.AnimatedListFragment;

import app.resource.ids3.LayoutIds;
import app.core.resource.StringIds;
import app.sound.DialogUtils;
import app.session.NavigationActions;

import java.util.ArrayList;
import java.util.List;

public class PreferenceFragment extends AnimatedListFragment<PreferenceView, PreferencePresenter<PreferenceView>>
        implements PreferenceView, PreferenceListAdapter.Callback {

    private static final String TAG = PreferenceFragment.class.getSimpleName();
    public PreferenceListAdapter adapter;
    private SaveCallback callback;
    /**
     * Parallel to selectedValues: the same index holds a preference name and its pending value.
     */
    public List<String> selectedNames;
    public List<String> selectedValues;
    private ProgressDialog progressDialog;
    /**
     * True while a queued save is in flight, so onSaveComplete knows to drop the head of the
     * queue; saves sent from onActivityResult leave it false and remove nothing.
     */
    public boolean saving;
    /**
     * Set only by saveAll; once true, an emptied queue finishes the activity instead of reloading.
     */
    public boolean finishWhenSaved;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.stellar_fragment_preferences;
    }

    /**
     * Returns false without showing progress when nothing is queued; otherwise it shows the
     * dialog, sends the first pending save and returns true.
     */
    public boolean saveAll() {
        finishWhenSaved = true;
        if (selectedNames.size() != 0) {
            progressDialog.setMessage(getContext().getString(StringIds.saving_preferences));
            progressDialog.show();
            savePreference();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the head of the queue, which stays queued until onSaveComplete removes it.
     */
    private void savePreference() {
        String name = selectedNames.get(0);
        String value =selectedValues.get(0);
        Log.d(TAG, "Saving data"+name +"  value :"+value);
        saving = true;
        getPresenter().updatePreference(name, value);
    }

    @Override
    public void showPreferenceDetails(StellarPreferences.Model.Preference preference) {
        Gson gson = new Gson();
        // The whole preference travels as a JSON string under the key "pref", and the screen is
        // started with request code 1000.
        String objectString = gson.toJson(preference);

        Intent preferenceDetailsIntent = new Intent();
        preferenceDetailsIntent.putExtra("pref", objectString);
        preferenceDetailsIntent.setAction(NavigationActions.PreferenceActions.preferenceDetailsAction(getContext()));
        startActivityForResult(preferenceDetailsIntent, 1000);
    }

    @Override
    public void updatePreference(String preferenceName, String selectedValue) {
        // A name already queued keeps its slot and has its value replaced, while a new name is
        // appended, so saves follow the order of first selection.
        if (selectedNames.contains(preferenceName)) {
            int index = selectedNames.indexOf(preferenceName);
            selectedNames.set(index, preferenceName);
            selectedValues.set(index, selectedValue);
        } else {
            selectedNames.add(preferenceName);
            selectedValues.add(selectedValue);
        }
    }

    @Override
    public void showPreferences(List<StellarPreferences.Model.Preference> preferences) {
        // An adapter no longer attached to the list is dropped, so a new one is created and
        // attached.
        if (adapter != null && recyclerView.getAdapter() != adapter) {
            adapter = null;
        }
        if (adapter == null) {
            adapter = createAdapter(preferences);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clearItems();
            adapter.addItems(preferences);
        }
    }

    protected PreferenceListAdapter createAdapter(List<StellarPreferences.Model.Preference> preferences) {
        return new PreferenceListAdapter(this, preferences);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result leads to a save or reload; any other result changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            if (data != null) {
                String prefsName = data.getExtras().getString("prefs_name");
                boolean isMultiSelect = data.getExtras().getBoolean("is_multi_select");
                List<String> withSelectedList = data.getExtras().getStringArrayList("selected_list");

                // Multi-select sends the whole list and single-select sends its first value. An
                // empty list saves an empty string as the value, and a missing list or missing
                // data only reloads.
                if (withSelectedList != null && withSelectedList.size() > 0) {
                    if (isMultiSelect) {
                        getPresenter().updatePreferences(prefsName, withSelectedList);
                    } else {
                        getPresenter().updatePreference(prefsName, withSelectedList.get(0));
                    }
                } else if (withSelectedList != null && withSelectedList.size() == 0) {
                    getPresenter().updatePreference(prefsName, "");
                } else {
                    getPresenter().startLoading();
                }
            } else {
                getPresenter().startLoading();
            }
        }


    }

    public interface SaveCallback {
        void onPreferencesSaved();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host gets save notices only if it implements SaveCallback; otherwise callback
            // stays null.
            callback = (SaveCallback) context;
        } catch (ClassCastException ignored) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectedNames = new ArrayList<>();
        selectedValues = new ArrayList<>();
        progressDialog = new ProgressDialog(getContext());
    }

    @Override
    public void showSaveError(String message) {
         DialogUtils.showToast(getContext(), message);

        // A failed save ends the chain: the failed pair stays queued, saving is reset and the
        // content is shown again.
        saving = false;
        progressDialog.dismiss();
        showContent();

    }

    @Override
    public void onSaveComplete() {
        // Pending preferences are saved one at a time; drop the one just saved.
        if (saving) {
            saving = false;
            selectedNames.remove(0);
            selectedValues.remove(0);
        }
        if (!selectedNames.isEmpty()) {
            savePreference();
        } else {
            if (finishWhenSaved && getActivity() != null) {
                getActivity().finish();
            } else {
                progressDialog.dismiss();

                // Reloads the list after saving and only then notifies the host.
                getPresenter().startLoading();
                if (callback != null) callback.onPreferencesSaved();
            }
        }
    }

    @Override
    protected PreferencePresenter createPresenter() {
        return new PreferencePresenter<>(getActivity().getApplicationContext());
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_preferences_list;
    }
}
