/*
 * Click handler for the OK button of FailedMoreDialog that calls the dialog's listener, if one has
 * been set.
 */
package app.ui.failedpassword;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener implements View.OnClickListener {
    public final FailedMoreDialog dialog;

    @Override
    public final void onClick(View view) {
        FailedMoreDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");

        FailedMoreDialog.FailedMoreListener listener = dialog.listener;
        // With no listener registered the tap is ignored.
        if (listener != null) {
            listener.onOkClicked();
        }
    }

    public OkClickListener(FailedMoreDialog dialog) {
        this.dialog = dialog;
    }
}
