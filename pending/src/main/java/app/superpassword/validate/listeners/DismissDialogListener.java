package app.superpassword.validate.listeners;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import i.l.b.j_2;

/**
 * Click handler that closes the activity's dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        int i = SuperPasswordValidateActivity.CODE;
        j_2.e(activity, "this$0");
        p dialog = activity.dialog;
        // The dialog may not exist yet; a click before it is built is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
