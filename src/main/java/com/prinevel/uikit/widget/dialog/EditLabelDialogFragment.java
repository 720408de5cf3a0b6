/*
 * Dialog that lets the user edit a text label. newInstance stores the title and starting label as
 * arguments, and onCreateDialog puts them into a custom layout. The OK button hands the edited
 * text to the listener set through setLabelListener and then closes the dialog.
 */
package com.prinevel.uikit.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.resource.LayoutRes;
import app.resource.ViewIds;

public class EditLabelDialogFragment extends DialogFragment {

    /**
     * Not kept in the arguments; it must be set with setLabelListener before the user presses OK.
     */
    private LabelListener listener;

    public interface LabelListener{
        void onLabelConfirmed(String label);
    }

    public static EditLabelDialogFragment newInstance(String title, String label) {
        EditLabelDialogFragment fragment = new EditLabelDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        String label = getArguments().getString("label");

        View view = LayoutInflater.from(getActivity()).inflate(
                LayoutRes.stellar_dialog_edit_label, null);
        TextView titleTextView = (TextView) view.findViewById(ViewIds.edit_label_dialog_title);
        titleTextView.setText(title);
        final EditText labelField = (EditText) view.findViewById(ViewIds.edit_label_dialog_label);
        labelField.setText(label);
        // OK and Cancel are views in the layout, not AlertDialog buttons, so each must dismiss the
        // dialog itself. The text is passed on as typed, even when empty.
        view.findViewById(ViewIds.edit_label_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLabelConfirmed(labelField.getText().toString());
                EditLabelDialogFragment.this.dismiss();
            }
        });
        view.findViewById(ViewIds.edit_label_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditLabelDialogFragment.this.dismiss();
            }
        });
        return new AlertDialog.Builder(getActivity()).setView(view).create();
    }

    public void setLabelListener(LabelListener listener) {
        this.listener = listener;
    }
}
