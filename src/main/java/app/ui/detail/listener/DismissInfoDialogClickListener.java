/*
 * Dismisses the activity's infoDialog on click and does nothing else; a null dialog is skipped.
 */
package app.ui.detail.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissInfoDialogClickListener implements View.OnClickListener {
  public DismissInfoDialogClickListener(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppCompatDialog appCompatDialog;
    // The field is read at click time, so the infoDialog the activity holds at that moment is the
    // one closed.
    appCompatDialog = activity.infoDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
  }
}
