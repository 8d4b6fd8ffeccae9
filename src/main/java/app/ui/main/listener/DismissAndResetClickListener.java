/*
 * Handles a button on the close-app dialog. It resets the rate counter to 0 through the activity's
 * view model, closes closeAppDialog if it exists, and then calls closeApp on the activity.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissAndResetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setRateCounter(0);
        AppCompatDialog dialog = activity.closeAppDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.closeApp();
    }
}
