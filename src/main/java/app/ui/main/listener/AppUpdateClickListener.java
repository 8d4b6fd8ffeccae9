/*
 * Click handler that finishes a flexible in-app update once it is downloaded. completeUpdate asks
 * the update manager to install the downloaded update.
 */
package app.ui.main.listener;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public AppUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppUpdateManager appUpdateManager = activity.appUpdateManager;
        // If the activity has not set its manager, this throws
        // UninitializedPropertyAccessException, so clicks must come after appUpdateManager is
        // assigned.
        if (appUpdateManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
        }

        appUpdateManager.completeUpdate();
    }
}
