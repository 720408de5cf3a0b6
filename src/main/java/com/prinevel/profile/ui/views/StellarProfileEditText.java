package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.prinevel.profile.core.StellarNewProfile;

import app.resources5.LayoutIds;
import app.shared.resources.StyleableIds;
import app.resources5.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Base text field for profile data; the picker fields reuse its label, hint, visibility and change
 * detection.
 */
public class StellarProfileEditText extends LinearLayout implements ProfileFieldView {
    protected String originalValue;
    public EditText editText;
    protected TextView labelView;

    protected Context context;

    // Field custom attributes
    protected StringProfileFieldAttribute fieldAttributes;

    protected LinearLayout container;
    protected TextInputLayout inputLayout;

    protected List<TextWatcher> textWatchers = new ArrayList<TextWatcher>();

    public StellarProfileEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        inflate(getContext(), LayoutIds.stellar_layout_profile_edit_text, this);

        // Obtain references to the widgets contained.
        labelView = (TextView) this.findViewById(ViewIds.label_text_view);
        editText = (EditText) this.findViewById(ViewIds.edit_text);
        container = (LinearLayout) this.findViewById(ViewIds.profile_edit_text_linear_layout);
        // The view id is stored as a tag on the inner EditText, so the text box can be traced back
        // to this field.
        editText.setTag(getId());

        // The text input layout id field may be missing at runtime, in which case no layout is used
        try {
            // A NoSuchFieldError here means the id constant is missing, and the view then works
            // without an input layout.
            inputLayout = (TextInputLayout) this.findViewById(ViewIds.text_input_layout);
        }
        catch (NoSuchFieldError noLib) {
            inputLayout = null;
        }

        // Do nothing if we are in editor mode
        if (this.isInEditMode()) {
            // In the layout editor, fieldAttributes stays null and no listeners are set up, so
            // methods that use the attributes only work at runtime.
            return;
        }

        // Collect attributes
        fieldAttributes = new StringProfileFieldAttribute(context, attrs);

