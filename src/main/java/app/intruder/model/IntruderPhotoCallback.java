/*
 * Reacts to the outcome of an album-loader operation for one intruder photo item on the photos
 * list screen. A failed delete only shows a toast. A saved photo records the new path in the
 * item's view state and stores a BackupRecord built from that state through the view model's
 * database helper. It then redraws the whole list.
 */
package app.intruder.model;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.core.media.loader.AlbumLoader;
import app.data.database.backup.BackupRecord;
import app.lock.util.ToastUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntruderPhotoCallback implements AlbumLoader.Callback {

    public final IntrudersPhotosActivity activity;
    public final IntrudersPhotoItemViewState viewState;

    public IntruderPhotoCallback(
        IntrudersPhotosActivity activity, IntrudersPhotoItemViewState viewState
    ) {
        this.activity = activity;
        this.viewState = viewState;
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.show(activity, R.string.msg_delete_failed, 5);
    }

    @Override
    public void onPhotoSaved(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        ToastUtils.show(activity, R.string.msg_picture_has_been_saved_to_gallery, 4);
        // The item state is updated before the list is refreshed so that the rebound row shows the
        // new path; the record below takes the path parameter directly.
        this.viewState.path = path;
        this.activity.getViewModel().appLockHelper.insertIntruderPhoto(
            new BackupRecord(
                viewState.index,
                viewState.tag,
                path,
                viewState.extra
            )
        );
        RecyclerView.Adapter mIntruderAdapter = this.activity.mIntruderAdapter;
        // If the activity has not assigned its adapter yet, this throws
        // UninitializedPropertyAccessException instead of calling notifyDataSetChanged on null.
        if (mIntruderAdapter == null)
            Intrinsics.throwUninitializedPropertyAccessException("mIntruderAdapter");
        // Rebinds every row, so the row backed by this viewState picks up its new path wherever it
        // sits in the list.
        mIntruderAdapter.notifyDataSetChanged();
    }
}
