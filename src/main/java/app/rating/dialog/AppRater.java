/*
 * Shows the three-button rate prompt and records the chosen answer through the caller's
 * SharedPreferences editor. Each answer is committed at once, so the value is written before any
 * later launch reads it. Rate also opens the store page for this package, Remind me later stores
 * the time, and No, thanks stores a flag.
 */
package app.rating.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.RaldaDex.FathersDayGreetingCards.MainActivity;
import com.RaldaDex.FathersDayGreetingCards.R;

/**
 * The rate prompt. Each answer is stored under the key MainActivity reads and committed through
 * the editor it was given.
 */
public class AppRater {

    public static void showRateDialog(final MainActivity activity, final SharedPreferences.Editor editor) {
        String appName = activity.getString(R.string.app_name);
        new AlertDialog.Builder(activity)
                .setTitle("Rate " + appName)
                .setMessage("If you enjoy " + appName + ", please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The answer is committed before the store page opens, so it is kept even
                        // if another app takes over the screen.
                        editor.putBoolean("rateclicked", true).commit();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(activity.getString(R.string.appirator_market_url), activity.getPackageName()))));
                    }
                })
                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the wall-clock time of the press in milliseconds.
                        editor.putLong("date_reminder_pressed", System.currentTimeMillis()).commit();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshow", true).commit();
                    }
                })
                .show();
    }
}
