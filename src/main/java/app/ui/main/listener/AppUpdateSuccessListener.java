/*
 * Success callback that checks an app update info result. When its install status is DOWNLOADED,
 * it asks the main activity to show its update snackbar; for any other status it does nothing.
 */
package app.ui.main.listener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.gms.tasks.OnSuccessListener;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        MainActivity activity = this.activity;
        // The success value is cast to AppUpdateInfo; other types throw ClassCastException.
        AppUpdateInfo state = (AppUpdateInfo) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
