/*
 * Full-screen viewer for a single image. onCreate loads ads, reads two parallel name arrays and an
 * index from the launching intent, and shows the chosen image in a zoomable view through the
 * shared ImageLoader singleton. The close button only finishes the activity.
 */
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

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.example.util.ZoomableImageView;

import app.common.util.AdHelper;
import app.common.util.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class PinchZoom extends AppCompatActivity {
    public AdHelper adHelper;
    public String[] imageUrls;
    public String[] categories;
    public int position;
    public DisplayImageOptions displayOptions;
    public Button closeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinchzoom);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }

        // Initializing AdHelper
        adHelper = new AdHelper(this);

        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
        FrameLayout adsplaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adLayout, adsplaceHolder);

        // Launcher icon stands in for an empty URI or a failed load; RGB_565 uses 2 bytes per
        // pixel against 4 for ARGB_8888, halving bitmap memory; EXIF orientation is applied and
        // the image fades in over 300 ms.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageForEmptyUri(R.mipmap.ic_launcher);
        builder.showImageOnFail(R.mipmap.ic_launcher);
        builder.resetViewBeforeLoading(true);
        builder.cacheOnDisk(true);
        builder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.considerExifParams(true);
        builder.displayer(new FadeInBitmapDisplayer(300));
        displayOptions = builder.build();

        ZoomableImageView ivSwipe = (ZoomableImageView) findViewById(R.id.IMAGEID);
        closeButton = (Button) findViewById(R.id.btnClose);

        Intent i = getIntent();
        // Both arrays must be present and index-aligned, with position in range; a missing
        // position extra means 0.
        imageUrls = i.getStringArrayExtra("ZOOM_IMAGE_URL");
        categories = i.getStringArrayExtra("ZOOM_IMAGE_CATEGORY");
        position = i.getIntExtra("POSITION_ID", 0);

        // The loader is initialised before displayImage, which needs a configured singleton.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // Spaces become %20 in the category and file parts only: category "Dad Cards" with file
        // "card 1.jpg" gives baseUrl + imageFolder + "Dad%20Cards/card%201.jpg".
        ImageLoader.getInstance().displayImage(AppConstants.baseUrl + AppConstants.imageFolder + categories[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20"), new ImageViewAware(ivSwipe), displayOptions, new SimpleImageLoadingListener(), null);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
