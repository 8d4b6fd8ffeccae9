/*
 * Carries out a confirmed delete on the detail screen. It closes the confirm dialog, deletes the
 * file at the activity's mPath and asks the media scanner to rescan that path. It then either
 * finishes with RESULT_OK or shows a failure toast.
 */
package app.ui.detail.listener;

import app.ui.main.listener.EmptyScanCompletedListener;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailActivity;

import java.io.File;

import app.lock.util.ToastUtils;

public final class DeleteFileClickListener implements View.OnClickListener {
    public DeleteFileClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        boolean delete;
        String path;
        String[] paths;
        DetailActivity activity = this.activity;
        AppCompatDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        File file = new File(activity.mPath);
        delete = file.delete();
        paths = new String[1];
        path = activity.mPath;
        paths[0] = path;

        // The scan runs whether or not the delete worked, so the media index catches up with what
        // is now on disk.
        MediaScannerConnection.scanFile(activity, paths, null, EmptyScanCompletedListener.INSTANCE);
        // A missing file or a refused delete makes delete() return false, which keeps the screen
        // open.
        if (delete) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.msg_delete_failed, 5);
        }
    }
}
