/*
 * Shares the file shown on the detail screen. It closes the progress dialog and passes a
 * one-element path list to AlbumLoader.shareFiles.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

import java.util.ArrayList;

import app.lock.core.media.loader.AlbumLoader;

public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        AppCompatDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ArrayList<String> paths = new ArrayList<>();
        String path = activity.mPath;
        paths.add(path);
        // The database helper comes from the activity's view model. The call also gets the
        // activity's own listener and a DetailActivityCallback wrapping the activity.
        AlbumLoader.shareFiles(activity, paths, activity.listener, activity.getViewModel().appLockHelper, new DetailActivityCallback(activity));
    }
}
