package app.lock.ui.first.pattern;

import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

/**
 * Closes the activity's usage dialog when clicked, and does nothing if that dialog has not been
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
        c.b.c.p usageDialog = activity.usageDialog;
        if (usageDialog != null) {
            usageDialog.dismiss();
        }
    }
}
