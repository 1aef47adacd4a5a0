/*
 * Shows the privacy policy: onCreate sets up a toolbar with an up arrow, loads ads, then reads
 * privacy.html from the app assets into a byte buffer and renders it in a WebView. The toolbar's
 * home item is routed to onBackPressed, so the up arrow behaves like Back.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import app.common.util.AdHelper;

import java.io.IOException;
import java.io.InputStream;

public class PrivacyActivity extends AppCompatActivity {

    public WebView webView;
    public AdHelper adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Privacy Policy");
        // The up arrow appears only because the toolbar is installed as the action bar before
        // these two calls.
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }
        // Initializing AdHelper
        adHelper = new AdHelper(this);
        // creating object for AdView
        LinearLayout adLay = (LinearLayout) findViewById(R.id.adView);
        FrameLayout adsplaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adLay, adsplaceHolder);



        webView = (WebView) findViewById(R.id.webView1);
        try {
            AssetManager assetManager = getAssets();
            InputStream inputStream = assetManager.open("privacy.html");
            // The buffer is sized from available() and filled by one read, then decoded with the
            // platform default charset.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // From Android N the HTML goes through loadDataWithBaseURL with no base URL; older
            // versions use loadData with the same type and encoding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                webView.loadDataWithBaseURL(null, new String(buffer), "text/html;charset=UTF-8", "UTF-8", null);
            } else {
                webView.loadData(new String(buffer), "text/html;charset=UTF-8", "UTF-8");
            }
        } catch (IOException e) {
            // An unreadable asset is only logged, leaving the WebView empty.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home is the toolbar's up arrow, handled as Back.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
