/*
 * Wraps the shared country/state selector for the mailing address and remembers the country code
 * and state code it was bound with. Later calls use these to report only what the user changed.
 * setCountry and setState may arrive in either order: each stores its value and, once the other is
 * known, applies the state selection. getCountryDataChanges and getStateDataChanges compare the
 * current selection against those stored codes and return null when nothing differs.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prinevel.profile.core.StellarNewProfile;
import com.prinevel.uikit.widget.StellarCountryStateSelector;
import com.prinevel.uikit.widget.CountryPickerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MailingCountryStateSelector extends StellarCountryStateSelector {
    protected String initialState;
    protected String initialCountry;


    public MailingCountryStateSelector(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private void setMailingState(String country) {
        // Selects the state by its display value and code. An index of -1 from findStateIndex
        // skips setCurrentStateSelected.
        setStateSelection(getStateValueForCode(country, initialState), initialState);
        int index = findStateIndex(country, initialState);
        if (index != -1) {
            setCurrentStateSelected(index);
        }
    }

    public void setCountry(String country, StellarNewProfile.Model.Datum schemaResponse) {
        String countryDisplayName = getCountryDisplayName(country);
        setCountryValue(countryDisplayName);
        setCountryCode(country);
        initialCountry = country;
        if(initialState != null) {
            setMailingState(countryDisplayName);
        }
    }

    public void setState(String state, StellarNewProfile.Model.Datum schemaResponse) {
        initialState = state;
        // The stored country is a code here, while setCountry passes a display name; the state
        // data is keyed by both.
        String countryDisplayName = initialCountry;
        if(countryDisplayName != null){
            setMailingState(countryDisplayName);
        }
    }

    public String getStateValueForCode(String country, String stateCode) {
        HashMap<String, CountryStateData> stateCountryList = getCountryStateList();
        // Countries are looked up by lower-cased key. If the country is unknown or the code is not
        // among its state codes, the code itself is returned, so a free-text state passes through
        // unchanged.
        if (stateCountryList.get(country.toLowerCase()) != null) {
            StellarCountryStateSelector.CountryStateData countryStateData = stateCountryList.get(country.toLowerCase());
            String[] stateCodes = countryStateData.getStateCodes();
            for (String code : stateCodes) {
                if (code.equals(stateCode)) {
                    return countryStateData.lookupStateValue(stateCode);
                }
            }
        }
        return stateCode;
    }

    public String getCountryDataChanges() {
        String currentCountryCode = getCountryCode();
        if (currentCountryCode.equals(initialCountry)) {

            return null;
        }
        return currentCountryCode;
    }

    public String getStateDataChanges() {
        String currentStateCode = getStateCodeForValue(getSelectedCountry(), getSelectedState());
        // The selected display value is turned back into a code before comparing, so it is checked
        // against the code that was bound.
        if(currentStateCode.equals(initialState)){
            return null;
        }
        return currentStateCode;
    }

    public void setIsInEditMode(boolean isInEditMode) {
        setCountryEnabled(isInEditMode);
        setStateEnabled(isInEditMode);
    }

    private String getCountryDisplayName(String countryCode){
        List<String> displayNames = new ArrayList<>();
        List<CountryPickerFragment.Country> countries = getCountryList();
        for(int i = 0; i< countries.size(); i++){
            if (countries.get(i).getCode().equals(countryCode)){
                return countries.get(i).getName();
            }
        }
        // A code missing from the picker list falls back to the platform's localized region name
        // for that code.
        return new Locale("", countryCode).getDisplayCountry();
    }

    private String getStateCodeForValue(String country, String state) {
        HashMap<String, CountryStateData> stateCountryList = getCountryStateList();
        if (stateCountryList.get(country.toLowerCase()) != null) {
            StellarCountryStateSelector.CountryStateData countryStateData = stateCountryList.get(country.toLowerCase());

            // State values and codes are parallel arrays: the value at index i maps to the code at
            // i. A value whose index is past the end of the codes array falls through and is
            // returned as is. Example: values ["Ontario"] and codes ["ON"] turn "Ontario" into
            // "ON".
            for(int i = 0; i< countryStateData.getStateValues().length; i++){
                if(countryStateData.getStateValues()[i].equals(state)){
                    if(i < countryStateData.getStateCodes().length) {
                        return countryStateData.getStateCodes()[i];
                    }
                }
            }
        }
        return state;
    }

}
