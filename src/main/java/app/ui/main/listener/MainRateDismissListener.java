/*
 * Close handler for the main screen's closeAppDialog. It resets the view model's page index to 0,
 * then dismisses the dialog, skipping the dismiss when the field is null. Unlike
 * RateLaterClickListener, it records no rating time and does not call goHome.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainRateDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainRateDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setPageIndex(0);
        AppCompatDialog closeAppDialog = activity.closeAppDialog;
        if (closeAppDialog != null) {
            closeAppDialog.dismiss();
        }
    }
}
