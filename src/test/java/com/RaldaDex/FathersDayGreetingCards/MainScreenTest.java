/*
 * Robolectric tests of the main screen end to end: tabs and pager, the three pages, the exit
 * dialog, the rate prompt, the menu and the consent round trip. Each test starts MainActivity with
 * images served locally by AppStart.serve and waits with settle so thumbnails and ads can load.
 * The state these tests set up or read is held in shared preferences, the favourites database and
 * static AppConstants fields.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.common.util.AppConstants;
import it.neokree.materialtabs.MaterialTabHost;
import shared.core.database.FavoritesDatabase;

import static com.RaldaDex.FathersDayGreetingCards.AppStart.find;
import static com.RaldaDex.FathersDayGreetingCards.AppStart.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs before each test, so the server address and MediaStore provider are in place before any
     * activity starts.
     */
    @Before
    public void serve() throws Exception {
        AppStart.serve();
    }

    public MainActivity start() throws Exception {
        // setupActivity drives the activity until it is resumed and visible.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        settle();
        return activity;
    }

    public Intent nextActivity(MainActivity activity) {
        // Each call takes the oldest started intent not yet taken, so the calls line up in order
        // with the clicks.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsAndPagerFollowEachOther() throws Exception {
        MainActivity activity = start();
        MaterialTabHost tabHost = activity.tabHost;
        // The tab host has one child per page: Categories, Recent and Favorite.
        assertEquals(3, tabHost.getChildCount());
        // Checks the direction from tab to pager.
        tabHost.getChildAt(2).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        // Checks the direction from pager to tab, which goes through PageChangeListener.
        activity.pager.setCurrentItem(1);
        int accent = tabHost.accentColor;
        // The selected tab's bar takes the accent colour, and the other tabs' bars do not.
        assertEquals(accent, ((android.graphics.drawable.ColorDrawable) tabHost.tabs.get(1).selectedBar.getBackground()).getColor());
        assertNotEquals(accent, ((android.graphics.drawable.ColorDrawable) tabHost.tabs.get(2).selectedBar.getBackground()).getColor());
    }

    @Test
    public void categoryOpensSliderOnItsImages() throws Exception {
        MainActivity activity = start();
        ListView categories = find(activity.getWindow().getDecorView(), ListView.class);
        // The categories appear in order of first appearance in R.array.images.
        assertEquals(Arrays.asList("Dad Love", "Best Dad", "Quotes"), Arrays.asList(categories.getItemAtPosition(0), categories.getItemAtPosition(1), categories.getItemAtPosition(2)));
        // performItemClick calls the listener without a view, and only the position is used.
        categories.performItemClick(null, 0, 0);
        Intent intent = nextActivity(activity);
        assertEquals(SlideImageActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(new String[]{"love1.png", "love2.png", "love3.png"}, intent.getStringArrayExtra("IMAGE_ARRAY"));
        assertArrayEquals(new String[]{"Dad Love", "Dad Love", "Dad Love"}, intent.getStringArrayExtra("IMAGE_CATNAME"));
        assertEquals(0, intent.getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void recentShowsNewestFirstAndLoadsThumbnails() throws Exception {
        MainActivity activity = start();
        activity.pager.setCurrentItem(1);
        settle();
        RecentFragment recent = (RecentFragment) activity.getSupportFragmentManager().getFragments().get(1);
        GridView grid = recent.gridView;
        // Newest first means the last listed entry, quote2.png, comes first.
        assertEquals("quote2.png", grid.getItemAtPosition(0));
        // A drawable shows the thumbnail was fetched from the local server within settle.
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
        // Position 1 is the second newest card, quote1.png in Quotes.
        grid.performItemClick(null, 1, 1);
        Intent intent = nextActivity(activity);
        assertEquals("quote1.png", intent.getStringArrayExtra("IMAGE_ARRAY")[1]);
        assertEquals("Quotes", intent.getStringArrayExtra("IMAGE_CATNAME")[1]);
        assertEquals(1, intent.getIntExtra("POSITION_ID", -1));
    }

    @Test
    public void favoritePageReadsTheTableOnResume() throws Exception {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.pager.setCurrentItem(2);
        settle();
        FavoriteFragment favorites = (FavoriteFragment) activity.getSupportFragmentManager().getFragments().get(2);
        // The table starts empty in a fresh test.
        assertEquals(0, favorites.gridView.getCount());
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("imagecatname", "Best Dad");
        values.put("imageurl", "best2.png");
        FavoritesDatabase database = new FavoritesDatabase(activity);
        // A separate helper writes the row, so the page sees it only when it reads the table
        // again.
        database.getWritableDatabase().insert("Favorite", null, values);
        database.close();
        // onResume calls showImages, which reads the table again and sets a new adapter.
        controller.pause().resume();
        assertEquals("best2.png", favorites.gridView.getItemAtPosition(0));
        favorites.gridView.performItemClick(null, 0, 0);
        // One favourite gives arrays with one element.
        assertArrayEquals(new String[]{"Best Dad"}, nextActivity(activity).getStringArrayExtra("IMAGE_CATNAME"));
    }

    @Test
    public void exitDialogNoStaysYesCloses() throws Exception {
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No consent answer is stored in this test, so the request asks for non-personalised ads
        // and the ad slot reports that.
        assertEquals("Ad (non-personalised)", ((TextView) ((android.view.ViewGroup) dialog.findViewById(R.id.adView)).getChildAt(0)).getText());
        // No only dismisses the dialog, and the activity stays open.
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press shows a new dialog, which is fetched again as the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratePromptStoresEachAnswer() throws Exception {
        // The preferences that the rate answers are written to, read here directly.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("com.RaldaDex.FathersDayGreetingCards.appirater", 0);
        String[] keys = {"rateclicked", "date_reminder_pressed", "dontshow"};
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
        for (int i = 0; i < 3; i++) {
            // The fifth launch of this version, with enough events counted.
            prefs.edit().clear().putInt("versioncode", 1).putLong("launch_count", 4).putLong("event_count", 5).commit();
            MainActivity activity = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // Presses one button per round: Rate, Remind me later, then No, thanks.
            dialog.getButton(buttons[i]).performClick();
            // Runs the posted click handling before the preferences are read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(keys[i], prefs.contains(keys[i]));
            if (i == 0) {
                // Only Rate leaves the app, opening the store page of this package.
                assertEquals("market://details?id=com.RaldaDex.FathersDayGreetingCards", nextActivity(activity).getDataString());
            }
        }
        // Forgets earlier dialogs, so the null check below sees only what the last start shows.
        ShadowAlertDialog.reset();
        // Resets only the launch count; the dontshow flag from the last round is also still
        // stored, and no prompt may appear.
        prefs.edit().putLong("launch_count", 0).commit();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
        assertEquals(AppConstants.marketUrl, nextActivity(activity).getDataString());
        shadowOf(activity).clickMenuItem(R.id.menu_shareapp);
        // The share item starts a chooser. The share intent itself is the chooser's EXTRA_INTENT,
        // and its text ends with the store link.
        Intent share = nextActivity(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.playStoreUrl));
        shadowOf(activity).clickMenuItem(R.id.menu_privacy);
        assertEquals(PrivacyActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        // Builds the about screen from the intent the menu started, then checks its text.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, nextActivity(activity)).setup().get();
        assertEquals("Fathers Day Greeting Cards\nVersion 1.0", ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        shadowOf(activity).clickMenuItem(R.id.menu_eugdpr);
        // Outside the EEA, the EU item only shows a toast and keeps the main screen open.
        assertEquals("Not in European Economic Area (EEA)", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        // The privacy screen loads its page from data rather than from a URL.
        assertTrue(shadowOf(privacy.webView).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void consentAnswerReachesTheNextAdRequest() throws Exception {
        // Under the de-rDE qualifiers, the EU menu item acts differently from the default locale:
        // it finishes the main screen and starts the consent screen.
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.menu_eugdpr);
        assertTrue(activity.isFinishing());
        Activity_EUConsent consent = Robolectric.buildActivity(Activity_EUConsent.class, nextActivity(activity)).setup().get();
        // Yes stores personalized as true, then starts MainActivity and finishes this screen.
        consent.findViewById(R.id.button_yes).performClick();
        assertTrue(consent.isFinishing());
        // The next main screen is built from the intent the consent screen started, so its
        // AdHelper reads the new answer.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, shadowOf(consent).getNextStartedActivity()).setup().get();
        android.view.ViewGroup ads = next.findViewById(R.id.adView);
        // Without npa in the request, the ad slot reports personalised.
        assertEquals("Ad (personalised)", ((TextView) ads.getChildAt(0)).getText());
    }
}
