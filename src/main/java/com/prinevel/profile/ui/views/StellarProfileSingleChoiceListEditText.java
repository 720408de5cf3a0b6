/*
 * Profile field that picks one value from a list in a dialog. Bound values are keys of a domain
 * map built from the schema, and each is shown through its label. The dialog lists dataList, which
 * the caller sets, and writes the chosen entry into the text. getDataChanges reports the displayed
 * text when it differs from the bound value's label.
 */
package com.prinevel.profile.ui.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.prinevel.profile.core.StellarNewProfile;

import app.resources5.LayoutIds;
import app.resources5.StringIds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StellarProfileSingleChoiceListEditText extends ClearableProfileEditText {
    protected List<String> dataList;
    protected String selectedData;
    protected String initialValue;
    protected Context context2;
    /**
     * Per-instance map from domain key to label, created empty by the constructor.
     */
    protected LinkedHashMap<String, String> domainMap;

    public StellarProfileSingleChoiceListEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        context2 = context;
        domainMap = new LinkedHashMap<>();
    }

    @Override
    public void bindValue(String value, StellarNewProfile.Model.Datum schemaResponse) {
        super.bindValue(value, schemaResponse);
        initialValue = value;
        selectedData = value;

        // The domain is loaded only while this view's map is empty, so the first bound schema's
        // domain is kept.
        if (domainMap.isEmpty() && schemaResponse != null && schemaResponse.getDomain() != null) {
            populateDomain(schemaResponse.getDomain().getList());
        }

        // Example: with domain {"M": "Male"}, the value "M" shows "Male". An empty value, or one
        // without a label, is not mapped here.
        if (!TextUtils.isEmpty(value) && domainMap.containsKey(value)) {
            editText.setText(domainMap.get(value));
        }
    }

    @Override
    public void openEditor() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context2);
        // With no list set, no dialog opens.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context2, LayoutIds.simple_list_item_single_choice, dataList);

        // indexOf compares against list entries, so a selection not in the list gives -1 and the
        // dialog starts with no item checked.
        int indexOfSelectedItem = dataList.indexOf(selectedData);

        builder.setSingleChoiceItems(adapter, indexOfSelectedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // From here on, selectedData holds the chosen list entry, not a domain key.
                selectedData = adapter.getItem(which);
                editText.setText(selectedData);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create();
        builder.show();
    }


    @Override
    public String getDataChanges() {
        // Returns the displayed text only when it differs from the bound value's displayed text;
        // null means no change or a hidden field.
        String selectedItem = null;
        if (getVisibility() == GONE)
            return null;
        String currentItem = editText.getText().toString();
        // Example: bound "M" with domain {"M": "Male"} gives initialText "Male". If "Female" is
        // shown, "Female" is returned; if "Male" is still shown, null is returned.
        String initialText = domainMap.containsKey(initialValue) ? domainMap.get(initialValue) : initialValue;
        if (!currentItem.equals(initialText)) {
            selectedItem = currentItem;
        }

        return selectedItem;
    }

    public String getSelectedData() {
        return selectedData;
    }

    public void setDataList(List<String> list) {
        this.dataList = list;
    }

    public void setSelectedData(String selectedData) {
        this.selectedData = selectedData;
    }

    private void populateDomain(List<Map<String,String>> domainList){
        for(int i = 0; i<domainList.size(); i++){
            // Every map in the list is merged into one. A key repeated in a later map overwrites
            // the earlier label but keeps its first position in iteration order.
            domainMap.putAll(domainList.get(i));
        }
    }

    @Override
    public void clearText() {
        super.clearText();
        // selectedData is cleared even when the superclass keeps the text outside edit mode.
        selectedData = null;
    }
}
