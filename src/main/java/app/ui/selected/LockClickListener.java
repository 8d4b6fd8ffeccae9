/*
 * Click handler for the lock action. If the detail adapter reports at least one selected item, it
 * shows the activity's dialog and passes it to ViewUtils.setupDialog. Otherwise it shows a
 * please-choose toast.
 */
package app.ui.selected;

import android.app.Dialog;
import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import app.lock.core.ui.adapter.file.FileItemAdapter;
import app.util.ViewUtils;

import app.lock.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LockClickListener implements View.OnClickListener {
  public final SelectedActivity activity;

  @Override
  public final void onClick(View view) {
    SelectedActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    FileItemAdapter adapter = activity.detailAdapter;
    // unit stays null only when there is no adapter, so a missing adapter gives the same toast as
    // zero selected items.
    Unit unit = null;
    if (adapter != null) {
      if (adapter.getSelectedCount() <= 0) {
        ToastUtils.show(activity, R.string.msg_please_choose_at_least_one, 2);
      } else {
        Dialog dialog = activity.dialog;
        if (dialog != null) {
          dialog.show();
        }

        // setupDialog is called after show() and is reached even when the dialog field is null.
        ViewUtils.setupDialog(activity, activity.dialog);
      }
      unit = Unit.INSTANCE;
    }
    if (unit == null) {
      ToastUtils.show(activity, R.string.msg_please_choose_at_least_one, 2);
    }
  }

  public LockClickListener(SelectedActivity activity) {
    this.activity = activity;
  }
}
