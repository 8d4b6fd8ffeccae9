/*
 * Closes the activity's reset-PIN dialog on click and does nothing when that dialog is null.
 */
package app.lock.ui.first.pattern;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissResetPinDialogClickListener implements View.OnClickListener {
  public DismissResetPinDialogClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppCompatDialog appCompatDialog;
    // The field is read when the click happens, not when the listener is built, so a dialog
    // created later is still the one dismissed.
    appCompatDialog = activity.resetPinDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
  }
}
