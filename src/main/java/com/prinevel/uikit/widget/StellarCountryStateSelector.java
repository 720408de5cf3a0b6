/*
 * A FrameLayout that inflates a country field and a state field, either inside TextInputLayouts or
 * as plain label/value views, configured from XML attributes read in the constructor. Clicking the
 * country field opens a CountryPickerFragment, and the pick returns through onCountrySelected to a
 * listener that writes the name and code into the country view. Clicking the state field looks up
 * the country in a map keyed by lowercased name or code and shows a single-choice dialog. Each
 * code is kept in its value view's tag, beside the displayed text. A text watcher on the country
 * field switches the state field between free typing and dialog-only selection.
 */
package com.prinevel.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinevel.uikit.widget.google.ClearTouchListener;

import app.resource.ArrayRes;
import app.resource.DrawableRes;
import app.resource.LayoutRes;
import app.resource.StringValueRes;
import app.resource.StyleableRes;
import app.resource.ViewIds;
import app.media.CountryCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StellarCountryStateSelector extends FrameLayout
        implements CountryPickerFragment.OnCountrySelectedListener {
    /**
     * This is just a interface to enable click selection override to your own listener
     * before the {@link StellarCountryStateSelector} or class override {@link StellarCountryStateSelector}
     * is used.
     */
    public interface PickerListener {
        /**
         * Override to return whether a view should receive the click when clicked.
         * @param view clicked
         * @return false to halt the click event.
         */
        boolean allowViewClick(View view);

        /**
         * Override this method.
         * @param value of the selection
         * @param code of selection
         * @return true to continue processing the selection, false otherwise
         */
        boolean allowSelection(String value, String code);
    }

    /**
     * Holds the state names and state codes of one country, used by the state picker
     * of the {@link StellarCountryStateSelector}.
     */
    public static class CountryStateData {
        /**
         * Map key the entry is registered under; equals and hashCode read it, so it is expected to
         * be non-null.
         */
        private String name;
        /**
         * Parallel to stateCodes: the value at index i is the display name for the code at index
         * i.
         */
        private String[] stateValues;
        /**
         * Both arrays must be set before lookupStateValue is given a non-empty code, since it
         * reads both lengths.
         */
        private String[] stateCodes;

        public CountryStateData(String country) {
            this.name = country;
        }

        public String getName() {
            return this.name;
        }

        public void setStateValues(String[] items) {
            this.stateValues = items;
        }

        public String[] getStateValues() {
            return this.stateValues;
        }

        /**
         * Equality and hash use only the name, so two entries with the same name but different
         * arrays count as equal.
         */
        @Override
        public boolean equals(Object other) {
            if(other instanceof CountryStateData) {
                CountryStateData _cs = (CountryStateData)other;
                return this.name.equals(_cs.getName());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.name.hashCode();
        }

        public void setStateCodes(String[] items) {
            this.stateCodes = items;
        }

        public String[] getStateCodes() {
            return this.stateCodes;
        }

        /**
         * Compares codes case-insensitively and returns the value at the matching index. Example:
         * codes {"AA","BB"} and values {"Xa","Xb"} with code "bb" match at i=1 and return "Xb". An
         * empty code or no match gives "".
         */
        public String lookupStateValue(String code) {
            if (!TextUtils.isEmpty(code)) {
                String _code = code.toLowerCase();
                int valueCount = stateValues.length;
                int codeCount = stateCodes.length;
                for(int i = 0; i < codeCount; i++) {
                    String val = stateCodes[i].toLowerCase();
                    if(_code.equals(val)) {
                        // Guards against a values array shorter than the codes array: a match past
                        // its end yields "" rather than an index error.
                        return (i < valueCount) ? stateValues[i] : "";
                    }
                }
            }
            return "";
        }
    }

    /**
     * Receives the country picked in the country dialog.
     */
    public interface CountryPickListener {
        /**
         * Override this method.
         * @param country of the selection
         * @param code of selection
         */
        void onPick(String country, String code);
    }

    /**
     * Created once per inflation by initPickers; null before that, which getCountryList and the
     * click handler check for.
     */
    private CountryPickerFragment countryDialog;
    /**
     * initPickers installs a default that fills the country view and clears the state;
     * setCountryPickListener replaces it.
     */
    private CountryPickListener countryPickListener;
    /**
     * Consulted before opening the state dialog and before accepting a state; bindCountryStates
     * installs an accept-all default when none is set.
     */
    private PickerListener pickerListener;
    /**
     * Item pre-checked in the next state dialog; -1 means none. onCountrySelected resets it, and a
     * dialog pick updates it.
     */
    private int selectedStateIndex = -1;
    /**
     * Pushed into the dialog right before each show, but only when non-empty, so an empty list
     * leaves the dialog's own countries.
     */
    private List<CountryPickerFragment.Country> countryList;

    /**
     * Keys are lowercase full names and lowercase two-letter codes, so either form of a country
     * finds its states.
     */
    private HashMap<String, StellarCountryStateSelector.CountryStateData> countryStateMap = new HashMap<>();

    /**
     * Returns the live map rather than a copy, so entries a caller adds here are seen by hasStates
     * and by the state click lookup.
     */
    public HashMap<String, StellarCountryStateSelector.CountryStateData> getCountryStateList() {
        return countryStateMap;
    }

    /**
     * Does nothing when isEnabled is false, so the state views get no dialog click and stay plain
     * text inputs. Otherwise each country's state arrays are loaded once and registered twice,
     * under its name and under its code, and every given view opens the state dialog on click.
     */
    private void bindCountryStates(Context context, boolean isEnabled, View... views) {
        if (isEnabled) {
            String[] usStateValues = context.getResources().getStringArray(ArrayRes.usstate_value_array);
            String[] usStateCodes = context.getResources().getStringArray(ArrayRes.usstate_code_array);
            String[] canadaStateValues = context.getResources().getStringArray(ArrayRes.canadastate_value_array);
            String[] canadaStateCodes = context.getResources().getStringArray(ArrayRes.canadastate_code_array);
            CountryStateData us = new StellarCountryStateSelector.CountryStateData("united states");
            us.setStateCodes(usStateCodes);
            us.setStateValues(usStateValues);
            CountryStateData usByCode = new StellarCountryStateSelector.CountryStateData("us");
            usByCode.setStateCodes(usStateCodes);
            usByCode.setStateValues(usStateValues);
            CountryStateData canada = new StellarCountryStateSelector.CountryStateData("canada");
            canada.setStateCodes(canadaStateCodes);
            canada.setStateValues(canadaStateValues);
            CountryStateData canadaByCode = new StellarCountryStateSelector.CountryStateData("ca");
            canadaByCode.setStateCodes(canadaStateCodes);
            canadaByCode.setStateValues(canadaStateValues);
            this.countryStateMap.put("united states", us);
            this.countryStateMap.put("us", usByCode);
            this.countryStateMap.put("canada", canada);
            this.countryStateMap.put("ca", canadaByCode);
            for (View v : views) {
                v.setOnClickListener(view -> {
                    if (pickerListener != null && pickerListener.allowViewClick(view)) {
                        // Looks up by code first, then by lowercased name. The code comes from the
                        // tag or is derived from the name, so a code match can hold even when the
                        // typed name differs from the map keys.
                        String svalue = getSelectedCountry().toLowerCase();
                        String scode = getCountryCode();
                        CountryStateData cs = countryStateMap.get(scode.toLowerCase());
                        if (cs == null) {
                            cs = countryStateMap.get(svalue);
                        }
                        // When neither key matches, the click does nothing and no dialog appears.
                        if (cs != null) {
                            showStateDialog(cs.getStateValues(), cs.getStateCodes());
                        }
                    }
                });
            }
            // Installed after the click listeners, but they read the field at click time, so the
            // default still applies to them. A listener set earlier through setStatePickerListener
            // is kept.
            if (pickerListener == null) {
                pickerListener = new StellarCountryStateSelector.PickerListener() {
                    @Override
                    public boolean allowViewClick(View view) {
                        return true;
                    }

                    @Override
                    public boolean allowSelection(String value, String code) {
                        return true;
                    }
                };
            }
        }
    }

    /**
     * The code goes into the tag, where getStateCode reads it back. If the state value view is not
     * an EditText, nothing is written.
     */
    public void setStateSelection(String value, String code) {
        View vState = findViewById(ViewIds.state_selector_value);
        if (vState instanceof TextInputEditText) {
            TextInputEditText tiet = (TextInputEditText) vState;
            tiet.setTag(code);
            tiet.setText(value);
        } else if (vState instanceof EditText) {
            EditText et = (EditText) vState;
            et.setTag(code);
            et.setText(value);
        }
    }

    /**
     * A tag set by a picker pick or by setCountryCode wins. Without one, the code is derived from
     * the displayed name, and an empty name gives "".
     */
    public String getCountryCode() {
        View v = findViewById(ViewIds.country_selector_value);
        String code = "";
        if (v.getTag() != null) {
            code = (String) v.getTag();
        } else {
            String country = getSelectedCountry();
            if (!TextUtils.isEmpty(country)) {
                code = CountryCodes.getCountryCodeForName(country);
            }
        }
        return code;
    }

    /**
     * A TextInputLayout label gives its hint, and an EditText label gives its text. A plain
     * TextView label or a null hint gives null.
     */
    public String getCountryLabel() {
        View v = findViewById(ViewIds.country_selector_label);
        if (v instanceof TextInputLayout) {
            TextInputLayout til = (TextInputLayout) v;
            if(til.getHint() != null) {
                return til.getHint().toString();
            }
        } else if (v instanceof EditText) {
            return ((EditText)v).getText().toString();
        }
        return null;
    }

    /**
     * Before initPickers has run, this returns a new empty list; afterwards it returns whatever
     * the dialog reports.
     */
    public List<CountryPickerFragment.Country> getCountryList() {
        List<CountryPickerFragment.Country> list = new ArrayList<>();
        if (countryDialog != null) {
            list = countryDialog.getCountries();
        }
        return list;
    }

    /**
     * Null when the value view is not an EditText.
     */
    public String getSelectedCountry() {
        View v = findViewById(ViewIds.country_selector_value);
        if (v instanceof TextInputEditText) {
            return ((TextInputEditText) v).getText().toString();
        } else if (v instanceof EditText) {
            return ((EditText) v).getText().toString();
        }
        return null;
    }

    /**
     * Null when the state value view is not an EditText.
     */
    public String getSelectedState() {
        View v = findViewById(ViewIds.state_selector_value);
        if (v instanceof TextInputEditText) {
            return ((TextInputEditText) v).getText().toString();
        } else if (v instanceof EditText) {
            return ((EditText) v).getText().toString();
        }
        return null;
    }

    /**
     * Empty when no state has been chosen or the tag was cleared by a country pick or
     * setStateModalStatus.
     */
    public String getStateCode() {
        View v = findViewById(ViewIds.state_selector_value);
        if (v != null) {
            if (v.getTag() != null) {
                return v.getTag().toString();
            }
        }
        return "";
    }

    public String getStateLabel() {
        View v = findViewById(ViewIds.state_selector_label);
        if (v instanceof TextInputLayout) {
            TextInputLayout til = (TextInputLayout) v;
            if(til.getHint() != null) {
                return til.getHint().toString();
            }
        } else if (v instanceof TextView) {
            return ((TextView)v).getText().toString();
        }
        return null;
    }

    /**
     * Only a two-character value is stored: "US" is kept, while "USA" or null is ignored and the
     * previous tag stays. setCountryValue clears the tag, so call this after it.
     */
    public void setCountryCode(String value) {
        View v = findViewById(ViewIds.country_selector_value);
        if (value != null) {
            if (value.length() == 2) {
                v.setTag(value);
            }
        }
    }

    /**
     * The value is parsed as HTML, so markup such as bold renders in the label. API 24+ uses
     * FROM_HTML_MODE_LEGACY, and older versions use the one-argument form.
     */
    public void setCountryLabel(String value) {
        View vLabel = findViewById(ViewIds.country_selector_label);
        if (vLabel instanceof TextInputLayout) {
            TextInputLayout til = (TextInputLayout) vLabel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                til.setHint(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                til.setHint(Html.fromHtml(value));
            }
        } else if (vLabel instanceof TextView) {
            final TextView tv = (TextView) vLabel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv.setText(Html.fromHtml(value));
            }
        }
    }

    /**
     * Set a list to override the backing country list
     * @param list the countries to offer in the country dialog
     */
    public void setCountryList(List<CountryPickerFragment.Country> list) {
        // Stored for later shows and also applied at once to an already created dialog.
        this.countryList = list;
        if (countryDialog != null) {
            countryDialog.setCountries(list);
        }
    }

    /**
     * Replaces the default from initPickers, so after this call a pick no longer fills the country
     * view or clears the state unless the new listener does so.
     */
    public void setCountryPickListener(CountryPickListener listener) {
        this.countryPickListener = listener;
    }

    /**
     * The tag is cleared so getCountryCode re-derives the code from the new name. An empty value
     * makes the state field focusable for typing. A country with states makes it non-focusable, so
     * states come from the dialog. A country without states leaves focusability as it was.
     */
    public void setCountryValue(String value) {
        View v = findViewById(ViewIds.country_selector_value);
        if (v instanceof TextInputEditText) {
            v.setTag(null);
            ((TextInputEditText) v).setText(value);
        } else if (v instanceof EditText) {
            v.setTag(null);
            ((EditText) v).setText(value);
        }
        View stateView = findViewById(ViewIds.state_selector_value);
        if(TextUtils.isEmpty(value)) {
            stateView.setFocusable(true);
            stateView.setFocusableInTouchMode(true);
        } else {
            boolean hasState = hasStates(value);
            if(hasState) {
                stateView.setFocusable(false);
                stateView.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Sets which item the next state dialog pre-checks; -1 pre-checks none. Pairs with
     * findStateIndex.
     */
    public void setCurrentStateSelected(int index) {
        this.selectedStateIndex = index;
    }

    /**
     * Same HTML handling as setCountryLabel, applied to the state label.
     */
    public void setStateLabel(String value) {
        View vLabel = findViewById(ViewIds.state_selector_label);
        if (vLabel instanceof TextInputLayout) {
            TextInputLayout til = (TextInputLayout) vLabel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                til.setHint(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                til.setHint(Html.fromHtml(value));
            }
        } else if (vLabel instanceof TextView) {
            final TextView tv = (TextView) vLabel;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv.setText(Html.fromHtml(value));
            }
        }
    }

    /**
     * True means states come from the dialog: the field loses focus and keyboard input, and long
     * presses are consumed, which blocks text selection. Either way, the current state text and
     * code are cleared.
     */
    public void setStateModalStatus(boolean isEnabled) {
        View v = findViewById(ViewIds.state_selector_label);
        View vState = findViewById(ViewIds.state_selector_value);
        if(vState != null) {
            vState.setFocusable(!isEnabled);
            vState.setFocusableInTouchMode(!isEnabled);
            if(isEnabled) {
                vState.setOnLongClickListener(view -> true);
            } else {
                vState.setOnLongClickListener(view -> false);
            }
            if(vState instanceof TextView) {
                TextView tvState = (TextView) vState;
                tvState.setTag(null);
                tvState.setText(null);
            }
        }
    }

    /**
     * Use this interface to override or customize which state clicks and state selections
     * are accepted; a default listener accepting all of them is set when none is given.
     * @param listener the listener to consult
     */
    public void setStatePickerListener(PickerListener listener) {
        this.pickerListener = listener;
    }

    /**
     * The country is lowercased for the map lookup, but the code match is exact and
     * case-sensitive. Example: ("US", "AA") searches the "us" entry's codes. The result is -1 when
     * the country is not in the map or the code is absent. The country must be non-null.
     */
    public int findStateIndex(String country, String code) {
        HashMap<String, CountryStateData> data = getCountryStateList();
        CountryStateData cs = data.get(country.toLowerCase());
        int index = -1;
        if(cs != null) {
            CountryStateData dcs = data.get(country.toLowerCase());
            int max = dcs.getStateCodes().length;
            for(int i = 0; i < max; i++) {
                String scode = dcs.getStateCodes()[i];
                if(scode.equals(code)) {
                    return i;
                }
            }
        }
        return index;
    }

    /**
     * Whatever the prior state, the country field ends up non-focusable, so it works only as a
     * click target for the picker.
     */
    private void refreshCountryFocus() {
        View v = findViewById(ViewIds.country_selector_value);
        if(v != null) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            //reset it to false
            v.setFocusable(false);
            v.setFocusableInTouchMode(false);
        }
    }

    /**
     * All inflation happens in readAttributes, and only when attrs is non-null. A selector created
     * with null attrs therefore has no child views.
     */
    public StellarCountryStateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * The TypedArray is recycled in finally even if a read throws. Unset layout ids read as -1, so
     * the inflate methods fall back to the built-in layouts. Floating hints default to true here,
     * overriding the local initial values.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            String countryLabel = null;
            String stateLabel = null;
            String countryValue = null;
            String stateValue = null;
            String stateCode = null;
            boolean bindCountrySpecifics = true;
            boolean useInputLayout = false;
            boolean showCountry = true;
            boolean showState = true;
            boolean enableCountryFloatingHint = false;
            boolean enableStateFloatingHint = false;
            boolean enableCountryClearButton = false;
            boolean enableStateClearButton = false;
            TypedArray ta = context.getTheme()
                    .obtainStyledAttributes(attrs, StyleableRes.CountryStateConfig, 0, 0);
            int layout = 0;
            int inputLayout = 0;
            try {
                layout = ta.getResourceId(StyleableRes.CountryStateConfig_country_layout, -1);
                inputLayout = ta.getResourceId(StyleableRes.CountryStateConfig_country_input_layout, -1);
                countryLabel = ta.getString(StyleableRes.CountryStateConfig_country_label);
                stateLabel = ta.getString(StyleableRes.CountryStateConfig_state_label);
                countryValue = ta.getString(StyleableRes.CountryStateConfig_country_value);
                stateValue = ta.getString(StyleableRes.CountryStateConfig_state_value);
                stateCode = ta.getString(StyleableRes.CountryStateConfig_state_code);
                bindCountrySpecifics = ta.getBoolean(StyleableRes.CountryStateConfig_use_state_modal, true);
                useInputLayout = ta.getBoolean(StyleableRes.CountryStateConfig_country_state_use_input_layout, false);
                showCountry = ta.getBoolean(StyleableRes.CountryStateConfig_show_country, true);
                showState = ta.getBoolean(StyleableRes.CountryStateConfig_show_state, true);
                enableCountryFloatingHint = ta.getBoolean(StyleableRes.CountryStateConfig_enable_country_floating_hint, true);
                enableStateFloatingHint = ta.getBoolean(StyleableRes.CountryStateConfig_enable_state_floating_hint, true);
                enableCountryClearButton = ta.getBoolean(StyleableRes.CountryStateConfig_enable_country_clear, false);
                enableStateClearButton = ta.getBoolean(StyleableRes.CountryStateConfig_enable_state_clear, false);
            } finally {
                ta.recycle();
            }
            inflateCountryStateViews(context, countryLabel,
                    stateLabel, countryValue, stateValue, stateCode, layout, inputLayout,
                    bindCountrySpecifics, useInputLayout,
                    showCountry, showState,
                    enableCountryFloatingHint, enableStateFloatingHint,
                    enableCountryClearButton, enableStateClearButton
            );
        }
    }

    /**
     * useInputLayout chooses between the TextInputLayout variant, which supports floating hints,
     * and the plain label/value variant.
     */
    private void inflateCountryStateViews(Context context,
                                          String countryLabel, String stateLabel, String countryValue, String stateValue, String stateCode,
                                          int layout, int inputLayout,
                                          boolean bindSpecifics, boolean useInputLayout,
                                          boolean showCountry, boolean showState,
                                          boolean useFloatingHintCountry, boolean useFloatingHintState,
                                          boolean enableCountryClearButton, boolean enableStateClearButton) {
        if (useInputLayout) {
            inflateInputLayout(context, countryLabel, stateLabel,
                    countryValue, stateValue, stateCode, inputLayout, bindSpecifics,
                    showCountry, showState, useFloatingHintCountry, useFloatingHintState,
                    enableCountryClearButton, enableStateClearButton);
        } else {
            inflatePlainLayout(context, countryLabel, stateLabel,
                    countryValue, stateValue, stateCode, layout, bindSpecifics,
                    showCountry, showState, enableCountryClearButton, enableStateClearButton);
        }
    }

    /**
     * The pickers and the state map are set up before setCountryValue runs, because
     * setCountryValue calls hasStates, which needs the map filled. A layoutId of zero or below
     * selects the built-in input layout.
     */
    private void inflateInputLayout(Context context,
                                           String countryLabel, String stateLabel, String countryValue, String stateValue, String stateCode,
                                           int layoutId, boolean bindSpecifics,
                                           boolean showCountry, boolean showState,
                                           boolean useFloatingHintCountry, boolean useFloatingHintState,
                                           boolean enableCountryClearButton, boolean enableStateClearButton) {
        View v = null;
        if (layoutId > 0) {
            v = FrameLayout.inflate(context, layoutId, this);
        } else {
            v = FrameLayout.inflate(context, LayoutRes.stellar_widget_country_state_input_layout, this);
        }
        initPickers(context, bindSpecifics, v.findViewById(ViewIds.country_selector_value));
        bindCountryStates(context, bindSpecifics, v.findViewById(ViewIds.state_selector_value));
        View vCountryLabel = v.findViewById(ViewIds.country_selector_label);
        View vCountry = v.findViewById(ViewIds.country_selector_value);
        // If showCountry is true but the label is not a TextInputLayout, neither branch runs and
        // the country views are left as inflated. The cast below requires the value view to be an
        // EditText.
        if (showCountry && vCountryLabel instanceof TextInputLayout) {
            TextInputLayout tilCountry = (TextInputLayout) vCountryLabel;
            EditText etCountryValue = (EditText) vCountry;
            tilCountry.setHintEnabled(useFloatingHintCountry);
            // With the floating hint off, the label is put on the edit text itself, but only when
            // it is a TextInputEditText.
            if(useFloatingHintCountry) {
                tilCountry.setHint(countryLabel);
            } else {
                if(vCountry instanceof TextInputEditText) {
                    etCountryValue.setHint(countryLabel);
                }
            }
            if(enableCountryClearButton) {
                etCountryValue.setOnTouchListener(new ClearTouchListener(
                        ContextCompat.getDrawable(context, DrawableRes.ic_clear),
                        etCountryValue
                ));
            }
            // Long-click is off so the country is chosen through the picker rather than by
            // pasting.
            vCountry.setLongClickable(false);
            setCountryValue(countryValue);
        } else if (!showCountry) {
            vCountryLabel.setVisibility(View.GONE);
            vCountry.setVisibility(View.GONE);
        }
        View vStateLabel = v.findViewById(ViewIds.state_selector_label);
        View vState = v.findViewById(ViewIds.state_selector_value);
        // Unlike the country block, this else also runs when showState is true but the label is
        // not a TextInputLayout, which hides the state views.
        if (showState && vStateLabel instanceof TextInputLayout) {
            TextInputLayout tilState = (TextInputLayout) vStateLabel;
            EditText etState = (EditText) vState;
            tilState.setHintEnabled(useFloatingHintState);
            if(useFloatingHintState) {
                tilState.setHint(stateLabel);
            } else {
                if(vState instanceof TextInputEditText) {
                    etState.setHint(stateLabel);
                }
            }
            if(enableStateClearButton) {
                etState.setOnTouchListener(new ClearTouchListener(
                        ContextCompat.getDrawable(context, DrawableRes.ic_clear),
                        etState
                ));
            }
            setStateSelection(stateValue, stateCode);
        } else {
            vStateLabel.setVisibility(View.GONE);
            vState.setVisibility(View.GONE);
        }
        // The check and the cast are both for EditText, so a plain EditText in a custom input
        // layout is accepted here.
        if (vCountry instanceof EditText) {
            EditText et = (EditText) vCountry;
            // Added after the initial values are written, so those values do not pass through
            // setStateModalStatus.
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit re-evaluates the country and clears the state. Example: typing
                    // "Canada" matches the "canada" key, so the state field becomes dialog-only. A
                    // name with no entry makes it typeable.
                    if (bindSpecifics) {
                        String val = s.toString();
                        boolean hasState = hasStates(val);
                        setStateModalStatus(hasState);
                    }
                }
            });
        }
    }

    /**
     * Both state views must exist; this toggles the label and the value together.
     */
    public void setStateEnabled(boolean isEnabled) {
        View vState = findViewById(ViewIds.state_selector_value);
        View vLabel = findViewById(ViewIds.state_selector_label);
        vState.setEnabled(isEnabled);
        vLabel.setEnabled(isEnabled);
    }

    /**
     * Unlike the input variant, the label views also get click listeners here, so tapping a label
     * or its value opens the same picker. A layoutId of zero or below selects the built-in plain
     * layout.
     */
    private void inflatePlainLayout(Context context, String countryLabel, String stateLabel,
                                    String countryValue, String stateValue, String stateCode, int layoutId,
                                    boolean bindSpecifics, boolean showCountry, boolean showState,
                                    boolean enableCountryClearButton, boolean enableStateClearButton) {
        View v;
        if (layoutId > 0) {
            v = FrameLayout.inflate(context, layoutId, this);
        } else {
            v = FrameLayout.inflate(context, LayoutRes.stellar_widget_country_state_layout, this);
        }
        View vCountryLabel = v.findViewById(ViewIds.country_selector_label);
        View vCountry = v.findViewById(ViewIds.country_selector_value);
        View vStateLabel = v.findViewById(ViewIds.state_selector_label);
        View vState = v.findViewById(ViewIds.state_selector_value);
        initPickers(context, bindSpecifics, vCountryLabel, v.findViewById(ViewIds.country_selector_value));
        bindCountryStates(context, bindSpecifics, vStateLabel, v.findViewById(ViewIds.state_selector_value));
        // The country views are configured only when the label is a TextView; otherwise they are
        // left as inflated.
        if (showCountry) {
            if (vCountryLabel instanceof TextView) {
                TextView tv = (TextView) vCountryLabel;
                tv.setText(countryLabel);
                if(enableCountryClearButton) {
                    vCountry.setOnTouchListener(new ClearTouchListener(
                            ContextCompat.getDrawable(context, DrawableRes.ic_clear),
                            vCountry
                    ));
                }
                vCountry.setLongClickable(false);
                setCountryValue(countryValue);
            }
        } else {
            vCountryLabel.setVisibility(View.GONE);
            vCountry.setVisibility(View.GONE);
        }
        if (showState) {
            if (vStateLabel instanceof TextView) {
                TextView tv = (TextView) vStateLabel;
                tv.setText(stateLabel);
                if(enableStateClearButton) {
                    vState.setOnTouchListener(new ClearTouchListener(
                            ContextCompat.getDrawable(context, DrawableRes.ic_clear),
                            vState
                    ));
                }
                setStateSelection(stateValue, stateCode);
            }
        } else {
            vStateLabel.setVisibility(View.GONE);
            vState.setVisibility(View.GONE);
        }
        // Lowercases the new text through hasStates, clears the state via setStateModalStatus,
        // then leaves the country field non-focusable.
        if (vCountry instanceof EditText) {
            EditText et = (EditText) vCountry;
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The watcher acts only when the state value view is a TextView; bindSpecifics
                    // controls only the state re-evaluation, while the focus reset always runs.
                    if (vState instanceof TextView) {
                        if (bindSpecifics) {
                            String val = s.toString();
                            boolean hasState = hasStates(val);
                            setStateModalStatus(hasState);
                        }
                        refreshCountryFocus();
                    }
                }
            });
        }
    }

    /**
     * Creates the country dialog and opens it when one of the given views is clicked.
     */
    private void initPickers(Context context, boolean bindSpecifics, View... views) {
        // The fragment reports picks to onCountrySelected on this view, which forwards them to
        // countryPickListener.
        countryDialog = new CountryPickerFragment();
        countryDialog.setOnCountrySelectedListener(this);
        // The tag is set before the text because setText fires the country watcher, whose
        // hasStates reads the code from the tag. The state is then cleared, since a state from the
        // previous country no longer applies.
        countryPickListener = (country, code) -> {
            View vCountry = findViewById(ViewIds.country_selector_value);
            View vState = findViewById(ViewIds.state_selector_value);
            if (vCountry instanceof TextInputEditText) {
                TextInputEditText tiet = (TextInputEditText) vCountry;
                tiet.setTag(code);
                tiet.setText(country);
            } else if (vCountry instanceof EditText) {
                EditText et = (EditText) vCountry;
                et.setTag(code);
                et.setText(country);
            }
            if(vState instanceof TextInputEditText) {
                TextInputEditText tiet = (TextInputEditText) vState;
                tiet.setTag(null);
                tiet.setText(null);
                vState.clearFocus();
            } else if(vState instanceof EditText) {
                EditText et = (EditText) vState;
                et.setTag(null);
                et.setText(null);
                vState.clearFocus();
            }
        };
        if (views != null) {
            for (final View v : views) {
                if (v != null) {
                    v.setOnClickListener(view -> {
                        // Skips the click when the dialog is already showing or missing, which
                        // prevents a second show.
                        if (countryDialog == null || countryDialog.isAdded()) {
                            return;
                        }
                        // The dialog opens only when the context is a fragment activity; any other
                        // context makes the click do nothing.
                        if (context instanceof AppCompatActivity) {
                            FragmentTransaction ftc = ((AppCompatActivity) context)
                                    .getSupportFragmentManager().beginTransaction();
                            if(countryList != null && countryList.size() > 0) {
                                countryDialog.setCountries(countryList);
                            }
                            countryDialog.show(ftc, countryDialog.TAG);
                        } else if (context instanceof FragmentActivity) {
                            FragmentTransaction ftc = ((FragmentActivity) context)
                                    .getSupportFragmentManager().beginTransaction();
                            if(countryList != null && countryList.size() > 0) {
                                countryDialog.setCountries(countryList);
                            }
                            countryDialog.show(ftc, countryDialog.TAG);
                        }
                    });
                }
            }
        }
    }

    /**
     * A null or empty array in either argument gives a message dialog with only an OK button.
     */
    private void showStateDialog(final String[] values, final String[] codes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (values == null || values.length <= 0
                || codes == null || codes.length <= 0) {
            builder.setTitle(StringValueRes.state_dialog_title);
            builder.setMessage(StringValueRes.no_state_available);
            builder.setPositiveButton(StringValueRes.ok, null);
        } else {
            builder.setTitle(StringValueRes.state_dialog_title);
            // On a pick, the index is remembered even if the listener then rejects the selection.
            // When codes is shorter than values, the code falls back to the value. Example: with
            // three values and two codes, which=2 uses values[2] as both value and code.
            builder.setSingleChoiceItems(values, selectedStateIndex, (dialog, which) -> {
                dialog.dismiss();
                selectedStateIndex = which;
                String value = "";
                if (values.length > which) {
                    value = values[which];
                }
                String code = value;
                if (codes.length > which) {
                    code = codes[which];
                }
                if(pickerListener != null && pickerListener.allowSelection(value, code)) {
                    setStateSelection(value, code);
                }
            });
        }
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * First tries the given name as a key, then the current country code, which is taken from the
     * tag or derived from the name. Example: "Kanada" with tag "CA" is true through "ca". The
     * value must be non-null.
     */
    public boolean hasStates(String value) {
        CountryStateData csdata = countryStateMap.get(value.toLowerCase());
        if (csdata != null) {
            return true;
        } else {
            String ccode = getCountryCode();
            CountryStateData csdataByCode = countryStateMap.get(ccode.toLowerCase());
            if (csdataByCode != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both country views must exist; this toggles the label and the value together.
     */
    public void setCountryEnabled(boolean isEnabled) {
        View vCountry = findViewById(ViewIds.country_selector_value);
        View vLabel = findViewById(ViewIds.country_selector_label);
        vCountry.setEnabled(isEnabled);
        vLabel.setEnabled(isEnabled);
    }

    /**
     * The index is reset because the old index points into the previous country's state list. The
     * dialog is dismissed after the listener has written the pick.
     */
    @Override
    public void onCountrySelected(String itemText, String itemCode) {
        selectedStateIndex = -1;
        if (countryPickListener != null) {
            countryPickListener.onPick(itemText, itemCode);
        }
        if(countryDialog != null) {
            countryDialog.dismiss();
        }
    }
}
