/*
 * Click handler that shows the validation screen's dialog when the activity has one. It then
 * passes the activity and its dialog field to the shared dialog setup helper, after show() has
 * already been called.
 */
package app.superpassword.validate.listeners;

import android.app.Dialog;
import android.view.View;

import app.util.ViewUtils;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is read from the activity at click time, so a dialog built after this
        // listener was attached is still the one shown.
        Dialog dialog2 = activity.dialog;
        if (dialog2 != null) {
            dialog2.show();
        }
        // This runs even when the dialog is null, so setupDialog has to accept null.
        ViewUtils.setupDialog(activity, activity.dialog);
    }

    public ShowDialogListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
