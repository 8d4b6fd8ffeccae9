/*
 * Shows the dialog stored on the super-password activity when clicked, then passes the activity
 * and that dialog to ViewUtils.setupDialog for further configuration.
 */
package app.ui.settings.superpassword;

import android.app.Dialog;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import app.util.ViewUtils;

public final class SuperPasswordHelpListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        Dialog dialog = superPasswordActivity.dialog;
        // show() is skipped when the activity holds no dialog.
        if (dialog != null) {
            dialog.show();
        }
        // This runs after show(), so setupDialog receives a dialog that is already displayed.
        ViewUtils.setupDialog(superPasswordActivity, superPasswordActivity.dialog);
    }

    public SuperPasswordHelpListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
