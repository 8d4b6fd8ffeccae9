/*
 * TedPermission result handler that keeps the view model's intruder-photo setting and the
 * on-screen switch matched to the outcome of a permission request.
 */
package app.intruder.model;

import com.gun0912.tedpermission.PermissionListener;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import java.util.List;

public final class IntrudersPermissionCallback implements PermissionListener {
    public final IntrudersPhotosActivity activity;

    public IntrudersPermissionCallback(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    // Permissions granted
    @Override
    public void onPermissionGranted() {
        // The setting and the switch are both written in each outcome, so the two agree once the
        // request ends.
        this.activity.getViewModel().setIntruderPhotoEnabled(true);
        ((SwitchCompat) this.activity.findViewById(R.id.switchIntruders)).setChecked(true);
    }

    // Permissions denied
    @Override
    public void onPermissionDenied(List<String> list) {
        // The list of denied permissions is not inspected; any denial turns the feature off and
        // unticks the switch.
        this.activity.getViewModel().setIntruderPhotoEnabled(false);
        ((SwitchCompat) this.activity.findViewById(R.id.switchIntruders)).setChecked(false);
    }
}
