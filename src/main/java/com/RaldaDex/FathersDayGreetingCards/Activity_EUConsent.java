/*
 * Two buttons store true or false under personalized in the consent preferences, then start
 * MainActivity and close this screen.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.common.util.AdHelper;

/**
 * Asks whether ads may be personalised, keeps the answer where AdHelper reads it for ad requests,
 * then opens the main screen again.
 */
public class Activity_EUConsent extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eu_consent);
        findViewById(R.id.button_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        findViewById(R.id.button_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
    }

    public void answer(boolean personalized) {
        // apply writes to disk later but updates the in-memory value at once, so the MainActivity
        // started next already sees the answer in AdHelper.adRequest.
        getSharedPreferences(AdHelper.CONSENT_PREFS, MODE_PRIVATE).edit().putBoolean("personalized", personalized).apply();
        startActivity(new Intent(this, MainActivity.class));
        // Removes this screen, so pressing back on the main screen does not return here.
        finish();
    }
}
