/*
 * Success callback for an app update info query on the main screen. When an update is available
 * and the flexible type is allowed, it starts the flexible update flow with the activity as host
 * and requestCodeBase as request code. The outcome then comes back to the activity's result
 * handling under that code. Otherwise it does nothing.
 */
package app.ui.main.listener;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.OnSuccessListener;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateResultListener implements OnSuccessListener {

    public final MainActivity activity;

    public AppUpdateResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        MainActivity activity = this.activity;
        // The success value is cast to AppUpdateInfo; any other type throws ClassCastException.
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            AppUpdateManager appUpdateManager = activity.appUpdateManager;
            if (appUpdateManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
            }

            try {
                // A SendIntentException from launching the flow is only printed; no retry is made
                // and no prompt is shown.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.requestCodeBase);
            } catch (android.content.IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
