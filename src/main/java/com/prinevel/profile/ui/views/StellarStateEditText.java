/*
 * State field that switches between picking a state from a dialog (MODAL) and free typing
 * (EDIT_TEXT). The mode and the loaded state list follow the mailing country field in the same
 * view tree, or boolean resources that force the United States or Canada lists. Codes and names
 * come from parallel string-array resources held in a code-to-name map: bound values are codes,
 * the text shows names, and getDataChanges turns a chosen name back into a code. The name array
 * and the map are static, so loading states in one instance changes them for every instance.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.prinevel.profile.core.StellarNewProfile;

import app.media.ViewUtils;
import app.resources5.ArrayIds;
import app.resources5.BoolIds;
import app.resources6.DrawableIds;
import app.resources5.StringIds;
import app.resources5.ViewIds;

public class StellarStateEditText extends ClearableProfileEditText {

    public enum StateEditMode {
        MODAL,
        EDIT_TEXT
    }

    protected static ArrayMap<String, String> stateCodeMap;
    private String[] stateCodes;
    private String initialValue;
    private static String[] stateValues;
    public StateEditMode mode;
    protected StellarCountryEditText countryEditText;


    public StellarStateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        boolean forceUnitedStates = this.context.getResources().getBoolean(BoolIds.force_show_united_states_modal);
        boolean forceCanada = this.context.getResources().getBoolean(BoolIds.force_show_canada_modal);

        // With neither flag set, the United States list is loaded as well, so the static map is
        // filled before any country is known.
        if (forceUnitedStates) {
            stateCodes = context.getResources().getStringArray(ArrayIds.usstate_code_array);
            stateValues = context.getResources().getStringArray(ArrayIds.usstate_value_array);
            stateCodeMap = new ArrayMap<String, String>(stateCodes.length);
        } else if (forceCanada) {
            stateCodes = getContext().getResources().getStringArray(ArrayIds.canadastate_code_array);
            stateValues = getContext().getResources().getStringArray(ArrayIds.canadastate_value_array);
            stateCodeMap = new ArrayMap<String, String>(stateCodes.length);
        } else {
            stateCodes = context.getResources().getStringArray(ArrayIds.usstate_code_array);
            stateValues = context.getResources().getStringArray(ArrayIds.usstate_value_array);
            stateCodeMap = new ArrayMap<String, String>(stateCodes.length);
        }

        for (int i = 0; i < stateCodes.length; i++) {
            // Codes and values must be parallel arrays of equal length; a shorter values array
            // would throw here.
            stateCodeMap.put(stateCodes[i], stateValues[i]);
        }

        // Replaces the superclass's click listener with one that refreshes the mode before opening
        // anything.
        editText.setOnClickListener(clickListener2);
        editText.setLongClickable(false);
        editText.setOnFocusChangeListener(focusListener);
    }

    private boolean applyForcedCountry() {
        boolean forceUnitedStates = context.getResources().getBoolean(BoolIds.force_show_united_states_modal);
        boolean forceCanada = context.getResources().getBoolean(BoolIds.force_show_canada_modal);
        // Forcing both countries throws whenever this check runs, which happens on bind, click and
        // focus change.
        if (forceUnitedStates && forceCanada) {
            throw new IllegalStateException("Must only force show one country modal");
        } else if (forceUnitedStates) {
            loadStatesFor("United States");
        } else if (forceCanada) {
            loadStatesFor("Canada");
        }
        return forceUnitedStates || forceCanada;
    }

    private void refreshModeFromCountry() {
        // Country names are compared as exact English text, so only "United States" and "Canada"
        // give MODAL. Any other country keeps the last loaded list and switches to free typing.
        String country = countryEditText.editText.getText().toString();
        loadStatesFor(country);
        if ("United States".equals(country) || "Canada".equals(country)) {
            setMode(StateEditMode.MODAL);
        } else {
            setMode(StateEditMode.EDIT_TEXT);
        }
    }

    protected View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            refreshCountryView();
            // The refresh runs on both focus gain and loss, but the dialog opens only on gain.
            // When the mode is already MODAL, applyForcedCountry is not evaluated a second time.
            if (hasFocus && (getMode().equals(StateEditMode.MODAL) || applyForcedCountry())) {
                openEditor();
            }
        }
    };

    protected View.OnClickListener clickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshCountryView();
            // false makes the cursor visible for typing in EDIT_TEXT mode.
            applyMode(getMode(), false);
            if (getMode() == StateEditMode.MODAL) {
                openEditor();
            }
        }
    };

    @Override
    public void openEditor() {
        hideKeyboard(editText);
        editText.setCursorVisible(false);
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getContext());
        builderSingle.setTitle(StringIds.state_dialog_title);
        builderSingle.setOnDismissListener(dismissListener);
        // -1 opens the list with nothing checked. A tap writes the state name, not its code, into
        // the text.
        builderSingle.setSingleChoiceItems(stateValues, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editText.setText(stateValues[which]);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builderSingle.create();
        alertDialog.show();
    }

    public void clearState() {
        editText.setText(null);
        // If the field had focus, clearing it runs the focus listener, which refreshes the mode
        // again.
        editText.clearFocus();
    }

    protected DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            hideKeyboard(editText);
        }
    };

    protected void refreshCountryView() {
        // Looked up from the root view on every refresh rather than held from construction.
        countryEditText = (StellarCountryEditText) ViewUtils.findViewOrRoot(this.getRootView(), ViewIds.mailing_country_edit_text);
        // Forced resources take precedence over the country field. With neither, the field falls
        // back to free typing.
        if(applyForcedCountry()){
            setMode(StateEditMode.MODAL);
        }else if (countryEditText != null) {
            refreshModeFromCountry();
        } else {
            setMode(StateEditMode.EDIT_TEXT);
        }
    }

    public void performClickIfEdit() {
        if (getMode().equals(StateEditMode.EDIT_TEXT)){
            // Only in free-typing mode is a click simulated, which runs the click listener and
            // shows the cursor.
            editText.performClick();
        }
    }

    @Override
    public String getDataChanges() {
        String state = editText.getText().toString();
        if (getVisibility() == GONE)
            return null;
        switch (getMode()) {
            case MODAL:
                state = getStateCodeChange();
                break;
            case EDIT_TEXT:
                state = editText.getText().toString();
        }

        // originalValue belongs to the superclass; while it is null, no change is reported.
        if (originalValue == null) {
            return null;
        }

        // A null from getStateCodeChange also ends as null: equals(null) is false, so the null
        // state is returned.
        if (!originalValue.equals(state)) {
            return state;
        } else {
            return null;
        }
    }

    public StateEditMode getMode() {
        return mode;
    }

    /**
     * Returns the state code selected by the user as a String
     * @return state code corresponding to the user selection if it exists in the
     * loaded state list else returns manually entered data
     */
    public String getStateCode() {
        String selection = editText.getText().toString();
        // Reverse lookup by a linear scan of the map. Text that is not a known name, including
        // empty text, is returned as typed.
        if (stateCodeMap.containsValue(selection)) {
            for (int i = 0; i < stateCodeMap.size(); i++) {
                if ((stateCodeMap.valueAt(i).equals(selection))) {
                    return stateCodeMap.keyAt(i);
                }
            }
        }
        return selection;
    }

    /**
     * Returns the state code selected by the user as a String
     * @return null if there is no change in the state code
     */
    public String getStateCodeChange() {
        String selection = editText.getText().toString();
        // Example: with map {"TX": "Texas"} and initialValue "CA", the text "Texas" returns "TX";
        // with initialValue "TX" it returns null.
        if (stateCodeMap.containsValue(selection)) {
            for (int i = 0; i < stateCodeMap.size(); i++) {
                if ((stateCodeMap.valueAt(i).equals(selection))) {
                    String value = stateCodeMap.keyAt(i);
                    if (!value.equals(initialValue)) {
                        return value;
                    }
                    return null;
                }
            }
        } else {
            if (selection.equals(initialValue))
                return null;
        }

        // Unknown text is returned only when it is empty, so clearing the field counts as a change
        // while unmatched non-empty text does not.
        if (TextUtils.isEmpty(selection)) {
            return selection;
        } else {
            return null;
        }
    }


    public void setMode(StateEditMode mode) {
        this.mode = mode;
    }


    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum schemaResponse) {
        super.bindValue(value, schemaResponse);
        initialValue = value;
        // Refreshing first fixes the mode and the state list the bound code is looked up in.
        refreshCountryView();
        applyMode(getMode(), true);
        // A bound code is shown as its name. An empty value, or one not in the map, is not
        // converted here.
        if (!TextUtils.isEmpty(value) && stateCodeMap.containsKey(value)) {
            editText.setText(stateCodeMap.get(value));
        }
    }


    private void loadStatesFor(String country){
        // Each case replaces the static arrays and map with fresh ones; any other string leaves
        // them unchanged.
        switch (country){
            case "United States":
                stateCodes = getContext().getResources().getStringArray(ArrayIds.usstate_code_array);
                stateValues = getContext().getResources().getStringArray(ArrayIds.usstate_value_array);
                stateCodeMap = new ArrayMap<String, String>(stateCodes.length);
                for (int i = 0; i < stateCodes.length; i++) {
                    stateCodeMap.put(stateCodes[i], stateValues[i]);
                }
                break;
            case "Canada":
                stateCodes = getContext().getResources().getStringArray(ArrayIds.canadastate_code_array);
                stateValues = getContext().getResources().getStringArray(ArrayIds.canadastate_value_array);
                stateCodeMap = new ArrayMap<String, String>(stateCodes.length);
                for (int i = 0; i < stateCodes.length; i++) {
                    stateCodeMap.put(stateCodes[i], stateValues[i]);
                }
        }
    }

    private void applyMode(StateEditMode mode, boolean useCursor){
        // clearIconState is re-read on every mode change so the icon follows the current
        // attribute.
        clearIconState = getStringProfileFieldViewAttribute().getClearIconState();
        switch (mode){
            case MODAL:
                if(fieldAttributes.isInEditMode() && clearIconState > 0) {
                    clearIcon = ContextCompat.getDrawable(context, DrawableIds.ic_clear);
                    editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
                    editText.setOnTouchListener(clearTouchListener);
                }
                break;
            case EDIT_TEXT:
                editText.setFocusableInTouchMode(fieldAttributes.isInEditMode());
                if (clearIconState > 0) {
                    // In EDIT_TEXT mode the compound drawables are removed, but the clear touch
                    // listener stays attached.
                    editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    editText.setOnTouchListener(clearTouchListener);
                }
                // useCursor true, passed from bindValue, hides the cursor; false, passed from a
                // click, shows it.
                if(useCursor) {
                    editText.setCursorVisible(false);
                }else{
                    editText.setCursorVisible(true);
                }
        }
    }

    private void hideKeyboard(final View view) {
        android.os.Handler handler = new android.os.Handler();
        // Hiding is posted 100 ms later through a Handler bound to the calling thread's looper.
        // This must therefore be called from a thread that has one, such as the UI thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),0);
            }
        }, 100);
    }
}
