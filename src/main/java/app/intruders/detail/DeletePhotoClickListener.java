/*
 * Handles the confirm button of the delete dialog on the intruder photo detail screen. It closes
 * the dialog, then deletes the file at the activity's path. On success it asks the media scanner
 * to rescan that path, returns RESULT_OK with the activity's resultPath under EXTRA_PATH, and
 * finishes. If the delete fails, the screen stays open and shows a toast.
 */
package app.intruders.detail;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

import app.lock.util.ToastUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DeletePhotoClickListener implements View.OnClickListener {

    public final IntrudersPhotosDetailActivity activity;

    public DeletePhotoClickListener(IntrudersPhotosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntrudersPhotosDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null dialog field is skipped; the dialog is dismissed before the delete is tried, so
        // it is gone after either outcome.
        AppCompatDialog deleteDialog = activity.dialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        IntrudersDetailViewModel viewModel = activity.getViewModel();
        String photoPath = activity.path;
        // A null path throws here, before any File is created.
        Intrinsics.checkNotNullParameter(photoPath, "path");
        if (new File(photoPath).delete()) {
            // The completion listener does nothing, so finishing right after the call does not
            // wait for the scan.
            MediaScannerConnection.scanFile(activity, new String[]{activity.path}, null, MediaScanCompletedListener.INSTANCE);
            Intent intent = new Intent();
            // The result carries resultPath, not path, under the key EXTRA_PATH.
            intent.putExtra("EXTRA_PATH", activity.resultPath);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            ToastUtils.show(activity, R.string.msg_delete_failed, 5);
        }
    }
}
