package app.main.listener;

import android.app.Dialog;
import android.view.View;

import com.RaldaDex.FathersDayGreetingCards.MainActivity;

/**
 * No in the exit dialog dismisses it and stays in the app.
 */
public class ExitNoListener implements View.OnClickListener {
    public MainActivity activity;
    public Dialog dialog;

    public ExitNoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
