/*
 * Builds a two-button alert dialog that reports the choice to its host activity through
 * InterfaceDialog: positive calls onAccepted, negative calls onDecline. The host reference is
 * taken in onAttach, which runs before onCreateDialog, so it is set before any button can be
 * pressed.
 */
package com.example.android.ipgeonew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks again after the policy was declined: accept goes on to the app, decline closes the host.
 */
public class DialogFragmetPolicyConfirmation extends DialogFragment {

    private InterfaceDialog interfaceDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.pp_message_dialog_policy);

        builder.setPositiveButton(R.string.Accepta, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interfaceDialog.onAccepted();
            }
        });

        builder.setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                interfaceDialog.onDecline();
            }
        });

        return builder.create();
    }

    /**
     * The host activity must implement InterfaceDialog.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time when the host does not implement
        // InterfaceDialog, so a wrong host fails when the dialog is shown rather than when a
        // button is pressed.
        interfaceDialog = (InterfaceDialog) context;
    }
}
