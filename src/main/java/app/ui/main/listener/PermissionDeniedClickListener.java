/*
 * Asks again for storage write permission from the permission dialog. It marks the prompt as
 * shown, closes writePermissionDialog and sets the view model's showPermissionDialog to false. It
 * then starts a TedPermission request, and the result of that request goes to MainPagerCallback.
 */
package app.ui.main.listener;

import com.gun0912.tedpermission.TedPermission;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionDeniedClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The flag is set before anything else, so it is recorded even when the dialog is null.
        activity.permissionPromptShown = true;
        AppCompatDialog dialog = activity.writePermissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.getViewModel().setShowPermissionDialog(false);
        // Ask again for storage access, with a message shown when it is denied
        TedPermission.Builder request = TedPermission.with(activity);
        request.setPermissionListener(new MainPagerCallback(activity));
        request.setDeniedMessage(R.string.msg_denied_permission);
        request.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        request.check();
    }
}
