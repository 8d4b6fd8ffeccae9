/*
 * Built for one list item together with its popup. On click it makes that item the activity's
 * itemDetail, closes the popup, and shows confirmDialog, then passes that dialog to
 * ViewUtils.setupDialog.
 */
package app.ui.detail.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DetailItemAltClickListener implements View.OnClickListener {
  public DetailItemAltClickListener(DetailListActivity activity, FileItem itemDetail, PopupWindow popupWindow) {
    this.activity = activity;
    this.itemDetail = itemDetail;
    this.popupWindow = popupWindow;
  }


  public final DetailListActivity activity;
  public final FileItem itemDetail;
  public final PopupWindow popupWindow;


  @Override
  public final void onClick(View it) {
    FileItem itemDetail = this.itemDetail;
    PopupWindow popupWindow = this.popupWindow;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(itemDetail, "$itemDetail");
    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
    // itemDetail is stored before the dialog opens, so code run from the dialog can read which
    // item was chosen.
    activity.itemDetail = itemDetail;

    popupWindow.dismiss();

    Dialog dialog;
    dialog = activity.confirmDialog;
    if (dialog != null) {
      dialog.show();
    }

    // setupDialog runs after show and is still called when confirmDialog is null.
    ViewUtils.setupDialog(activity, activity.confirmDialog);
  }
}
