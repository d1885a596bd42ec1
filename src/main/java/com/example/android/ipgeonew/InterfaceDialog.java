/*
 * Callbacks a host activity implements to receive a dialog's accept or decline.
 */
package com.example.android.ipgeonew;

public interface InterfaceDialog {

    void onAccepted();
   void onDecline();

}
