/*
 * Closes confirmDialog if it exists and then calls goBack on the activity.
 */
package app.ui.detail.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissConfirmDialogClickListener implements View.OnClickListener {
  public DismissConfirmDialogClickListener(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppCompatDialog appCompatDialog;
    appCompatDialog = activity.confirmDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
    // goBack runs even when confirmDialog is null, so this button always leaves through it.
    activity.goBack();
  }
}
