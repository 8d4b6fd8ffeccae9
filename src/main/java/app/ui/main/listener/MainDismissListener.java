/*
 * Dismisses the main screen's writePermissionDialog on click and nothing else. If the field is
 * null the click does nothing, and no permission request or setting is changed.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainDismissListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog writePermissionDialog = activity.writePermissionDialog;
        if (writePermissionDialog != null) {
            writePermissionDialog.dismiss();
        }
    }
}
