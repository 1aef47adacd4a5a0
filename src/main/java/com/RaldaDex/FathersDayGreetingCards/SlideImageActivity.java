/*
 * Shows a swipeable pager of remote images whose addresses are built from parallel category and
 * file-name arrays, indexed by page position, that the launching intent supplies. The options menu
 * toggles a favorite row in SQLite, opens the zoom or wallpaper screens, and saves or shares the
 * current image. Save and share pass a storage permission check, then an AsyncTask downloads the
 * image into MediaStore off the main thread, and verifySavedImage checks the stored file back on
 * the main thread. pendingAction carries the chosen action across the permission request and
 * carries the wallpaper result from onActivityResult to onResume. An accelerometer listener,
 * registered in onResume and removed in onPause, moves the pager when the device is shaken.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import shared.core.database.FavoritesDatabase;
import shared.core.database.FavoriteItem;
import shared.core.listener.ActionListener;
import app.common.util.AdHelper;
import app.common.util.AppConstants;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SlideImageActivity extends AppCompatActivity implements SensorEventListener {

    public ViewPager mViewPager;
    /**
     * Page index, read again from the pager before every use rather than trusted as current.
     */
    public int currentPosition;
    public Handler mHandler;
    public String[] imageUrls;
    public String[] categoryNames;
    /**
     * Time of the last accepted shake in milliseconds; set in onCreate, so a shake within 200 ms
     * of start is ignored.
     */
    public long lastShakeTime;
    /**
     * Flips on each accepted shake, so shakes alternate between moving forward and staying put.
     */
    public boolean shakeFlipped = false;
    public AdHelper snackbarHelper;
    /**
     * Index of the last image, for example 9 for ten images.
     */
    public int lastIndex;
    public String selectedUrl, selectedCategory;
    public DisplayImageOptions options;
    public FavoritesDatabase favoritesDatabase;
    public Menu menu;
    public FavoritesDatabase.Instance mDbInstance;
    public SensorManager sensorManager;

    public CoordinatorLayout coordinatorLayout;
    /**
     * Holds "none", "save", "share", "wallpaper" or "wallpaper set"; other methods read it later,
     * so it must be set before the step that reads it.
     */
    public String pendingAction = "none";

    /**
     * Returns true only if the MediaStore row behind imageUri has a DATA path whose file exists on
     * disk. A null cursor or an empty result returns false and shows no message; a null imageUri
     * (a failed download) returns false with the action's error message. Messages appear
     * only for the "save" and "share" actions, and a successful "share" stays silent so the caller
     * can open the chooser.
     */
    public static boolean verifySavedImage(SlideImageActivity slideImageActivity, Uri imageUri, String action) {
        boolean saved = false;
        ContentResolver contentResolver = slideImageActivity.getContentResolver();
        String[] strings = {MediaStore.Images.Media.DATA};
        // The query runs only for a non-null URI, so the null branch below never touches the
        // resolver.
        Cursor cur = imageUri == null ? null : contentResolver.query(imageUri, strings, null, null, null);
        if (imageUri == null) {
            // Nothing was stored because the download failed.
            slideImageActivity.snackbarHelper.showMessage(slideImageActivity.coordinatorLayout, action.equals("save") ? "ERRS1: Image can not save!!" : "ERRS2: Can't share no image found!!");
        } else if (cur != null) {
            // An empty cursor skips to close with saved still false and shows no message.
            if (cur.moveToFirst()) {
                String imagePath = cur.getString(0);
                if ((new File(imagePath)).exists()) {
                    saved = true;
                    if (action.equals("save"))
                        slideImageActivity.snackbarHelper.showMessage(slideImageActivity.coordinatorLayout, "Image Save Successfully!");
                } else if (action.equals("save")) {
                    slideImageActivity.snackbarHelper.showMessage(slideImageActivity.coordinatorLayout, "ERRS1: Image can not save!!");
                } else if (action.equals("share")) {
                    slideImageActivity.snackbarHelper.showMessage(slideImageActivity.coordinatorLayout, "ERRS2: Can't share no image found!!");
                }
            }
            // Closed whether or not a row was found, because it is closed outside the moveToFirst
            // block.
            cur.close();
        }
        return saved;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullimageslider);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        getDelegate().setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home and is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        coordinatorLayout = findViewById(R.id.bgLayout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this , R.color.m_color_primary_dark));
        }

        // The listener handles the same action names that onOptionsItemSelected passes to
        // showActions, "zoom" and "wallpaper"; any other name is ignored.
        snackbarHelper = new AdHelper(this, new ActionListener() {
            @Override
            public void onAction(int pos, String action) {
                switch (action) {
                    case "zoom":
                        currentPosition = mViewPager.getCurrentItem();
                        Intent intent = new Intent(getApplicationContext(), PinchZoom.class);
                        // The whole arrays go along with the index, so the next screen gets every
                        // address, not just the current one.
                        intent.putExtra("ZOOM_IMAGE_URL", imageUrls);
                        intent.putExtra("ZOOM_IMAGE_CATEGORY", categoryNames);
                        intent.putExtra("POSITION_ID", currentPosition);
                        startActivity(intent);
                        break;
                    case "wallpaper":
                        currentPosition = mViewPager.getCurrentItem();
                        Intent intentwalpa = new Intent(getApplicationContext(), SetAsWallpaperActivity.class);
                        intentwalpa.putExtra("WALLPAPER_IMAGE_URL", imageUrls);
                        intentwalpa.putExtra("WALLPAPER_IMAGE_CATEGORY", categoryNames);
                        intentwalpa.putExtra("POSITION_ID", currentPosition);
                        // The answer comes back in onActivityResult.
                        startActivityForResult(intentwalpa, 1);
                        break;
                }
            }

        });

        LinearLayout ad = findViewById(R.id.adView);
        FrameLayout fl = findViewById(R.id.fl_adplaceholder);
        // The ad views are handed to the helper once, during creation.
        snackbarHelper.loadAds(ad, fl);

        // Two handles are kept: favoritesDatabase serves the favorite queries and writes, while
        // the shared instance is opened here and closed and reopened across pause and resume.
        favoritesDatabase = new FavoritesDatabase(this);
        mDbInstance = FavoritesDatabase.Instance.INSTANCE;
        mDbInstance.initialize(getApplicationContext());

        DisplayImageOptions.Builder displayImageOptionsbuilder = new DisplayImageOptions.Builder();
        displayImageOptionsbuilder.showImageForEmptyUri(R.mipmap.ic_launcher);
        displayImageOptionsbuilder.showImageOnFail(R.mipmap.ic_launcher);
        displayImageOptionsbuilder.resetViewBeforeLoading(true);
        displayImageOptionsbuilder.cacheOnDisk(true);
        // Integer subsampling shrinks large images at decode time, and RGB_565 uses 2 bytes per
        // pixel instead of 4, which cuts memory per page.
        displayImageOptionsbuilder.imageScaleType(ImageScaleType.IN_SAMPLE_INT);
        displayImageOptionsbuilder.bitmapConfig(Bitmap.Config.RGB_565);
        displayImageOptionsbuilder.considerExifParams(true);
        // Each image fades in over 300 ms once loaded.
        displayImageOptionsbuilder.displayer(new FadeInBitmapDisplayer(300));

        options = displayImageOptionsbuilder.build();

        Intent intent = getIntent();
        // Defaults to the first image when no position is passed.
        currentPosition = intent.getIntExtra("POSITION_ID", 0);
        imageUrls = intent.getStringArrayExtra("IMAGE_ARRAY");
        categoryNames = intent.getStringArrayExtra("IMAGE_CATNAME");
        // The value is read but not kept.
        intent.getStringArrayExtra("ITEMID");
        // Requires the IMAGE_ARRAY extra, because reading the length of a missing array throws
        // here.
        lastIndex = imageUrls.length - 1;

        mViewPager = findViewById(R.id.image_slider);
        mHandler = new Handler();
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        mViewPager.setAdapter(adapter);
        // The adapter must be set first, because the pager needs the page count before it can jump
        // to a position.
        mViewPager.setCurrentItem(currentPosition);

        this.sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lastShakeTime = System.currentTimeMillis();

        // Keeps the favorite icon in step with the page the user lands on; menu must already be
        // set by onCreateOptionsMenu before the first swipe.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                int imgPos = mViewPager.getCurrentItem();
                selectedUrl = imageUrls[imgPos];
                // An empty result shows the outline icon; otherwise the filled icon is shown only
                // when the first row's address equals the page's address, and any other case
                // leaves the icon as it was.
                ArrayList<FavoriteItem> favdItems = favoritesDatabase.getFavorites(selectedUrl);
                if (favdItems.size() == 0) {
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
                } else {
                    String imgurl = favdItems.get(0).imageUrl;
                    if (imgurl.equals(selectedUrl))
                        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_menu, menu);
        // Saved so that page changes and favorite toggles can update the icon later.
        this.menu = menu;
        String imgurl, id;
        // Runs the same favorite check as onPageSelected for the page that opens first; item 0 of
        // photo_menu is treated as the favorite toggle.
        int position = mViewPager.getCurrentItem();
        id = imageUrls[position];
        ArrayList<FavoriteItem> favdItems = favoritesDatabase.getFavorites(id);
        if (favdItems.size() == 0) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
        } else {
            imgurl = favdItems.get(0).imageUrl;
            if (imgurl.equals(id))
                menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_overflow:
                return true;
            case R.id.menu_zoom:
                snackbarHelper.showActions(0, "zoom", AppConstants.ZOOM_FLAG);
                return true;
            case R.id.menu_save:
                // Set before the permission check, because either the direct call or the later
                // permission callback reads it.
                pendingAction = "save";
                checkStoragePermission();
                return true;
            case R.id.menu_share:
                pendingAction = "share";
                checkStoragePermission();
                return true;
            // Acts as a toggle: with no row, it inserts the category and address and shows the
            // filled icon; with a row for this address, it deletes every row with that address and
            // shows the outline icon.
            case R.id.menu_fav:
                String imgurl, id;
                currentPosition = mViewPager.getCurrentItem();
                id = selectedUrl = imageUrls[currentPosition];
                ArrayList<FavoriteItem> favdItems = favoritesDatabase.getFavorites(id);
                if (favdItems.size() == 0) {
                    selectedCategory = categoryNames[currentPosition];
                    selectedUrl = imageUrls[currentPosition];
                    SQLiteDatabase database = favoritesDatabase.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("imagecatname", selectedCategory);
                    values.put("imageurl", selectedUrl);
                    // Columns "imagecatname" and "imageurl" in table "Favorite" are the ones
                    // getFavorites is expected to match on the address.
                    database.insert("Favorite", null, values);
                    // The writable handle is closed after each change, so each toggle opens a
                    // fresh one.
                    database.close();
                    snackbarHelper.showMessage(coordinatorLayout, "Added to Favorite");
                    menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav_hover));
                } else {
                    imgurl = favdItems.get(0).imageUrl;
                    if (imgurl.equals(id)) {
                        selectedUrl = imageUrls[currentPosition];
                        SQLiteDatabase database = favoritesDatabase.getWritableDatabase();
                        database.delete("Favorite", "imageurl = ?", new String[]{selectedUrl});
                        database.close();
                        snackbarHelper.showMessage(coordinatorLayout, "Removed from Favorite");
                        menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.fav));
                    }
                }
                return true;
            case R.id.menu_setaswallaper:
                // Remembered until onActivityResult learns whether that screen set the wallpaper, so
                // onResume can confirm it.
                pendingAction = "wallpaper";
                // The wallpaper screen reports back through onActivityResult with request code 1.
                snackbarHelper.showActions(0, "wallpaper", true);
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the shared instance only if it is open; onResume reopens it.
        if (!mDbInstance.isClosed) {
            mDbInstance.close();
        }
        // No shake detection while the screen is not in the foreground.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a null instance by fetching the singleton again, and a closed one by initializing
        // it again.
        if (mDbInstance == null) {
            mDbInstance = FavoritesDatabase.Instance.INSTANCE;
            mDbInstance.initialize(getApplicationContext());
        } else if (mDbInstance.isClosed)
            mDbInstance.initialize(getApplicationContext());
        // Registered on every resume to pair with the unregister in onPause.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // onActivityResult runs first, so this message appears once, after the wallpaper screen
        // answered that it set the wallpaper.
        if (pendingAction.equals("wallpaper set")) {
            pendingAction = "none";
            snackbarHelper.showMessage(coordinatorLayout, "Wallpaper Set Done!");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Request code 1 matches the wallpaper launch; any result other than RESULT_OK resets
            // the state, so a cancelled screen shows no message.
            pendingAction = resultCode == RESULT_OK ? "wallpaper set" : "none";
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor mySensor = sensorEvent.sensor;

        if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];

            // Squared magnitude is divided by g squared (about 96.17). For example, x=y=0 and z=14
            // give 196 / 96.17 ≈ 2.04, which crosses the threshold of 2 below.
            float speed_limit = SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH;


            long curTime = System.currentTimeMillis();

            float speed = ((x * x) + (y * y) + (z * z)) / speed_limit;

            // A shake alternates between advancing to the next image and staying on the current one
            if (speed >= 2 && (curTime - lastShakeTime) >= 200) {
                // Shakes are at least 200 ms apart: one accepted at 1000 ms blocks one at 1150 ms,
                // but one at 1200 ms is accepted.
                lastShakeTime = curTime;

                if (shakeFlipped) {
                    currentPosition = mViewPager.getCurrentItem();
                    // Setting the pager to its own item leaves the page unchanged, which is the
                    // "stay" half of the alternation.
                    mViewPager.setCurrentItem(currentPosition);
                } else {
                    currentPosition = mViewPager.getCurrentItem();
                    currentPosition++;
                    if (currentPosition == lastIndex) {
                        currentPosition = lastIndex;
                    }
                    // On the last page the index passes the end, and ViewPager clamps it to the
                    // last item, so the page stays.
                    mViewPager.setCurrentItem(currentPosition);
                }
                // Toggled only for accepted shakes: the first moves forward, the second stays, the
                // third moves forward again.
                shakeFlipped = !shakeFlipped;

            }
        }

    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(null);

        // Unregistered again in case the activity is destroyed without a matching pause.
        sensorManager.unregisterListener(this);

        // Closes the shared database instance when the activity is destroyed.
        if (mDbInstance != null) {
            mDbInstance.close();
        }
    }

    /**
     * Builds the download address as baseUrl + imageFolder + category + "/" + file, with spaces
     * escaped as in the pager. For example, "Dad Love" and "a.jpg" end in "Dad%20Love/a.jpg".
     */
    public final void runPendingAction(String action) {
        // Uses the page on screen at the moment the action runs, which may differ from the page
        // when it was chosen if the user swiped during the permission dialog.
        currentPosition = mViewPager.getCurrentItem();
        String url = AppConstants.baseUrl + AppConstants.imageFolder + categoryNames[currentPosition].replace(" ", "%20") + "/" + imageUrls[currentPosition].replace(" ", "%20");
        // Only "share" and "save" start work; "none", "wallpaper" or any other value does nothing.
        switch (action) {
            case "share":
                new ShareImageTask(this).execute(url);
                break;
            case "save":
                new SaveImageTask(this).execute(url);
                break;
        }
    }


    public void checkStoragePermission() {
        // Asks at run time only on API 23 and later when the permission is missing; otherwise the
        // action runs at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 102 is matched in onRequestPermissionsResult, which then runs
            // pendingAction.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
        } else {
            runPendingAction(pendingAction);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 102:
                // An empty result array counts as a denial, the same as an explicit refusal.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    runPendingAction(pendingAction);
                } else {
                    snackbarHelper.showMessage(coordinatorLayout, getResources().getString(R.string.no_permission));
                }
        }
    }

    /**
     * Makes one page per address, inflating an image layout and handing the loading to the image
     * loader with the shared options.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // One page per address; categoryNames must be at least as long, because both are
            // indexed by the same position.
            return imageUrls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching, because the view is added to the container by hand
            // below.
            View imageLayout = inflater.inflate(R.layout.viewpager_item, view, false);
            ImageView imageView = imageLayout.findViewById(R.id.image);
            final ProgressBar loadingBar = imageLayout.findViewById(R.id.loading);
            // The loader is initialized on every page before displayImage runs.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
            ImageLoader loader = ImageLoader.getInstance();
            // For example, with category "Dad Love" and file "a.jpg", the address ends in
            // "Dad%20Love/a.jpg", the same one runPendingAction downloads.
            loader.displayImage(AppConstants.baseUrl + AppConstants.imageFolder + categoryNames[position].replace(" ", "%20") + "/" + imageUrls[position].replace(" ", "%20"), new ImageViewAware(imageView), options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    loadingBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    // Any failure reason outside the listed cases leaves message null before it is
                    // passed to the helper.
                    snackbarHelper.showMessage(coordinatorLayout, message);
                    loadingBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    loadingBar.setVisibility(View.GONE);
                }
            }, null);

            // The inflated layout is also the key object, which isViewFromObject compares against
            // each child view.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            ((ViewPager) viewGroup).removeView((View) obj);
        }

        @Override
        public boolean isViewFromObject(View view, Object view2) {
            // A page matches only its own inflated layout.
            return view.equals(view2);
        }
    }

    /**
     * Shows a non-cancelable dialog, downloads and stores the image in the background, then
     * reports through verifySavedImage with "save".
     */
    public class SaveImageTask extends AsyncTask<String, Object, String> {

        public Context context;
        public Uri imageUri;
        public ProgressDialog progressDialog = null;

        public SaveImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("Downloading Image ...");
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the dialog stays until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        public String doInBackground(String... params) {
            // Runs off the main thread; the URI is kept in a field for onPostExecute, which
            // returns on the main thread.
            imageUri = downloadImage(SlideImageActivity.this, params[0]);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The return value is ignored, because the method shows the success or error message
            // itself.
            verifySavedImage(SlideImageActivity.this, imageUri, "save");
            progressDialog.dismiss();
        }
    }

    /**
     * Follows the same download path as SaveImageTask but opens a share chooser when the stored
     * image is confirmed.
     */
    public class ShareImageTask extends AsyncTask<String, Object, String> {
        public Context context;
        public Uri imageUri;
        public ProgressDialog progressDialog = null;

        public ShareImageTask(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage("Please Wait ...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            imageUri = downloadImage(SlideImageActivity.this, strings[0]);

            return null;
        }

        @Override
        public void onPostExecute(String o) {
            // The chooser opens only when the MediaStore row points to an existing file; otherwise
            // verifySavedImage has already shown the error.
            if (verifySavedImage(SlideImageActivity.this, imageUri, "share")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Lets the receiving app read the MediaStore URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(imageUri, "image/jpeg");
                // The stream extra is added only when some activity can handle the intent; the
                // chooser opens either way.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                }
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
            // Dismissed whether or not sharing went ahead.
            progressDialog.dismiss();
        }

    }

    /**
     * Downloads and decodes the image, then inserts it into MediaStore using the last path segment
     * as its title. For example, ".../Cards/a.jpg" becomes "a.jpg". On an IOException the bitmap
     * stays null and so does the returned URI.
     */
    public static Uri downloadImage(SlideImageActivity slideImageActivity, String imageURL) {
        Bitmap bitmap = null;
        URL url = null;
        try {
            // A malformed address throws a subclass of IOException, which the catch below also
            // handles.
            url = new URL(imageURL);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            // Marks the connection for reading the response body.
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            // BitmapFactory returns null for data it cannot decode, which leads to a null result
            // the same way a failed download does.
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Only the path part is used, so a query string never ends up in the title.
        String urlString = url.getPath();
        String imageName = urlString.substring(urlString.lastIndexOf('/') + 1);
        // Without a bitmap nothing is stored, and the null result tells the caller so.
        String stored = MediaStore.Images.Media.insertImage(slideImageActivity.getContentResolver(), bitmap, imageName, "");
        // insertImage returns the new row's URI as a string, or null when nothing was stored.
        return stored == null ? null : Uri.parse(stored);
    }
}
