/*
 * Click listener for confirming an edited configuration, gated on two permissions checked in
 * order. Without usage access, the reload preference flag is cleared and the usage-access dialog
 * is shown. With usage access but no overlay permission, the same flag is cleared and the overlay
 * dialog is shown. Only when both are granted is the configuration saved and the detail screen
 * opened for result with the configuration id.
 */
package app.lock.config.click;

import app.support.PreferenceUtils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import android.app.Dialog;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import app.util.ViewUtils;
import app.permission.PermissionChecker;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmConfigurationClickListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public ConfirmConfigurationClickListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialogToShow;
        // Usage access is tested first, so a device missing both permissions sees only the
        // usage-access dialog on this tap.
        if (!PermissionChecker.hasUsageAccess(activity)) {
            PreferenceUtils.putBoolean(activity.getViewModel().appLockerPreferences.sharedPreferences, "KEY_IS_RELOAD", false);
            Dialog firstDialog = activity.usageAccessDialog;
            if (firstDialog != null) {
                firstDialog.show();
            }
            dialogToShow = activity.usageAccessDialog;
        } else {
            if (PermissionChecker.canDrawOverlays(activity)) {
                Intrinsics.checkNotNullParameter(activity, "context");
                Intent intent = new Intent(activity, DetailConfigurationActivity.class);
                intent.putExtra("EXTRA_ID", activity.configurationId);
                // Saving happens before the detail screen starts. The return skips the dialog
                // setup below, which applies only to the permission dialogs.
                activity.getViewModel().saveConfiguration();
                activity.startActivityForResult(intent, 1999);
                return;
            }
            PreferenceUtils.putBoolean(activity.getViewModel().appLockerPreferences.sharedPreferences, "KEY_IS_RELOAD", false);
            Dialog secondDialog = activity.overlayDialog;
            if (secondDialog != null) {
                secondDialog.show();
            }
            dialogToShow = activity.overlayDialog;
        }
        // Runs after show(), for whichever permission dialog was chosen above.
        ViewUtils.setupDialog(activity, dialogToShow);
    }

}
