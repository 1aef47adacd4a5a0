/*
 * Robolectric tests of SlideImageActivity, opened by open() on a three-image intent whose middle
 * page names an image that cannot load. Each test then drives the activity through menu clicks,
 * sensor events, touch events or returned activity results. Most checks read the latest snackbar
 * text through message() or the intent the activity started through next(), and both call settle
 * first. The two wallpaper tests install WallpaperShadow, which keeps the last bitmap set in a
 * static field that is never reset between tests.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.example.util.ZoomableImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;

import static com.RaldaDex.FathersDayGreetingCards.AppStart.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {
    /**
     * Kept beside the activity so tests can drive its lifecycle later, for example
     * pause().resume() to make it show a pending result message.
     */
    public ActivityController<SlideImageActivity> controller;
    public SlideImageActivity slider;

    @Before
    public void open() throws Exception {
        // Runs before the activity is built, so it is in place when setup() creates and resumes
        // the activity.
        AppStart.serve();
        // Page 1 ("missing.png") is the one the tests switch to when they need a load, save or
        // wallpaper failure. Every category is "Dad Love", which the favorite test reads back, and
        // POSITION_ID 0 opens the first page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SlideImageActivity.class)
                .putExtra("IMAGE_ARRAY", new String[]{"love1.png", "missing.png", "love3.png"})
                .putExtra("IMAGE_CATNAME", new String[]{"Dad Love", "Dad Love", "Dad Love"})
                .putExtra("POSITION_ID", 0);
        controller = Robolectric.buildActivity(SlideImageActivity.class, intent).setup();
        slider = controller.get();
        settle();
    }

    /**
     * Reads the coordinator layout's last child, where a shown snackbar's view sits. When that
     * child has no snackbar_text view, the result is null, which the wallpaper test checks after
     * removing the snackbar.
     */
    public String message() {
        settle2();
        TextView text = slider.coordinatorLayout.getChildAt(slider.coordinatorLayout.getChildCount() - 1).findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Turns settle's checked InterruptedException into an unchecked one, so helpers and tests
     * without a throws clause can wait for pending work.
     */
    public void settle2() {
        try {
            settle();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next started
     * activity, or null when none is left.
     */
    public Intent next(Activity activity) {
        settle2();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesLoadFromTheServerAndAMissingOneSaysSo() {
        ImageView first = slider.mViewPager.getChildAt(0).findViewById(R.id.image);
        assertNotNull(first.getDrawable());
        slider.mViewPager.setCurrentItem(1);
        // Page 1 is "missing.png", so switching to it should show the load error as a snackbar.
        assertEquals("Input/Output error", message());
    }

    @Test
    public void favoriteTogglesTheRowIconAndMessage() {
        shadowOf(slider).clickMenuItem(R.id.menu_fav);
        assertEquals("Added to Favorite", message());
        assertEquals("Dad Love", slider.favoritesDatabase.getFavorites("love1.png").get(0).imageCategory);
        // Compares the resource id the menu icon was created from: fav_hover after adding, fav
        // after the second click removes the row again.
        assertEquals(R.drawable.fav_hover, shadowOf(slider.menu.getItem(0).getIcon()).getCreatedFromResId());
        shadowOf(slider).clickMenuItem(R.id.menu_fav);
        assertEquals("Removed from Favorite", message());
        assertTrue(slider.favoritesDatabase.getFavorites("love1.png").isEmpty());
        assertEquals(R.drawable.fav, shadowOf(slider.menu.getItem(0).getIcon()).getCreatedFromResId());
    }

    @Test
    public void saveAndShareNeedThePermissionAndStoreTheImage() {
        shadowOf(slider).clickMenuItem(R.id.menu_save);
        // Feeds a denial for request code 102 straight into the callback, with no system dialog.
        // Permission is granted only afterwards, so the second save can succeed.
        slider.onRequestPermissionsResult(102, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(slider.getString(R.string.no_permission), message());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(slider).clickMenuItem(R.id.menu_save);
        assertEquals("Image Save Successfully!", message());
        shadowOf(slider).clickMenuItem(R.id.menu_share);
        // The activity starts a chooser, so the actual share intent is the one wrapped in
        // EXTRA_INTENT.
        Intent share = next(slider).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getData();
        assertEquals("image/jpeg", share.getType());
        assertTrue(SlideImageActivity.verifySavedImage(slider, image, "share"));
        assertTrue(new File(slider.getFilesDir(), "Pictures/1_love1.png").length() > 0);
        // Saving page 1, the image that cannot load, must give the save error even though
        // permission is held.
        slider.mViewPager.setCurrentItem(1);
        shadowOf(slider).clickMenuItem(R.id.menu_save);
        assertEquals("ERRS1: Image can not save!!", message());
    }

    @Test
    public void shakesAdvanceThenStay() throws Exception {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Each event comes 250 ms after the previous one. The expected pages 1, 1, 2 mean the
        // first and third shakes advance the pager while the second leaves it where it is.
        for (int expected : new int[]{1, 1, 2}) {
            Thread.sleep(250);
            slider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{0, 0, 14}).build());
            assertEquals(expected, slider.mViewPager.getCurrentItem());
        }
    }

    @Test
    public void zoomShowsTheImageAndPinchScalesIt() {
        shadowOf(slider).clickMenuItem(R.id.menu_zoom);
        Intent intent = next(slider);
        assertEquals(PinchZoom.class.getName(), intent.getComponent().getClassName());
        PinchZoom zoom = Robolectric.buildActivity(PinchZoom.class, intent).setup().get();
        settle2();
        ZoomableImageView image = zoom.findViewById(R.id.IMAGEID);
        assertNotNull(image.getDrawable());
        long t = SystemClock.uptimeMillis();
        // A two-finger pinch. Pointer 0 keeps id 0 and pointer 1 gets id 1.
        MotionEvent.PointerProperties[] pointers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        pointers[1].id = 1;
        for (int i = 0; i < 4; i++) {
            MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Fingers move apart along the diagonal. At i=0 only pointer 0 is down at (100,100).
            // After that, per-axis gaps are 160 (70 to 230) at i=1, 220 at i=2 and 280 at i=3, so
            // the spread keeps growing.
            coords[0].x = coords[0].y = 100 - 30 * i;
            coords[1].x = coords[1].y = 200 + 30 * i;
            // The pointer index is shifted into the action bits, so ACTION_POINTER_DOWN reports
            // pointer 1 as the one going down.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The trailing arguments are metaState, buttonState, x and y precision 1, and zero
            // deviceId, edgeFlags, source and flags. Event times step by 10 ms from the shared
            // down time.
            image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, i == 0 ? 1 : 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        assertTrue(image.scale > 1f);
        zoom.closeButton.performClick();
        assertTrue(zoom.isFinishing());
    }

    /**
     * Robolectric 4.18.1's own WallpaperManager shadow can't load on SDK 35 (it names an SDK 36
     * class), so this one keeps the wallpaper that was set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static because the shadow instance is not reachable from the test, which reads the
         * bitmap after the wallpaper activity finishes.
         */
        public static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }

        /**
         * Empty body, so this call has no effect under the shadow.
         */
        @Implementation
        protected void setWallpaperOffsetSteps(float xStep, float yStep) {
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void wallpaperSetsTheCropAndTheSliderSaysSo() throws Exception {
        // Page 2 is "love3.png", and the started intent must carry that position.
        slider.mViewPager.setCurrentItem(2);
        shadowOf(slider).clickMenuItem(R.id.menu_setaswallaper);
        Intent intent = next(slider);
        assertEquals(2, intent.getIntExtra("POSITION_ID", -1));
        SetAsWallpaperActivity wallpaper = Robolectric.buildActivity(SetAsWallpaperActivity.class, intent).setup().get();
        settle2();
        CropImageView crop = wallpaper.findViewById(R.id.CropImageView);
        // AppStart.find locates the ImageView inside the crop view, whose drawable shows the page
        // image has loaded.
        assertNotNull(((ImageView) AppStart.find(crop, ImageView.class)).getDrawable());
        wallpaper.setAsWallpaper(null);
        settle2();
        assertTrue(wallpaper.isFinishing());
        DisplayMetrics screen = wallpaper.getResources().getDisplayMetrics();
        // The stored bitmap must match the screen size exactly.
        assertEquals(screen.widthPixels, WallpaperShadow.wallpaper.getWidth());
        assertEquals(screen.heightPixels, WallpaperShadow.wallpaper.getHeight());
        // Robolectric does not hand the finished activity's result back by itself, so it is
        // delivered here before resuming the slider.
        shadowOf(slider).receiveResult(intent, shadowOf(wallpaper).getResultCode(), null);
        controller.pause().resume();
        assertEquals("Wallpaper Set Done!", message());
        // After the snackbar view is removed, a second resume must not show the message again, so
        // message() finds no snackbar text.
        slider.coordinatorLayout.removeViewAt(slider.coordinatorLayout.getChildCount() - 1);
        controller.pause().resume();
        assertNull(message());
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void aWallpaperThatCannotLoadIsNotSetAndSaysSo() {
        slider.mViewPager.setCurrentItem(1);
        shadowOf(slider).clickMenuItem(R.id.menu_setaswallaper);
        Intent intent = next(slider);
        SetAsWallpaperActivity wallpaper = Robolectric.buildActivity(SetAsWallpaperActivity.class, intent).setup().get();
        settle2();
        wallpaper.setAsWallpaper(null);
        settle2();
        assertTrue(wallpaper.isFinishing());
        // A failed load is reported by a toast from the wallpaper activity rather than by a
        // snackbar.
        assertEquals("Wallpaper not set!", ShadowToast.getTextOfLatestToast());
        shadowOf(slider).receiveResult(intent, shadowOf(wallpaper).getResultCode(), null);
        controller.pause().resume();
        // assertNotEquals still passes if message() returns null because no snackbar is shown.
        assertNotEquals("Wallpaper Set Done!", message());
    }
}
