/*
 * Dismisses the activity's progressDialog on click and changes no other state.
 */
package app.ui.detail.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DismissProgressDialogClickListener implements View.OnClickListener {
  public DismissProgressDialogClickListener(DetailListActivity activity) {
    this.activity = activity;
  }


  public final DetailListActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppCompatDialog appCompatDialog;
    // The field is read at click time; if progressDialog is null, the click has no effect.
    appCompatDialog = activity.progressDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }
  }
}