        // Add focus listeners so that this view is active both if the container or the edit text is clicked
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the container is passed on to the EditText, so the field reacts
                // anywhere inside it.
                editText.requestFocus();
                editText.performClick();
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the soft keyboard for this view
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Only asks for the keyboard; focus comes from the container's click handler or
                // from a touch.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    protected boolean isVisibleFor(StellarNewProfile.Model.Datum datum) {
        // Read-only fields are hidden in edit mode but stay visible in view mode.
        return datum != null && !(datum.isReadOnly() && fieldAttributes.isInEditMode());
    }

    public void addTextWatcher(TextWatcher watcher) {
        this.editText.addTextChangedListener(watcher);
        // Watchers are kept in a list as well as on the EditText.
        this.textWatchers.add(watcher);
    }

    @Override
    public void setMaxLength(StellarNewProfile.Model.Datum datum) {
        int maxLength = datum.getMaxLength();
        // Zero or a negative value means no limit, and any filters already set stay in place.
        if (maxLength > 0) {
            this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum datum) {
        // Determine the visibility of this view. The field is hidden when there is no datum,
        // or when a read-only field is shown in edit mode. Otherwise, show it.
        int visibilityType = isVisibleFor(datum) ? View.VISIBLE : View.GONE;
        container.setVisibility(visibilityType);
        editText.setVisibility(visibilityType);
        labelView.setVisibility(visibilityType);

        // If the view is not considered hidden, go ahead and bind the value into the view.
        if (visibilityType == View.VISIBLE) {

            // The value saved here is the baseline for getDataChanges; a later setText does not
            // move it.
            this.originalValue = value;
            this.editText.setEnabled(fieldAttributes.isInEditMode());
            this.editText.setText(value);
            // The input type is set after the text; every bind resets it to the attribute's value.
            this.editText.setInputType(fieldAttributes.getInputType());
            this.editText.setFocusable(fieldAttributes.isInEditMode());
            this.editText.setFocusableInTouchMode(fieldAttributes.isInEditMode());

            // Determines whether the label text will come from the attribute or the datum
            String label = fieldAttributes.getLabel();
            // A label from the layout attribute takes precedence over the datum's label.
            if (TextUtils.isEmpty(fieldAttributes.getLabel())) {
                label = datum.getLabel();
            }

            // If the input layout is not enabled, we fall back to the basic behavior.
            if (fieldAttributes.getUseLabelAsHint()) {
                // A NoSuchFieldError can occur when the id constant is missing; the hint is then
                // skipped and the label stays hidden.
                try {
                    // Check for the input layout.
                    TextInputLayout tilWidget = (TextInputLayout) this.findViewById(ViewIds.text_input_layout);

                    if (tilWidget != null) {
                        tilWidget.setHintEnabled(true);
                        tilWidget.setHint(label);

                        // If the view is required we set the label to have * sign
                        if (datum.isRequired()) {
                            if (fieldAttributes.isInEditMode()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    tilWidget.setHint(Html.fromHtml(label + "<font color=\"red\">*</font>", Html.FROM_HTML_MODE_LEGACY));
                                }
                                else {
                                    tilWidget.setHint(Html.fromHtml(label + "<font color=\"red\">*</font>"));
                                }
                            }
                            else {
                                tilWidget.setHint(label);
                            }
                        }
                    }
                }
                // Thrown when the layout id field is missing at runtime
                catch (NoSuchFieldError noLib) {}
                // Do not show the label when we have to use the hint
                labelView.setVisibility(View.GONE);
            }
            else {
                // Set the label in the text view.
                labelView.setText(label);
                labelView.setVisibility(View.VISIBLE);

                // Disable the hint
                inputLayout.setHintEnabled(false);

                // If the view is required we set the label to have * sign
                if (datum.isRequired()) {
                    if (fieldAttributes.isInEditMode()) {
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

            // If this is a required field we set the right icon
            if (datum.isRequired()) {
                // A required field with no drawable resource gets an empty right icon.
                Drawable rightImage = null;
                if (fieldAttributes.getRightDrawableResId() > 0) {
                    rightImage = context.getResources().getDrawable(fieldAttributes.getRightDrawableResId());
                }
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightImage, null);
            }
            else {
                // This clears any icon left over from an earlier bind where the field was
                // required.
                editText.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void setInputType(int type) {
        this.editText.setInputType(type);
    }

    public void setUseLabelAsHint(boolean shouldUseLabelAsHint) {
        getStringProfileFieldViewAttribute().setUseLabelAsHint(shouldUseLabelAsHint);
    }

    public StringProfileFieldAttribute getStringProfileFieldViewAttribute() {
        return fieldAttributes;
    }

    @Override
    public String getDataChanges() {
        // Hidden fields never report a change, even if their text was changed.
        if (editText.getVisibility() == View.GONE) {
            return null;
        }
        String newText = this.editText.getText()
              .toString();
        // A null originalValue counts as empty text, so an untouched empty field reports no change.
        if (!newText.equals(originalValue == null ? "" : originalValue)) {
            return newText;
        }
        else {
            return null;
        }
    }

    public void setError(String error) {
        // Errors go to the input layout only in hint mode; otherwise they are shown on the
        // EditText.
        if (inputLayout != null && fieldAttributes.getUseLabelAsHint()) {
            inputLayout.setError(error);
        }
        else {
            editText.setError(error);
        }
    }

    @Override
    public String getFieldName() {
        return fieldAttributes.getFieldName();
    }

    @Override
    public void setIsInEditMode(boolean shouldBeEditable) {
        this.fieldAttributes.setInEditMode(shouldBeEditable);
    }

    // -------------------------------------
    // String Attribute Subclassing
    // -------------------------------------
    public class StringProfileFieldAttribute extends ProfileFieldViewAttributes {

        protected String label;
        protected int rightDrawableResId;
        protected boolean useLabelAsHint;
        protected int inputType;
        protected int clearIconState;

        public StringProfileFieldAttribute(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Retrieve label and set it to the TextView widget
            // Gets the array that stores the attributes of the layout
            TypedArray typedArray = StellarProfileEditText.this.getContext().getTheme().obtainStyledAttributes(attrs, StyleableIds.StringProfileFieldView, 0, 0);
            try {
                // Retrieves if the label should be used as a hint or not
                useLabelAsHint = typedArray.getBoolean(StyleableIds.StringProfileFieldView_useLabelAsHint, false);

                // Retrieves the label text
                label = typedArray.getString(StyleableIds.StringProfileFieldView_label);

                // Retrieves the resource to be used for the right drawable if there is required field
                rightDrawableResId = typedArray.getResourceId(StyleableIds.StringProfileFieldView_showRightDrawable, 0);

                // Retrieves the input type for the editText element
                inputType = typedArray.getInt(StyleableIds.StringProfileFieldView_android_inputType, InputType.TYPE_CLASS_TEXT);

                // Above 0 the picker fields show a clear icon
                clearIconState = typedArray.getInt(StyleableIds.StringProfileFieldView_clearIconState, 0);

                if (typedArray.hasValue((StyleableIds.StringProfileFieldView_labelVisibility))) {
                    // The label visibility value is read but not kept.
                    typedArray.getInt(StyleableIds.StringProfileFieldView_labelVisibility, 0);
                }
            }
            finally {
                typedArray.recycle();
            }
        }

        public void setUseLabelAsHint(boolean shouldUseLabelAsHint) {
            this.useLabelAsHint = shouldUseLabelAsHint;
        }

        public int getClearIconState() {
            return clearIconState;
        }

        public int getInputType() {
            return inputType;
        }

        public String getLabel() {
            return label;
        }

        public int getRightDrawableResId() {
            return rightDrawableResId;
        }

        public boolean getUseLabelAsHint() {
            return useLabelAsHint;
        }
    }
}
