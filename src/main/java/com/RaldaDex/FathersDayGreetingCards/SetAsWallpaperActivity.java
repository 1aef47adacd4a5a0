/*
 * Lets the user crop one remote image and set it as the device wallpaper. onCreate builds the
 * image URL from the intent's parallel arrays and index, loads it at screen size through
 * ImageLoader, and its listener puts the bitmap into the crop view and sets imageLoaded.
 * setAsWallpaper starts WallpaperTask, which shows a progress dialog, crops in the background,
 * then scales the crop to the display and hands it to WallpaperManager. imageLoaded is the shared
 * state joining the two: until the load completes, every attempt ends with the failure toast.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;

import app.common.util.AdHelper;
import app.common.util.AppConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.IOException;

public class SetAsWallpaperActivity extends AppCompatActivity {
    public AdHelper adHelper;
    public CropImageView cropImageView;
    public String[] imageUrls;
    public String[] categories;
    public int position;
    /**
     * Set only by onLoadingComplete; the failure and cancel callbacks leave it false.
     */
    public boolean imageLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_as_wallpaper_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Set As Wallpaper");
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.m_color_primary_dark));
        }
        // Initializing AdHelper
        adHelper = new AdHelper(this);
        // creating object for AdView
        LinearLayout adLay = (LinearLayout) findViewById(R.id.adView);
        FrameLayout adsplaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        adHelper.loadAds(adLay,adsplaceHolder);

        Intent i = getIntent();
        // Both arrays must be present and index-aligned, with position in range; a missing
        // position extra means 0.
        imageUrls = i.getStringArrayExtra("WALLPAPER_IMAGE_URL");
        categories = i.getStringArrayExtra("WALLPAPER_IMAGE_CATEGORY");
        position = i.getIntExtra("POSITION_ID", 0);


        cropImageView = (CropImageView) findViewById(R.id.CropImageView);
        // Spaces become %20 in the category and file parts, e.g. "Dad Cards" and "a b.jpg" give
        // ".../Dad%20Cards/a%20b.jpg".
        String selectedWallpaperLink = AppConstants.baseUrl + AppConstants.imageFolder + categories[position].replace(" ","%20") + "/" + imageUrls[position].replace(" ","%20");

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        ImageLoader imageLoader = ImageLoader.getInstance();
        ImageLoadingListener loadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                cropImageView.setImageBitmap(loadedImage);
                imageLoaded = true;
            }

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        };
        // Guards the displayImage call below, which needs a configured loader; it throws if the
        // init above didn't take effect.
        if (!imageLoader.isInited()) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
        // Load the image at the screen size
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Target size is the full screen in pixels, e.g. 1080 by 1920, so the decoded image is
        // sized for a wallpaper rather than for the crop view.
        ImageSize targetSize = new ImageSize(widthPixels, heightPixels);
        // Null options take the configuration's default display options.
        DisplayImageOptions options = null;
        // NonViewAware loads without binding to a view; the bitmap only reaches cropImageView
        // through the listener.
        imageLoader.displayImage(selectedWallpaperLink, new NonViewAware(selectedWallpaperLink, targetSize, ViewScaleType.CROP), options, loadingListener, null);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The View parameter is not used; each call starts a new task, passing this activity as the
     * context.
     */
    public void setAsWallpaper(View view) {
        new WallpaperTask(this).execute("");
    }

    @SuppressLint("StaticFieldLeak")
    public class WallpaperTask extends AsyncTask<String, Void, String> {
        public Context context;
        public ProgressDialog progressDialog;
        public Bitmap bitmap = null;

        public WallpaperTask(Context c) {
            context = c;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog = new ProgressDialog(context,ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("Wallpaer set ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            // The crop runs in the background step. The bitmap reaches the UI step through this
            // field, and stays null while no image has loaded into the crop view.
            if (imageLoaded) {
                bitmap = cropImageView.getCroppedImage();
            }
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Runs after doInBackground; bitmap is null exactly when imageLoaded was false.
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                wallpaperManager.setWallpaperOffsetSteps(1, 1);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                if (bitmap == null) {
                    // A missing crop is turned into an IOException so it shares the failure path
                    // below: toast shown, no result set.
                    throw new IOException("No image to crop");
                }
                // The crop is stretched to exactly the display size without keeping its aspect,
                // e.g. a 600x900 crop on a 1080x1920 screen becomes 1080x1920.
                wallpaperManager.setBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
                // Tells the slider that the wallpaper was set.
                setResult(RESULT_OK);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Wallpaper not set!", Toast.LENGTH_LONG).show();
            }
            // Dismisses the dialog and closes the screen; a failure is told by the message above.
            progressDialog.dismiss();
            // Runs on success and on failure alike, so the screen always closes after one attempt.
            finish();
        }
    }
}
