/*
 * Displays the privacy policy page full screen in a WebView created in code, which replaces the
 * layout first set as content view.
 */
package com.example.android.ipgeonew;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class MenuPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_policy);

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("http://www.policy-host.example/privacy_policies/my_ip_address/privacy_policy.php");
    }
}
