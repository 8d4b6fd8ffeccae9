/*
 * Later handler for the main screen's rating dialog. It resets the page index to 0 and stores the
 * current time in milliseconds under TIME_RATE_FIRST in the view model's shared preferences. It
 * then dismisses ratingDialog when set and calls goHome.
 */
package app.ui.main.listener;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.config.preferences.AppLockerPreferences;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateLaterClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateLaterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setPageIndex(0);
        MainViewModel viewModel = activity.getViewModel();
        long now = System.currentTimeMillis();
        AppLockerPreferences appLockerPrefs = viewModel.preferences;
        SharedPreferences preferences = appLockerPrefs.getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("TIME_RATE_FIRST", now);
        // apply writes to disk in the background, so the click does not block. Readers of the same
        // preferences object see the new value at once.
        editor.apply();
        AppCompatDialog ratingDialog = activity.ratingDialog;
        if (ratingDialog != null) {
            ratingDialog.dismiss();
        }
        // Runs even when ratingDialog is null, so the later choice always ends by going home.
        activity.goHome();
    }
}
