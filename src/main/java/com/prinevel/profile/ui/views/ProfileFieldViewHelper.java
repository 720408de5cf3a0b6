/*
 * Static glue between a profile model, its schema descriptors and the field views on screen.
 * findFieldViews gathers views by id. bindProfileFields walks the profile's @SerializedName fields
 * by reflection, pairs each with a descriptor and a view of the same name, and binds the value.
 * collectDataChanges and collectMailingChanges then read back only changed values into a
 * name-to-value map. The mailing country and state go through a MailingCountryStateSelector, keyed
 * by the field_mailing_state and field_mailing_country string resources.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;

import com.google.gson.annotations.SerializedName;
import com.prinevel.profile.core.StellarNewProfile;

import app.resources5.StringIds;

import org.apache.commons.lang3.reflect.FieldUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProfileFieldViewHelper {

    /**
     * Finds and returns list of field views.
     * @param parentView containing parent view
     * @param fieldViewIdRes ids of field view to seek for
     * @return list of field views
     */
    public static List<ProfileFieldView> findFieldViews(View parentView, @IdRes int... fieldViewIdRes) {
        List<ProfileFieldView> fieldViewList = new ArrayList<>(fieldViewIdRes.length);
        for (int i = 0; i < fieldViewIdRes.length; i++) {
            ProfileFieldView fieldView = null;
            try {
                // A view that does not implement ProfileFieldView is skipped because the failed
                // cast is caught and printed, and a null result is also skipped. The list
                // therefore keeps id order but may be shorter than the id list.
                fieldView = (ProfileFieldView) parentView.findViewById(fieldViewIdRes[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fieldView != null) {
                fieldViewList.add(fieldView);

            }
        }
        return fieldViewList;
    }

    /**
     * Binds profile fields with field views
     *
     * @param profile           profile to bind values from
     * @param schemaResponse      fields descriptors
     * @param allFieldViewList list of all available field views
     */
    public static void bindProfileFields(
            StellarNewProfile.Model.Profile profile,
            List<StellarNewProfile.Model.Datum> schemaResponse,
            List<ProfileFieldView> allFieldViewList
    ) {
        // copy list to avoid concurrent modification
        List<ProfileFieldView> availableFieldViewsList = new ArrayList<>(allFieldViewList);
        List<StellarNewProfile.Model.Datum> availableFieldDescriptorsList = new ArrayList<>(schemaResponse);
        // iterate over available fields
        Field[] profileFields = FieldUtils.getAllFields(profile.getClass());
        for (int i = 0; i < profileFields.length; i++) {
            Field profileField = profileFields[i];
            SerializedName payloadField = profileField.getAnnotation(SerializedName.class);

            if (payloadField == null) {
                continue;
            }
            String fieldName = payloadField.value();

            for (StellarNewProfile.Model.Datum fieldDescriptor : availableFieldDescriptorsList) {
                if (!fieldDescriptor.getName().equals(fieldName)) {
                    continue;
                }

                for (ProfileFieldView fieldView : availableFieldViewsList) {
                    if (!fieldView.getFieldName().equals(fieldName)) {
                        continue;
                    }
                    Object value;
                    try {
                        // forceAccess true lets private fields be read.
                        value = FieldUtils.readField(profile, profileField.getName(), true);

                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        Log.e("ProfileFieldViewHelper", "Unable to read the value of field '" + fieldName + "'!");
                        // An unreadable field or a null field value binds as an empty string.
                        value = "";
                    }
                    // Example: a field serialized as "first_name" holding null binds "" to the
                    // view named "first_name", given a descriptor of that name. Non-string values
                    // bind as their String.valueOf text.
                    fieldView.bindValue(value == null ? "" : String.valueOf(value), fieldDescriptor);
                    fieldView.setMaxLength(fieldDescriptor);
                    // Removing the matched view here, and the descriptor below, pairs each at most
                    // once. The break right after each removal keeps the for-each loops from
                    // touching the changed lists. A descriptor is removed even when no view
                    // matched it.
                    availableFieldViewsList.remove(fieldView);
                    break;
                }
                availableFieldDescriptorsList.remove(fieldDescriptor);
                break;
            }
        }
        // unbind other fields
        for (int j = 0; j < availableFieldViewsList.size(); j++) {
            ProfileFieldView fieldView = availableFieldViewsList.get(j);
            // Views left without a matching field and descriptor get bindValue with both arguments
            // null.
            fieldView.bindValue(null, null);
        }
    }

    /**
     * Iterates over field views and collects field names and values
     *
     * @param context         application context
     * @param fieldViewsList list of profile field views to get changes from
     * @param isAllUpperCase  whether the mailing state value is upper-cased
     * @return map of field names and values
     */
    public static Map<String, String> collectDataChanges(
            Context context,
            List<ProfileFieldView> fieldViewsList,
            boolean isAllUpperCase
    ) {
        final Map<String, String> result = new HashMap<>();
        for (int i = 0; i < fieldViewsList.size(); i++) {
            final String value = fieldViewsList.get(i).getDataChanges();
            // A null from getDataChanges means no change to report, and that field gets no entry.
            if (value != null) {
                final String fieldName = fieldViewsList.get(i).getFieldName();
                if (fieldName.equals(context.getResources().getString(StringIds.field_mailing_state)) && isAllUpperCase) {
                    // Example: with isAllUpperCase set, a mailing state value "on" is stored as
                    // "ON". Locale.US keeps the result independent of the device locale.
                    result.put(fieldName, value.toUpperCase(Locale.US));
                } else {
                    result.put(fieldName, value);
                }
            }
        }
        return result;
    }

    public static Map<String, String> collectMailingChanges(
            Context context,
            MailingCountryStateSelector mailingStateSelector) {
        final Map<String, String> result = new HashMap<>();
        String stateTag = context.getResources().getString(StringIds.field_mailing_state);
        String countryTag = context.getResources().getString(StringIds.field_mailing_country);
        String countryChanges = mailingStateSelector.getCountryDataChanges();
        String stateChanges = mailingStateSelector.getStateDataChanges();
        // Each key is present only when that part changed, so the map holds zero, one or two
        // entries.
        if(countryChanges != null){
            result.put(countryTag, countryChanges);
        }
        if(stateChanges != null){
            result.put(stateTag, stateChanges);
        }
        return result;
    }

    public static void bindMailingFields(
            Context context,
            StellarNewProfile.Model.Profile profile,
            List<StellarNewProfile.Model.Datum> schemaResponse,
            MailingCountryStateSelector mailingStateSelector) {
        String stateTag = context.getResources().getString(StringIds.field_mailing_state);
        String countryTag = context.getResources().getString(StringIds.field_mailing_country);
        boolean statefound = false;
        boolean countryFound = false;
        List<StellarNewProfile.Model.Datum> availableFieldDescriptorsList = new ArrayList<>(schemaResponse);
        // setState and setCountry are called in descriptor order, which the selector accepts
        // either way. A schema without one of the two descriptors never calls that setter. The
        // loop stops once both have been seen.
        for (StellarNewProfile.Model.Datum fieldDescriptor : availableFieldDescriptorsList) {
            if (fieldDescriptor.getName().equals(stateTag)) {
                mailingStateSelector.setState(profile.getMailingState(), fieldDescriptor);
                statefound = true;
            }
            if (fieldDescriptor.getName().equals(countryTag)) {
                mailingStateSelector.setCountry(profile.getMailingCountry(), fieldDescriptor);
                countryFound = true;
            }
            if(countryFound && statefound){
                break;
            }
        }
    }
}
