/*
 * Numeric variant of the text survey: it reuses the inherited screen and edit field, replaces the
 * inherited textWatcher with a validator, and limits input to numbers. Errors appear on the field
 * itself as the text changes.
 */
package com.prinevel.challenge.ui.challenge_response.multiplechoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.res.StringIds;

public class NumericSurveyFragment extends TextSurveyFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Edits are validated here instead of going to the inherited textWatcher.
        textEdit.addTextChangedListener(validationWatcher);
        textEdit.removeTextChangedListener(textWatcher);
        // Requests number input from the keyboard.
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // No error shows at first; messages appear only once the text changes.
        textEdit.setError(null);
        return rootView;
    }

    @Override
    public void share() {
    }

    @Override
    public int getScreenNameResId() {
        return StringIds.screen_challenge_numeric_survey;
    }

    protected TextWatcher validationWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Empty text gets its own message. Otherwise any non-digit character fails: "12"
            // passes, while "1.5" and "-3" show the non-numeric error.
            if (TextUtils.isEmpty(charSequence)) {
                textEdit.setError(getString(StringIds.error_empty_response));
            } else if (!TextUtils.isDigitsOnly(charSequence)) {
                textEdit.setError(getString(StringIds.error_non_numeric_response));
            } else {
                textEdit.setError(null);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
