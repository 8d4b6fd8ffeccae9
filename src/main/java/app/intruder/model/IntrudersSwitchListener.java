/*
 * Reacts to the intruder-photo switch. Turning it off saves the setting as disabled at once.
 * Turning it on first unticks the switch. It re-ticks the switch and enables the setting only when
 * storage and camera access are already held; otherwise it opens the permission dialog.
 */
package app.intruder.model;

import android.app.Dialog;
import android.os.Build;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import app.util.ViewUtils;

public final class IntrudersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final IntrudersPhotosActivity activity;

    public IntrudersSwitchListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        IntrudersPhotosActivity activity = this.activity;
        // Used as a flag: it becomes 1 only when the permissions are known to be held, and the
        // enable step below checks it.
        int granted = 0;
        if (z) {
            ((SwitchCompat) activity.findViewById(R.id.switchIntruders)).setChecked(false);
            // Ask for storage and camera access before enabling intruder photos
            if (Build.VERSION.SDK_INT >= 23 && (activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0
                    || activity.checkSelfPermission("android.permission.CAMERA") != 0)) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held.
                // Missing either one leads here, and the switch stays unticked.
                Dialog permissionDialog = activity.permissionDialog;
                if (permissionDialog != null) {
                    permissionDialog.show();
                }
                ViewUtils.setupDialog(activity, activity.permissionDialog);
            } else {
                // Below API 23, permissions are granted at install, so the feature is enabled
                // straight away.
                granted = 1;
            }
            if (granted != 0) {
                ((SwitchCompat) activity.findViewById(R.id.switchIntruders)).setChecked(true);
                activity.getViewModel().setIntruderPhotoEnabled(true);
            }
        } else {
            activity.getViewModel().setIntruderPhotoEnabled(false);
        }
    }
}
