/*
 * Album-loader callback for the intruder photo detail screen. A failed delete shows a toast. A
 * saved photo shows a confirmation, writes the new path into the activity, marks it saved, and
 * stores a BackupRecord through the view model's database helper.
 */
package app.intruders.detail;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.data.database.backup.BackupRecord;
import app.lock.util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SavePhotoCallback implements AlbumLoader.Callback {

    public final IntrudersPhotosDetailActivity activity;

    public SavePhotoCallback(IntrudersPhotosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.show(this.activity, R.string.msg_delete_failed, 5);
    }

    @Override
    public void onPhotoSaved(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        ToastUtils.show(this.activity, R.string.msg_picture_has_been_saved_to_gallery, 4);
        // Must run before the record is built, because the record reads activity.path rather than
        // the parameter.
        this.activity.path = path;
        this.activity.saved = true;
        this.activity.getViewModel().appLockHelper.insertIntruderPhoto(
            new BackupRecord(
                this.activity.index,
                this.activity.tag,
                this.activity.path, this.activity.extra
            )
        );
    }
}
