/*
 * Menu action for one intruder photo. It closes the item popup, then either tells the user the
 * photo is already in the gallery or passes the file to FileUtils.restoreToGallery, with a
 * callback bound to the same activity and item.
 */
package app.intruder.model;

import app.lock.util.ToastUtils;

import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import app.util.file.FileUtils;

import java.io.File;

public final class IntrudersDeleteClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;
    public final IntrudersPhotoItemViewState itemViewState;

    public IntrudersDeleteClickListener(IntrudersPhotosActivity intrudersPhotosActivity, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
        this.activity = intrudersPhotosActivity;
        this.itemViewState = intrudersPhotoItemViewState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        IntrudersPhotoItemViewState itemViewState = this.itemViewState;
        PopupWindow popupWindow = activity.popupWindow;
        // The popup is closed first so it does not stay open over the toast or the restore flow;
        // the field is null if no popup was shown.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Only hidden photos are moved to the gallery
        if (!new File(itemViewState.path).isHidden()) {
            // On Android's file system isHidden is true when the name starts with a dot. So
            // .IMG_1.jpeg goes to the restore branch, while IMG_1.jpeg gets this toast.
            ToastUtils.show(activity, R.string.msg_photo_is_already_in_the_gallery, 2);
        } else {
            FileUtils.restoreToGallery(activity, itemViewState.path, new IntruderPhotoCallback(activity, itemViewState));
        }
    }
}
