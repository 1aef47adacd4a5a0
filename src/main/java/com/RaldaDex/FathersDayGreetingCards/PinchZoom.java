package com.RaldaDex.FathersDayGreetingCards;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import b.b.c.h;

import com.example.util.ZoomableImageView;

import app.common.util.AdHelper;
import app.common.util.AppConstants;
import d.l.a.b.c_2;
import d.l.a.b.d_2;
import d.l.a.b.e_2;

/**
 * Full-screen view of one image, chosen by POSITION_ID from the category and file-name arrays
 * passed in the intent.
 */
public class PinchZoom extends h {
    public AdHelper adHelper;
    public String[] imageUrls;
    public String[] categories;
    public int position;
    public c_2 displayOptions;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinchzoom);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(b.i.c.a_2.b(this, R.color.m_color_primary_dark));
        }

        // Initializing AdHelper
        adHelper = new AdHelper(this);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
        FrameLayout adsplaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adLayout, adsplaceHolder);

        c_2.b_2 builder = new c_2.b_2();
        builder.b = R.mipmap.ic_launcher;
        builder.c = R.mipmap.ic_launcher;
        builder.g = true;
        builder.i = true;
        builder.j = 4;
        Bitmap.Config config = Bitmap.Config.RGB_565;
        if (config == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        builder.k.inPreferredConfig = config;
        builder.m = true;
        builder.q = new d.l.a.b.p.b_2(300);
        displayOptions = builder.a();

        ZoomableImageView ivSwipe = (ZoomableImageView) findViewById(R.id.IMAGEID);
        closeButton = (Button) findViewById(R.id.btnClose);

        Intent i = getIntent();
        imageUrls = i.getStringArrayExtra("ZOOM_IMAGE_URL");
        categories = i.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        position = i.getIntExtra("POSITION_ID", 0);

        d_2.b().c(e_2.a(getApplicationContext()));
        // Only spaces are escaped: category 'Dad Love' becomes 'Dad%20Love', and other reserved
        // characters pass through as is. Both arrays need an entry at position.
        d_2.b().a(AppConstants.baseUrl + AppConstants.imageFolder + categories[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20"), new d.l.a.b.r.c_2(ivSwipe), displayOptions, new d.l.a.b.n.h(), null);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only finishes this screen.
                finish();
            }
        });

    }

}
