package app.lock.ui.first.pattern;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

/**
 * Cancel button of the save-password dialog: closes it, and does nothing if it has not been
 * created yet.
 */
public final class FirstAllDismissListener implements View.OnClickListener {
    public final FirstAllActivity activity;

    public FirstAllDismissListener(FirstAllActivity firstAllActivity) {
        this.activity = firstAllActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FirstAllActivity activity = this.activity;
        AppCompatDialog savePasswordDialog = activity.savePasswordDialog;
        if (savePasswordDialog != null) {
            savePasswordDialog.dismiss();
        }
    }
}
