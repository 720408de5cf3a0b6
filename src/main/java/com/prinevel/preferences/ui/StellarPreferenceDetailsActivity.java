/*
 * Shows the choices of one preference, rebuilt with Gson from the JSON string in the "pref" extra,
 * in a RecyclerView whose PreferenceAdapter holds the member's selection. Pressing submit packs
 * the preference's name, its multi-select flag and the adapter's selected items into a result
 * intent, sets RESULT_OK and finishes. Leaving the screen any other way sets no result, so the
 * caller receives RESULT_CANCELED.
 */
package com.prinevel.preferences.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinevel.preferences.core.StellarPreferences;

import app.base.BaseActivity;
import app.resource.ids3.LayoutIds;
import app.resource.ids3.ResourceIds;

import java.util.ArrayList;

/**
 * The choices of one preference (extra "pref", its JSON). Submitting returns RESULT_OK with
 * "prefs_name", "is_multi_select" and "selected_list"; the list screen saves them.
 */
public class StellarPreferenceDetailsActivity extends BaseActivity implements PreferenceAdapter.ItemListener {

    protected StellarPreferences.Model.Preference preference;
    protected PreferenceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.stellar_activity_preferences_detail);
        // Every later step reads this object, so the extra must hold the JSON of a Preference.
        preference = new Gson().fromJson(getIntent().getStringExtra("pref"), StellarPreferences.Model.Preference.class);

        setUpToolbar();
        setTitle(preference.getLabel());

        RecyclerView recyclerView = findViewById(ResourceIds.domain_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity serves both as the adapter's context and as its ItemListener.
        adapter = new PreferenceAdapter(this, preference, this);
        recyclerView.setAdapter(adapter);

        findViewById(ResourceIds.preference_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    protected void submit() {
        Intent data = new Intent();
        data.putExtra("prefs_name", preference.getName());
        data.putExtra("is_multi_select", preference.isMultiSelect());
        // Copied into an ArrayList, the type putStringArrayListExtra requires.
        data.putStringArrayListExtra("selected_list", new ArrayList<>(adapter.getSelectedItems()));
        // The result must be set before finish so that it reaches the caller's onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onItemSelected(String name) {
        // The adapter keeps the selection until submit.
    }

    @Override
    public void onUserItemLongClick(String name) {
        // Values the member added stay until the server drops them.
    }
}
