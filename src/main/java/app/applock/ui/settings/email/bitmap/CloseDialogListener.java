/*
 * Closes the activity's apply dialog on click, if one exists.
 */
package app.applock.ui.settings.email.bitmap;

import androidx.appcompat.app.AppCompatDialog;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

public final class CloseDialogListener implements View.OnClickListener {

    /**
     * The activity's mApplyDialog is read when the click happens, not when the listener is built,
     * so a dialog created or replaced after construction is the one closed.
     */
    public final ApplyThemeActivity activity;

    public CloseDialogListener(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplyThemeActivity applyThemeActivity = this.activity;
        AppCompatDialog applyDialog = applyThemeActivity.mApplyDialog;
        if (applyDialog != null) {
            applyDialog.dismiss();
        }
    }
}
