/*
 * Closes the dialog stored on the super-password activity when a click arrives.
 */
package app.ui.settings.superpassword;

import android.app.Dialog;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

public final class SuperPasswordDismissDialogListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        Dialog dialog = superPasswordActivity.dialog;
        // The dialog field can be null, and in that case the click is simply ignored instead of
        // throwing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SuperPasswordDismissDialogListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
