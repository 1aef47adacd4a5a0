/*
 * Main screen: onCreate first runs a rate-prompt check against launch counters in a private
 * preferences file, then loads ads, sets up the toolbar and builds one text tab per title, wired
 * to a three-page pager. Tabs and pages are linked by index: a tab's position is its index in the
 * host's tab list, and onTabSelected moves the pager to that index, so the order of titles must
 * match getItem's order. adHelper is created in onCreate and reused by onBackPressed, which
 * replaces the default exit with a confirm dialog.
 */
package com.RaldaDex.FathersDayGreetingCards;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.main.listener.ExitNoListener;
import app.main.listener.ExitYesListener;
import app.main.listener.PageChangeListener;
import app.common.util.AdHelper;
import app.common.util.AppConstants;
import app.rating.dialog.AppRater;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.Locale;

public class MainActivity extends AppCompatActivity implements MaterialTabListener {

    // Tab Elements
    public Toolbar toolbar;
 
    public ViewPager pager;
    public SectionsPagerAdapter sectionsPagerAdapter;
    public MaterialTabHost tabHost;
    // Tab Titles
    public String[] titles = {"Categories", "Recent", "Favorite"};
    /**
     * Set in onCreateOptionsMenu; null until the options menu has been created.
     */
    public Menu menu;
    // Ad Elements
    public AdHelper adHelper;
    /**
     * super is not called, so Back alone never closes the screen: leaving goes through the
     * dialog's Yes listener, and No gets the dialog so it can close it. Needs adHelper, which
     * onCreate sets.
     */
    @Override
    public void onBackPressed() {


        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.custom_exit_dialog);

        Button btnYes = (Button) dialog.findViewById(R.id.button_yes);
        Button btnNo = (Button) dialog.findViewById(R.id.button_no);

        btnYes.setOnClickListener(new ExitYesListener(MainActivity.this));
        btnNo.setOnClickListener(new ExitNoListener(MainActivity.this, dialog));

