package app.ui.main.listener;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;

import i.l.b.j_2;

/**
 * Click handler that marks the permission as requested, closes the permission dialog, clears the
 * view model's show flag, then asks again for external storage write access.
 */
public final class PermissionDeniedClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PermissionDeniedClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        j_2.e(activity, "this$0");
        activity.isPermissionRequested = true;
        p dialog = activity.permissionDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.getViewModel().setShowPermissionDialog(false);
        // Ask again for storage access, with a message shown when it is denied
        d.h.a.d_2.b_2 request = d.h.a.d_2.a(activity);
        request.a = new PermissionCallback(activity);
        request.a(R.string.msg_denied_permission);
        request.b = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // The request is issued only after its callback, denial message and permission list are
        // set.
        request.b();
    }
}
