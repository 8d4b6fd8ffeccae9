/*
 * Per-photo menu action. It stores the tapped item as the activity's selectedItem, closes the
 * popup and shows the delete dialog, so a later dialog button can act on that stored item.
 */
package app.intruder.model;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import app.util.ViewUtils;

public final class PermissionRetryClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;
    public final IntrudersPhotoItemViewState itemViewState;

    public PermissionRetryClickListener(IntrudersPhotosActivity intrudersPhotosActivity, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
        this.activity = intrudersPhotosActivity;
        this.itemViewState = intrudersPhotoItemViewState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        IntrudersPhotoItemViewState itemViewState = this.itemViewState;
        // Stored before the dialog opens, because the dialog itself does not know which row raised
        // it. A later tap on another row overwrites the value.
        activity.selectedItem = itemViewState;
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Dialog deleteDialog = activity.deleteDialog;
        if (deleteDialog != null) {
            deleteDialog.show();
        }
        ViewUtils.setupDialog(activity, activity.deleteDialog);
    }
}
