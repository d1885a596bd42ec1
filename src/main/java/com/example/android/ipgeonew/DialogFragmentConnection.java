/*
 * Shows an alert dialog whose message depends on a boolean argument, and reports the
 * positive-button press to the hosting activity through InterfaceDialog. getIstance stores the
 * flag in the fragment's arguments, and onCreateDialog reads it back to pick the text. onAttach
 * keeps the host context as the callback, so the host must implement InterfaceDialog or attaching
 * fails with a ClassCastException.
 */
package com.example.android.ipgeonew;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class DialogFragmentConnection extends DialogFragment {


    // Utilizzo dell'interfacci per reperire l'activity in cui mi sto trovando.
    private InterfaceDialog interfaceDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // With no arguments, as when created with the plain constructor, the same text as a
            // false flag is shown.
            if(getArguments() != null){

                boolean isNetworkConnection = getArguments().getBoolean("isNetworkConnection");

                if (!isNetworkConnection) {
                    builder.setMessage(R.string.pp_message_dialog_connection);
                } else {
                    builder.setMessage(R.string.pp_message_gialog_ip);
                }

            } else {
                builder.setMessage(R.string.pp_message_dialog_connection);
            }


        builder.setPositiveButton(R.string.Accepta, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the host cast in onAttach, which the fragment lifecycle runs before the
                // dialog is created.
                interfaceDialog.onAccepted();
            }
        });

        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Utilizzo dell'interfacci per reperire l'activity in cui mi sto trovando, istanziando un oggetto
        // dell'interfaccia e castando la l'activity con quella instanziata.
        interfaceDialog = (InterfaceDialog) context;
    }

    /**
     * Passing the flag through arguments rather than a field keeps it when the system recreates
     * the fragment.
     */
    public static DialogFragmentConnection getIstance(boolean isNetworkConnection){

       DialogFragmentConnection fragmentConnection = new DialogFragmentConnection();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNetworkConnection", isNetworkConnection);
        fragmentConnection.setArguments(bundle);

        return fragmentConnection;


    }




}
