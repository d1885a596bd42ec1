/*
 * First-run screen that shows the privacy policy in a WebView and lets the user accept or decline
 * it. Accepting, from the button or from a dialog through onAccepted, stores the
 * privacy_policy_accepted preference and replaces this screen with IPActivity. Declining opens a
 * confirmation dialog, and onDecline closes the activity. SplashActivity reads the same preference
 * key to decide whether this screen is shown again.
 */
package com.example.android.ipgeonew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class PolicyActivity extends AppCompatActivity implements InterfaceDialog {

    private Button buttonAccept;
    private Button buttonDecline;

    private WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        buttonAccept = findViewById(R.id.buttonAccept);
        buttonDecline = findViewById(R.id.buttonDecline);


        webView = findViewById(R.id.webViewPolicy);

        initializeWebViewPolicy();

        buttonAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startIPActivity();

            }
        });


        buttonDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogFragment fragment = new DialogFragmetPolicyConfirmation();
                fragment.show(getSupportFragmentManager(), "NoticeDialogFragmentPolicy");

            }
        });




    }






    private void startIPActivity(){

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PolicyActivity.this);
        // commit writes synchronously, so the flag is stored before IPActivity starts even if the
        // process ends right after.
        sharedPreferences.edit().putBoolean("privacy_policy_accepted", true).commit();
        Intent intent = new Intent(PolicyActivity.this, IPActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from IPActivity does not
        // return to the policy.
        finish();


    }

    private void initializeWebViewPolicy(){

        webView.loadUrl("http://www.policy-host.example/privacy_policies/my_ip_address/privacy_policy.php");


    }

    @Override
    public void onAccepted() {

        startIPActivity();

    }

    @Override
    public void onDecline() {

        finish();


    }
}
