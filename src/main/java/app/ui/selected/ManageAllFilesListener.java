/*
 * Click handler that closes the permission dialog. On API level 30 and later it also opens the
 * system screen for granting all-files access, launched through startActivityForResult with
 * request code 2296.
 */
package app.ui.selected;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ManageAllFilesListener implements View.OnClickListener {
    public final SelectedActivity activity;

    @Override
    public final void onClick(View view) {
        SelectedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Below API 30 only the dialog is dismissed, because the manage-all-files settings action
        // exists only from that level on.
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
            // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen out of the back stack once the
            // user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            activity.startActivityForResult(intent, 2296);
        }
    }

    public ManageAllFilesListener(SelectedActivity activity) {
        this.activity = activity;
    }
}
