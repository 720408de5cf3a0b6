package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prinevel.profile.core.StellarNewProfile;

import app.shared.resources.StringIds;

import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

/**
 * Gender field chosen from a single-choice dialog; options come from the datum's domain list.
 */
public class StellarGenderEditText extends ClearableProfileEditText {

    protected String selectedKey;
    // Our dictionary of options for gender.
    // Created in the constructor; the options are added when a value is bound.
    protected static LinkedHashMap<String, String> genderOptions;

    public StellarGenderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        genderOptions = new LinkedHashMap<>(3);
    }

    // Shows the gender selection dialog.
    @Override public void openEditor() {
        // Get an array of all the labels for the options.
        final CharSequence[] labels = genderOptions.values().toArray(new CharSequence[genderOptions.size()]);

        // A pending, unsaved choice takes precedence over the bound key when marking the checked
        // item.
        String key = selectedKey;
        if (getDataChanges() != null) {
            key = getDataChanges();
        }

        // Find the index for the current key.
        int index = -1, currKey = 0;
        for (String s : genderOptions.keySet()) {
            if (s.equals(key)) {
                index = currKey;
                break;
            }
            currKey++;
        }

        AlertDialog.Builder choiceDialogBuilder = new AlertDialog.Builder(getContext());
        choiceDialogBuilder.setTitle(StringIds.choose_gender);
        choiceDialogBuilder.setSingleChoiceItems(labels, index, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                editText.setText(labels[which]);
                dialog.dismiss();
            }
        });
        AlertDialog alert = choiceDialogBuilder.create();
        alert.show();
    }

    @Override public String getDataChanges() {
        if (getVisibility() == View.GONE) {
            return null;
        }
        // Based on the value in the edit text,
        // we lookup the key for the gender selection,
        // and return it if it is NOT the same
        // as the one we originally selected.
        String result = null,
              currGenderText = this.editText.getText()
                    .toString();

        // Clearing a field that had a value is reported as "" so it is told apart from no change.
        if (currGenderText.isEmpty() && selectedKey != null && !selectedKey.equals("")) {
            return "";
        }

        for (String key : genderOptions.keySet()) {
            // The label is matched back to its key; the first option with that label wins.
            if (currGenderText.equals(genderOptions.get(key))) {
                result = key;
                break;
            }
        }
        // If the result is not null, and it is NOT equal to the key selected originally,
        // then we will return the new change.
        if ((result != null) && (!result.equals(selectedKey))) {
            return result;
        }
        // Otherwise, we return null for the data change.
        else {
            return null;
        }
    }

    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum datum) {
        super.bindValue(value, datum);
        selectedKey = value;

        // Options are loaded only once, from the first datum that has a domain.
        if (genderOptions.isEmpty() && datum != null && datum.getDomain() != null) {
            addOptions(datum.getDomain()
                  .getList());
        }

        if (!TextUtils.isEmpty(value)) { // If there is an initial selection for the user's gender
            if (genderOptions.containsKey(value)) {
                editText.setText(genderOptions.get(value));
            }
        }
    }

    private void addOptions(List<Map<String, String>> values) {
        // Merge each option map into the options.
        for (int x = 0; x < values.size(); x++) {
            Map<String, String> currOption = values.get(x);
            // Each entry is a map; keys that repeat in later maps overwrite earlier labels but
            // keep their first position.
            genderOptions.putAll(currOption);
        }
    }
}
