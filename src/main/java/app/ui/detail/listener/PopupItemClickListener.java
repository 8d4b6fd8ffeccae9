/*
 * Handles a tap on one entry of a list row's popup menu. The popup, activity, file item and row
 * position are fixed when the listener is made. On click the popup closes first, then the item and
 * that stored position go to the activity's onPopupItemSelected.
 */
package app.ui.detail.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.lock.core.model.FileItem;

public final class PopupItemClickListener implements View.OnClickListener {
    public PopupItemClickListener(PopupWindow popupWindow, DetailListActivity detailListActivity, FileItem fileItem, int i) {
        this.popupWindow = popupWindow;
        this.activity = detailListActivity;
        this.itemDetail = fileItem;
        this.position = i;
    }

    public final PopupWindow popupWindow;

    public final DetailListActivity activity;

    public final FileItem itemDetail;

    public final int position;

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        DetailListActivity activity = this.activity;
        FileItem itemDetail = this.itemDetail;
        int position = this.position;
        popupWindow.dismiss();
        activity.onPopupItemSelected(itemDetail, position);
    }
}
