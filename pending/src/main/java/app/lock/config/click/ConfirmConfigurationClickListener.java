package app.lock.config.click;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import c.b.c.g_2;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import app.locker.core.helper.ViewUtils;
import app.locker.core.permission.PermissionChecker;

import i.l.b.j_2;

public final class ConfirmConfigurationClickListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public ConfirmConfigurationClickListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        g_2 dialogToShow;
        // Usage access is checked first. If both permissions are missing, only the usage access
        // dialog is shown, and overlay permission is reached on a later click.
        if (!PermissionChecker.hasUsageAccess(activity)) {
            // The KEY_IS_RELOAD call with false runs on both dialog paths, never on the path that
            // opens the detail screen.
            d.c.a.a.a.B(((EditConfigurationViewModel) activity.getViewModel()).appLockerPreferences.sharedPreferences, "KEY_IS_RELOAD", false);
            Dialog firstDialog = activity.usageAccessDialog;
            if (firstDialog != null) {
                firstDialog.show();
            }
            dialogToShow = activity.usageAccessDialog;
        } else {
            if (PermissionChecker.canDrawOverlays(activity)) {
                j_2.e(activity, "context");
                Intent intent = new Intent(activity, DetailConfigurationActivity.class);
                intent.putExtra("EXTRA_ID", activity.configurationId);
                // Saving happens before the detail screen starts, and its boolean result is
                // ignored on this path.
                activity.getViewModel().saveConfiguration();
                activity.startActivityForResult(intent, 1999);
                return;
            }
            d.c.a.a.a.B(((EditConfigurationViewModel) activity.getViewModel()).appLockerPreferences.sharedPreferences, "KEY_IS_RELOAD", false);
            Dialog secondDialog = activity.overlayDialog;
            if (secondDialog != null) {
                secondDialog.show();
            }
            dialogToShow = activity.overlayDialog;
        }
        // Styling runs after show() on whichever dialog was chosen above.
        ViewUtils.styleDialog(activity, dialogToShow);
    }

}
