package com.prinevel.profile.ui.views;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.prinevel.profile.core.StellarNewProfile;

import app.resources5.LayoutIds;
import app.resources5.ViewIds;

/**
 * Profile field for a boolean value shown as a labelled switch.
 */
public class StellarProfileBooleanView extends LinearLayout implements ProfileFieldView {

    protected TextView labelView;
    protected SwitchCompat switchView;
    protected boolean originalChecked;

    private String label;

    // Field custom attributes
    private final ProfileFieldViewAttributes fieldAttributes;

    public StellarProfileBooleanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);

        inflate(getContext(), LayoutIds.stellar_layout_profile_boolean, this);

        // Obtain references to the widgets contained.
        labelView = (TextView) this.findViewById(ViewIds.label_text_view);
        this.switchView = (SwitchCompat) this.findViewById(ViewIds.switch_view);

        // Collect attributes
        fieldAttributes = new ProfileFieldViewAttributes(context, attrs);
    }

    /**
     * A null value hides the field entirely, so a boolean that was never set is never edited.
     */
    private boolean isVisibleFor(String value, StellarNewProfile.Model.Datum datum) {
        return (value != null && datum != null) && !(datum.isReadOnly() && fieldAttributes.isInEditMode());
    }

    @Override
    public void setMaxLength(StellarNewProfile.Model.Datum datum) {
        // Boolean will not have a Max Length to assign
    }

    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum datum) {
        // Determine the visibility of this view. The field is hidden when there is no value or datum,
        // or when a read-only field is shown in edit mode. Otherwise, show it.
        int visibilityType = isVisibleFor(value, datum) ? View.VISIBLE : View.GONE;
        this.setVisibility(visibilityType);
        this.labelView.setVisibility(visibilityType);
        this.switchView.setVisibility(visibilityType);

        // If the view is not considered hidden, go ahead and bind the value into the view.
        if (visibilityType == View.VISIBLE) {
            // If the boolean is not set, then it will be false, else check the boolean.
            boolean booleanVal = value != null && Boolean.valueOf(value);
            // Saved so that getDataChanges reports only an actual change of the toggle.
            originalChecked = booleanVal;

            // Set the checked state, and enable the switch only in edit mode.
            switchView.setChecked(booleanVal);
            // In view mode the switch shows its value but cannot be toggled.
            switchView.setEnabled(fieldAttributes.isInEditMode());

            // Gets the label text
            label = datum.getLabel();

            // Appends required field * sign
            if (datum.isRequired() && fieldAttributes.isInEditMode()) {
                // Html.fromHtml with a flag is only available from API 24; older versions use the
                // deprecated one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    labelView.setText(Html.fromHtml(label + "<font color=\"red\">*</font>", Html.FROM_HTML_MODE_LEGACY));
                }
                else {
                    labelView.setText(Html.fromHtml(label + "<font color=\"red\">*</font>"));
                }
            }
            else {
                labelView.setText(label);
            }
        }
    }

    public void setInputType(int inputType) {
        // Value will have no input type
    }

    public void setUseLabelAsHint(boolean shouldUseAsHint) {
        // Since the boolean view does not have a hint we pass on this method call for this view
    }

    public void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }

    @Override
    public String getDataChanges() {
        // A hidden field never reports a change, even if the switch was toggled before it was
        // hidden.
        if (getVisibility() == GONE) {
            return null;
        }
        boolean currentCheck = this.switchView.isChecked();
        if (originalChecked != currentCheck) {
            // The change is reported as "true" or "false".
            return String.valueOf(currentCheck);
        }
        else {
            return null;
        }
    }

    @Override
    public String getFieldName() {
        return fieldAttributes.getFieldName();
    }

    @Override
    public void setIsInEditMode(boolean shouldBeEditable) {
        fieldAttributes.setInEditMode(shouldBeEditable);
    }
}
