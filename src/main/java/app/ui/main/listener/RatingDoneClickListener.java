/*
 * Does the same bookkeeping as RateAppClickListener without opening the store. The rate counter
 * goes back to 0, IS_RATING is stored as true, and the rating dialog closes if it exists. The
 * activity's closeApp runs last, instead of finishAffinity.
 */
package app.ui.main.listener;

import android.view.View;

import app.support.PreferenceUtils;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingDoneClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RatingDoneClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setRateCounter(0);
        PreferenceUtils.putBoolean(activity.getViewModel().preferences.sharedPreferences, "IS_RATING", true);
        AppCompatDialog dialog = activity.ratingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.closeApp();
    }
}
