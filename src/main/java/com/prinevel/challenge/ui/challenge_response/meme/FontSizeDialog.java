/*
 * Dialog fragment that shows a number picker for a font size from 12 to 36 and reports the chosen
 * value to a FontSizeListener when the positive button is pressed. newInstance puts the starting
 * size in the arguments bundle, makes the dialog non-cancelable and sets the listener.
 * onCreateDialog reads the size back and builds an AlertDialog around the inflated picker layout.
 */
package com.prinevel.challenge.ui.challenge_response.meme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.res2.LayoutRes;
import app.core.res.StringRes;
import app.res2.ViewIds;

public class FontSizeDialog extends DialogFragment {
    private FontSizeListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Requires the arguments bundle set by newInstance; without it getArguments returns null,
        // and a missing key gives 0.0f.
        float fontSize = getArguments().getFloat("font_size");

        View view = LayoutInflater.from(getActivity()).inflate(
                LayoutRes.stellar_layout_number_picker, null, false);
        final NumberPicker picker = (NumberPicker) view.findViewById(ViewIds.number_picker);
        picker.setMinValue(12);
        picker.setMaxValue(36);
        // The cast truncates, so a stored 18.7 starts the picker at 18.
        picker.setValue((int) fontSize);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setTitle(getString(StringRes.font_size));
        builder.setPositiveButton(StringRes.set, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is a plain field and is not in the arguments, so it is null if the
                // fragment is recreated by the system; the choice is then dropped.
                if (listener != null) {
                    // The picker's int value is widened to the float parameter, so 24 arrives as
                    // 24.0f.
                    listener.onFontSizeSelected(picker.getValue());
                }
            }
        });
        // The empty handler means Cancel only closes the dialog and the listener is not called.
        builder.setNegativeButton(StringRes.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        return builder.create();
    }

    public static FontSizeDialog newInstance(float fontSize, FontSizeListener listener) {
        FontSizeDialog dialog = new FontSizeDialog();
        Bundle args = new Bundle();
        args.putFloat("font_size", fontSize);
        dialog.setArguments(args);
        // Back presses and outside touches do not dismiss the dialog, so it closes only through
        // its buttons.
        dialog.setCancelable(false);
        dialog.setListener(listener);
        return dialog;
    }

    public void setListener(FontSizeListener listener) {
        this.listener = listener;
    }

    public interface FontSizeListener {
        void onFontSizeSelected(float fontSize);
    }
}
