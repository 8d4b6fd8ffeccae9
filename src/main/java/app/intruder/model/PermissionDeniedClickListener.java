/*
 * Button handler in the permission dialog. It closes the dialog, sets KEY_IS_RELOAD to false and
 * starts a TedPermission request for storage and camera. IntrudersPermissionCallback then applies
 * the result to the setting and the switch.
 */
package app.intruder.model;

import com.gun0912.tedpermission.TedPermission;

import com.gun0912.tedpermission.TedPermission;

import androidx.appcompat.app.AppCompatDialog;

import android.content.SharedPreferences;
import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;

    public PermissionDeniedClickListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        AppCompatDialog permissionDialog = activity.permissionDialog;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        SharedPreferences.Editor editor = activity.getViewModel().preferences.sharedPreferences.edit();
        // Written with apply, so the in-memory flag is already false when the permission request
        // starts.
        editor.putBoolean("KEY_IS_RELOAD", false);
        editor.apply();
        TedPermission.Builder builder = TedPermission.with(activity);
        builder.setPermissionListener(new IntrudersPermissionCallback(activity));
        // The library shows this message when the user refuses, before it reports the denial to
        // the callback.
        builder.setDeniedMessage(R.string.msg_denied_permission);
        builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        builder.check();
    }
}
