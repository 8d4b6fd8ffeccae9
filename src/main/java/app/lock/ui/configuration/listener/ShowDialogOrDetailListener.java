/*
 * Decides on click whether the user can go on to the configuration detail screen. Without usage
 * access it shows the permission dialog; with usage access but no overlay permission it shows the
 * additional-permission dialog; with both it starts DetailConfigurationActivity for a result with
 * request code 1999. In each dialog case it first stores false under KEY_IS_RELOAD in the shared
 * preferences.
 */
package app.lock.ui.configuration.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

import app.permission.PermissionChecker;
import app.util.ViewUtils;

public final class ShowDialogOrDetailListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public ShowDialogOrDetailListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog shownDialog;
        if (!PermissionChecker.hasUsageAccess(activity)) {
            activity.getViewModel().appDataProvider.preferences.sharedPreferences
                    .edit().putBoolean("KEY_IS_RELOAD", false).apply();
            Dialog dialog = activity.permissionDialog;
            if (dialog != null) {
                dialog.show();
            }
            shownDialog = activity.permissionDialog;
        } else {
            if (PermissionChecker.canDrawOverlays(activity)) {
                // Returns here so that setupDialog is not run when no dialog was shown.
                activity.startActivityForResult(new Intent(activity, DetailConfigurationActivity.class), 1999);
                return;
            }
            activity.getViewModel().appDataProvider.preferences.sharedPreferences
                    .edit().putBoolean("KEY_IS_RELOAD", false).apply();
            Dialog dialog = activity.additionalPermissionDialog;
            if (dialog != null) {
                dialog.show();
            }
            shownDialog = activity.additionalPermissionDialog;
        }
        // Applies to whichever dialog was picked above; shownDialog may be null if the activity
        // has not built that dialog.
        ViewUtils.setupDialog(activity, shownDialog);
    }
}
