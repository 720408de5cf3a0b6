/*
 * Confirmation dialog built from the arguments set by newInstance. Both buttons report to every
 * registered ConfirmListener along with the fragment's tag, so one host can tell several dialogs
 * apart. The hosting activity is added as a listener on attach when it implements ConfirmListener,
 * and nothing else registers.
 */
package com.prinevel.uikit.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ConfirmDialogFragment extends DialogFragment {

    private List<ConfirmListener> listeners;

    @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if(listeners == null) {
                listeners = new ArrayList<>();
            }
            // The host is notified only if it implements ConfirmListener
            try{
            // A host that does not implement ConfirmListener is not registered; the dialog still
            // shows, but its clicks reach no one.
            ConfirmListener listener = (ConfirmListener) activity;
                listeners.add(listener);
            }catch(ClassCastException ignored){

            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing keys read as 0 from getInt. newInstance never stores "message", so the
            // message_string text is used, and a title of 0 leaves the dialog without a title.
            int title = getArguments().getInt("title");
            int message = getArguments().getInt("message");
            // Button labels are string resource ids.
            int positive = getArguments().getInt("positive");
            int negative = getArguments().getInt("negative");

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if(title!=0){
                builder.setTitle(title);
            }
            if(message!=0){
                builder.setMessage(message);
            }else{
                builder.setMessage(getArguments().getString("message_string"));
            }
            builder.setPositiveButton(positive, new DialogInterface.OnClickListener
                    () {
                @Override
                public void onClick (DialogInterface dialog, int which){
                    // The tag is the one given when the dialog was shown, which lets a shared host
                    // callback tell which dialog answered.
                    if(listeners != null && !listeners.isEmpty()) {
                        for (ConfirmListener listener : listeners) {
                            listener.onPositiveClick(getTag());
                        }
                    }
                }
            });
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener
                    () {
                @Override
                public void onClick (DialogInterface dialog, int which) {
                    if (listeners != null && !listeners.isEmpty()) {
                        for (ConfirmListener listener : listeners) {
                            listener.onNegativeClick(getTag());
                        }
                    }
                }
            });
            return builder.create();
        }

    /**
     * title, positive and negative are string resource ids; message is literal text.
     */
    public static ConfirmDialogFragment newInstance(int title, String message, int positive, int negative) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putString("message_string", message);
        args.putInt("positive", positive);
        args.putInt("negative", negative);
        fragment.setArguments(args);
        return fragment;
    }

    public interface ConfirmListener {
        void onPositiveClick(String tag);

        void onNegativeClick(String tag);
    }

}
