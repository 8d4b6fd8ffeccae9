package app.lock.ui.first.pattern;

import android.app.Dialog;
import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the existing resetPinDialog; nothing is built here, so a null dialog means nothing
 * appears.
 */
public final class ShowResetPinDialogClickListener implements View.OnClickListener {
  public ShowResetPinDialogClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    FirstAllActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Dialog resetPinDialog;
    resetPinDialog = this$0.resetPinDialog;
    if (resetPinDialog != null) {
      resetPinDialog.show();
    }
    ViewUtils.setupDialog(this$0, this$0.resetPinDialog);
  }
}