        // The ad slots belong to the dialog's own layout, so they are looked up on the dialog
        // rather than on the activity.
        if(AppConstants.adsEnabled){
            // creating object for AdView
            LinearLayout adLayout = (LinearLayout) dialog.findViewById(R.id.adView);
            FrameLayout adsplaceHolder = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);
            adHelper.loadDialogAds(adsplaceHolder, adLayout);
        }

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adHelper = new AdHelper(this);

        // In test mode the stored flags are ignored and the rate dialog is shown on every launch;
        // this method then updates no counters and does not commit.
        boolean testMode = getResources().getBoolean(R.bool.appirator_test_mode);
        String PREF_NAME = getPackageName() + ".appirater";

        SharedPreferences sp = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        Log.i("AppiRater DONT_SHOW", String.valueOf(sp.getBoolean("dontshow", false)));
        Log.i("AppiRater RATE_CLICKED", String.valueOf(sp.getBoolean("rateclicked", false)));

        // && binds tighter than ||, so this reads testMode || (neither "dontshow" nor
        // "rateclicked" is set). Once either flag is true and test mode is off, the whole block,
        // counting included, is skipped.
        if (testMode || !sp.getBoolean("dontshow", false) && !sp.getBoolean("rateclicked", false)) {
            SharedPreferences.Editor editor = sp.edit();


            // Only logged here; String.format puts the package name into the URL format string.
            Uri marketUri = Uri.parse(String.format(getString(R.string.appirator_market_url), getPackageName()));
            Log.i("AppiRater MARKET_URL", "" + marketUri);
            Log.i("AppiRater APP_NAME", getString(R.string.app_name));


            if (testMode) {
                // Show the rate dialog right away
                AppRater.showRateDialog(this, editor);
            } else {
                // Get other values from sp
                long launch_count = sp.getLong("launch_count", 0);
                Log.i("AppiRater COUNT", String.valueOf(launch_count));
                long event_count = sp.getLong("event_count", 0);
                long date_firstLaunch = sp.getLong("date_firstlaunch", 0);

                long date_reminder_pressed = sp.getLong("date_reminder_pressed", 0);

                // If the saved version code differs from the current one, reset launch and event counters
                try {

                    // A new version code restarts the cycle: launch_count becomes 0 before the
                    // increment below, so the first launch after an update counts as 1. If the
                    // package info can't be read, the counters and stored version stay as they
                    // were.
                    int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    Log.i("AppiRater VERSIONCODE", String.valueOf(versionCode));

                    if (sp.getInt("versioncode", 0) != versionCode) {
                        launch_count = 0;
                        event_count = 0;
                        editor.putLong("event_count", event_count);
                    }
                    editor.putInt("versioncode", versionCode);
                } catch (Exception e) {
                    // keep the counters as they are
                }

                // Increment launch counter
                launch_count++;
                editor.putLong("launch_count", launch_count);

                // Get date of first launch
                if (date_firstLaunch == 0) {
                    // A stored 0 means no first launch recorded yet; once set, this time is not
                    // reset by a version change.
                    date_firstLaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstLaunch);
                }

                // Wait at least n days before opening
                if (launch_count >= getResources().getInteger(R.integer.appirator_launches_until_prompt)) {
                    Log.i("AppiRater LAUNCH", String.valueOf(getResources().getInteger(R.integer.appirator_launches_until_prompt)));
                    // Needs both the launch threshold and then either enough days since first
                    // launch or enough events. Days turn into milliseconds: for 3 days, 3*24*60*60
                    // = 259200 as int, then *1000L gives 259,200,000 as long.
                    if (System.currentTimeMillis() >= date_firstLaunch + (getResources().getInteger(R.integer.appirator_days_until_prompt) * 24 * 60 * 60 * 1000L) || event_count >= getResources().getInteger(R.integer.appirator_events_until_prompt)) {

                        // After "remind me later" a separate wait, counted from that press, must
                        // also pass before the dialog shows again.
                        if (date_reminder_pressed != 0) { //	if 'remind me later' was clicked
                            if (System.currentTimeMillis() >= date_reminder_pressed + (getResources().getInteger(R.integer.appirator_days_before_reminding) * 24 * 60 * 60 * 1000L)) {
                              AppRater.showRateDialog(this, editor);
                            }
                        } else {
                          AppRater.showRateDialog(this, editor);
                        }
                    }
                }
                // Commits synchronously, and only on the counting path.
                editor.commit();
            }
        }

        // creating object for AdView
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adView);
        FrameLayout adsplaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // Main-screen ads load after the rate check, on every launch.
        adHelper.loadAds(adLayout, adsplaceHolder);

        // Initializing Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setLogo(R.mipmap.ic_launcher);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.m_color_primary_dark));
        }

        // Initializing the TabHost
        tabHost = (MaterialTabHost) findViewById(R.id.tabHost);

        // Initializing ViewPager
        pager = (ViewPager) findViewById(R.id.pager);

        // Initializing the ViewPager Adapter
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Adding Adapter to ViewPager
        pager.setAdapter(sectionsPagerAdapter);

        // ViewPager Listener
        pager.setOnPageChangeListener(new PageChangeListener(this));

        // Adding a text tab for each title
        for (String title : titles) {
            // The host must not be set up for icons: each tab here is text, and an icon host makes
            // the loop throw on its first pass.
            boolean iconTabs = tabHost.hasIcons;
            MaterialTab tab = new MaterialTab(tabHost.getContext(), iconTabs);
            if (iconTabs) {
                throw new RuntimeException("You had setted tabs with icons, uses icons instead text");
            }
            tab.text.setText(title.toUpperCase(Locale.US));
            tab.listener = this;
            // Accent is written to all three colour fields first, then textColor and iconColor are
            // overwritten with the host's own text and icon colours, so only accentColor keeps the
            // accent.
            int defaultColor = tabHost.accentColor;
            tab.accentColor = defaultColor;
            tab.textColor = defaultColor;
            tab.iconColor = defaultColor;
            int backgroundColor = tabHost.primaryColor;
            tab.primaryColor = backgroundColor;
            tab.view.setBackgroundColor(backgroundColor);
            int textColor = tabHost.textColor;
            tab.textColor = textColor;
            TextView text = tab.text;
            if (text != null) {
                text.setTextColor(textColor);
            }
            int iconColor = tabHost.iconColor;
            tab.iconColor = iconColor;
            ImageView icon = tab.icon;
            if (icon != null) {
                icon.setColorFilter(iconColor);
            }
            // Taken before the add, so position equals the tab's index in tabs and the pager page
            // onTabSelected opens.
            tab.position = tabHost.tabs.size();
            tabHost.tabs.add(tab);
            // Adding the 4th text tab (or 6th icon tab) makes the host scrollable; three titles
            // alone don't reach that count.
            if (tabHost.tabs.size() == 4 && !tabHost.hasIcons) {
                tabHost.scrollable = true;
            }
            if (tabHost.tabs.size() == 6 && tabHost.hasIcons) {
                tabHost.scrollable = true;
            }
        }
        // Called once after the loop, so the host refreshes its tab strip from all the tabs just
        // added.
        tabHost.notifyDataSetChanged();

    }

    public void onTabSelected(MaterialTab tab) {
        pager.setCurrentItem(tab.position);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        this.menu = menu;
        // MenuBuilder is a restricted support-library class, hence the SuppressLint; making
        // optional icons visible shows item icons in the overflow menu.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.menu_rateapp:
                try {
                    // Tries the market URL first; if no app handles it, the
                    // ActivityNotFoundException falls back to the web store URL.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.marketUrl)));
                } catch (ActivityNotFoundException e) {
                    Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppConstants.playStoreUrl));
                    startActivity(webIntent);
                }
                return true;
            case R.id.menu_shareapp:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Text is the share message, a newline, the app name in quotes, a newline, then
                // the store link.
                shareIntent.putExtra("android.intent.extra.TEXT", getResources().getString(R.string.share_app) + "\n\"" + getResources().getString(R.string.app_name) + "\"\n" + AppConstants.playStoreUrl);
                Intent chooser = Intent.createChooser(shareIntent,
                        "Share link!");
                startActivity(chooser);
                return true;
            case R.id.menu_eugdpr:
                // Inside the EEA this opens the consent screen and finishes this one; elsewhere it
                // only shows a toast.
                if(AppConstants.isEea){
                    intent = new Intent(MainActivity.this, Activity_EUConsent.class);
                    startActivity(intent);
                    finish();
                }else {
                    Toast.makeText(adHelper.context,"Not in European Economic Area (EEA)",Toast.LENGTH_LONG).show();
                }
                return true;
            case R.id.menu_privacy:
                intent = new Intent(MainActivity.this, PrivacyActivity.class);
                startActivity(intent);
                return true;
            case R.id.menu_about:
                intent = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Three fixed pages in tab order; any position other than 0 or 1 returns FavoriteFragment.
     * FragmentPagerAdapter only calls getItem for pages its fragment manager doesn't already hold.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new CategoriesFragment();
                case 1:
                    return new RecentFragment();
                default:
                    return new FavoriteFragment();
            }
        }
    }

}
