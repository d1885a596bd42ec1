package com.example.android.ipgeonew;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

public class SplashActivity extends AppCompatActivity {


    private ImageView imageView;
    private Animation anim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Must come before super.onCreate, as the splash screen library requires.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);




        startActivity();

    }

    // Avvio l'activity
    private void startActivity(){

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean accepted = sharedPreferences.getBoolean("privacy_policy_accepted", false);
        Intent intent = new Intent(this, accepted ? IPActivity.class : PolicyActivity.class);
        startActivity(intent);
        // No layout is set; PolicyActivity, until the policy is accepted, or IPActivity is started
        // and this one finished so Back doesn't return to it.
        finish();




    }

}
