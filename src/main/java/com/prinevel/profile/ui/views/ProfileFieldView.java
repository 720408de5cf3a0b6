/*
 * Contract each profile field view meets so the helper can bind schema-described values into it,
 * switch editing on or off, and collect its changed value by field name.
 */
package com.prinevel.profile.ui.views;

import com.prinevel.profile.core.StellarNewProfile;

/**
 * Contract for defining profile field view.
 */
public interface ProfileFieldView {
    String getFieldName();
    void bindValue(String value, StellarNewProfile.Model.Datum schemaResponse);
    void setMaxLength(StellarNewProfile.Model.Datum schemaResponse);

    String getDataChanges();

    void setIsInEditMode(boolean isInEditMode);
}
