package app.intruder.model;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import java.util.List;

/**
 * Each result sets the stored flag and the switch together, so the two agree after any permission
 * outcome.
 */
public final class IntrudersPermissionCallback implements d.h.a.b_2 {
    public final IntrudersPhotosActivity activity;

    public IntrudersPermissionCallback(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    // Permissions granted
    @Override
    public void a() {
        IntrudersPhotosActivity.accessViewModel(this.activity).setIntruderPhotoEnabled(true);
        ((SwitchCompat) this.activity.findViewById(R.id.switchIntruders)).setChecked(true);
    }

    // Permissions denied
    @Override
    public void b(List<String> list) {
        IntrudersPhotosActivity.accessViewModel(this.activity).setIntruderPhotoEnabled(false);
        ((SwitchCompat) this.activity.findViewById(R.id.switchIntruders)).setChecked(false);
    }
}
