/*
 * Shows the activity's reset-PIN dialog and passes it to ViewUtils.setupDialog; this listener
 * never creates the dialog and only reuses whatever the field holds.
 */
package app.lock.ui.first.pattern;

import android.app.Dialog;
import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowResetPinDialogClickListener implements View.OnClickListener {
  public ShowResetPinDialogClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Dialog resetPinDialog;
    resetPinDialog = activity.resetPinDialog;
    if (resetPinDialog != null) {
      resetPinDialog.show();
    }
    // setupDialog is reached even when resetPinDialog is null, and then it receives null.
    ViewUtils.setupDialog(activity, activity.resetPinDialog);
  }
}
