/*
 * Closes the activity's usageDataDialog when the button is clicked and does nothing else; a null
 * dialog is skipped. The activity reference is checked first, so a null activity throws at once.
 */
package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.usageDataDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
