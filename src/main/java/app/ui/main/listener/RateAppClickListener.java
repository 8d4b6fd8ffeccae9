/*
 * Handles the rate button. It opens the app's store page with a VIEW intent, then records the
 * rating as done and closes the whole task. A failed launch, for example when no app can handle
 * the URL, is printed and the remaining steps still run.
 */
package app.ui.main.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.support.PreferenceUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=com.evtanix.applock")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The counter reset and the IS_RATING write happen whether or not the store page opened.
        activity.getViewModel().setRateCounter(0);
        PreferenceUtils.putBoolean(activity.getViewModel().preferences.sharedPreferences, "IS_RATING", true);
        AppCompatDialog dialog = activity.ratingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // finishAffinity closes this activity and the activities below it in the same task.
        activity.finishAffinity();
    }
}
