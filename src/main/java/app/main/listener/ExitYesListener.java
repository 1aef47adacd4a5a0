package app.main.listener;

import android.view.View;

import com.RaldaDex.FathersDayGreetingCards.MainActivity;

/**
 * Yes in the exit dialog closes the app.
 */
public class ExitYesListener implements View.OnClickListener {
    public MainActivity activity;

    public ExitYesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
