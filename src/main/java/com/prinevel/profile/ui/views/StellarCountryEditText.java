package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.uikit.widget.CountryPickerFragment;

import app.media.CountryCodes;
import app.media.ViewUtils;
import app.shared.resources.StringIds;
import app.shared.resources.StyleableIds;
import app.resources5.ViewIds;

import java.util.Locale;

/**
 * Profile field that picks a country from a dialog instead of typed text, keeping the shown name
 * and the chosen code separate.
 */
public class StellarCountryEditText extends ClearableProfileEditText {

    /**
     * Code of the current selection; it can stay set after the text is cleared, which is how a
     * removed country is detected.
     */
    protected String countryCode;

    // UI elements
    protected FragmentManager fragmentManager;
    /**
     * Created once per view in the constructor and reused for every openEditor call.
     */
    protected CountryPickerFragment countryDialog;
    /**
     * Display name shown at bind time; getDataChanges compares the current text against it to
     * decide whether anything changed.
     */
    protected String originalDisplayName;

    protected CountryFieldAttribute attributes;

    public StellarCountryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Verify the fragment context and get a manager from it.
        fragmentManager = findFragmentManager(context);

        // The listener is attached right after creation, so every pick goes through
        // countryPickListener.
        countryDialog = new CountryPickerFragment();
        countryDialog.setOnCountrySelectedListener(countryPickListener);

        // Obtain attributes for this view.
        attributes = new CountryFieldAttribute(context, attrs);
    }

    // Listener for the country picker: shows the selected country name and stores its code.
    private CountryPickerFragment.OnCountrySelectedListener countryPickListener = new CountryPickerFragment.OnCountrySelectedListener() {

        @Override
        public void onCountrySelected(String name, String code) {
            // Text and code are set together so the shown name and the stored code stay in step.
            editText.setText(name);
            countryCode = code;

            // Since the state field (for the user's country) may have changed, refresh it
            refreshStateField(true);

            // Dismiss the country selection
            countryDialog.dismiss();
        }
    };

    // Shows the country selection dialog.
    @Override public void openEditor() {
        // If the context was not an AppCompatActivity, fragmentManager is null when this call is
        // made. A dialog already shown is not added again.
        if (countryDialog.isAdded()) {
            return;
        }
        countryDialog.show(fragmentManager, "CountryEditText");
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns null for no change, "" for a cleared country, or a code looked up from the shown
     * name.
     */
    @Override public String getDataChanges() {
        if (getVisibility() == View.GONE) {
            return null;
        }
        // Get the country name that is currently displayed:
        String country = editText.getText().toString();

        // If the country is now blank, but originally was set,
        // then return an empty string.
        if (country.isEmpty() && countryCode != null && !countryCode.equals("")) {
            // An empty string marks a removal, as opposed to null, which means nothing changed.
            return "";
        }
        // If the country is set, but has changed from the original value,
        // then lookup its code and return it.
        else if (country != null && !country.equals(originalDisplayName)) {
            // The code is looked up from the shown name, not taken from countryCode, so a name set
            // by setCountry or by the default attribute is also reported.
            return CountryCodes.getCountryCodeForName(country);
        }
        else {
            return null;
        }
    }

    public void setCountry(String country) {
      this.editText.setText(country);
      // The code comes from the name, so a name that does not match any entry can leave the code
      // unusable.
      this.countryCode = CountryCodes.getCountryCodeForName(country);
    }

    // Searches the context we are given, and finds the containing FragmentManager.
    // Returns the manager if found, or null if not.
    private FragmentManager findFragmentManager(Context context) {
        // Cast the context, IF POSSIBLE, to the proper type.
        try {
            // Throws ClassCastException for any other kind of context; that case is caught below.
            return ((AppCompatActivity) context).getSupportFragmentManager();
        }
        catch (ClassCastException error) {
            Log.e("CountryEditText", "ERROR: Unable to cast Context to FragmentActivity!");
            return null;
        }
    }

    @Override public void bindValue(String threeDigitCountryCode, StellarNewProfile.Model.Datum datum) {
        super.bindValue(threeDigitCountryCode, datum);

        // Get the two digit country code for the three digit one given to us.
        this.countryCode = threeDigitCountryCode;

        // Codes longer than two characters go through the name lookup; codes of two characters or
        // fewer are used as they are.
        if (this.countryCode != null && this.countryCode.length() > 2) {
            this.countryCode = CountryCodes.getCountryCodeForName(threeDigitCountryCode);
        }

        // An empty country code gives a Locale whose display country is empty, so a missing value
        // shows as blank text.
        Locale locale = new Locale("", this.countryCode != null ? this.countryCode : "");

        // Get the display name for the country code
        String displayCountry = locale.getDisplayCountry();

        // Set the original country.
        originalDisplayName = displayCountry;

        // Set the text in the edit view to be the original field,
        // ensuring that the field looks the same when returned
        // to edit mode from view mode.
        editText.setText(originalDisplayName);

        // Check for a forced default country setting.
        // If it is set for this view, then we use that instead.
        if (!TextUtils.isEmpty(attributes.getDefaultCountry())) {
            // The default replaces only the shown text; originalDisplayName keeps the bound name,
            // so a default that differs from it is reported as a change.
            editText.setText(attributes.getDefaultCountry());
        }
    }

    /**
     * The state field depends on the country, so its value is cleared whenever the country changes
     * or is cleared.
     */
    private void refreshStateField(boolean shouldOpenEditor) {
        // Clears the mailing state field if present and, when asked, refreshes it and opens its editor
        View stateField = ViewUtils.findViewOrRoot(getRootView(), ViewIds.mailing_state_edit_text);
        if (stateField instanceof StellarStateEditText) {
            StellarStateEditText state = (StellarStateEditText) stateField;
            state.clearState();

            if (shouldOpenEditor) {
                state.refreshCountryView();
                state.performClickIfEdit();
            }
        }
    }

    @Override
    public void clearText() {
        // The text is cleared only in edit mode; in view mode the call does nothing.
        if (getStringProfileFieldViewAttribute().isInEditMode()) {
            this.editText.setText(null);
            refreshStateField(false);
        }
    }

    /**
     * Adds the optional defaultCountry attribute on top of the string field attributes.
     */
    public class CountryFieldAttribute extends StellarProfileEditText.StringProfileFieldAttribute {
        protected String defaultCountry;

        public CountryFieldAttribute(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Get the TypedArray for this view that will hold the custom attributes we are interested in.
            // Attempt to read the _defaultCountry attribute.
            TypedArray typedArray = StellarCountryEditText.this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.CountryProfileFieldView, 0, 0);
            // The finally block recycles the TypedArray even when reading it throws.
            try {
                if (typedArray.hasValue(StyleableIds.CountryProfileFieldView_defaultCountry)) {
                    defaultCountry = typedArray.getString(StyleableIds.CountryProfileFieldView_defaultCountry);
                }
            }
            finally {
                typedArray.recycle();
            }
        }

        public String getDefaultCountry() {
            return defaultCountry;
        }
    }
}
