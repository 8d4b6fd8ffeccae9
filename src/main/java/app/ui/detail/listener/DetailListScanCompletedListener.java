package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** The media scanner has taken note of a deleted vault file. */
public final class DetailListScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final DetailListScanCompletedListener INSTANCE = new DetailListScanCompletedListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("DetailListScanCompletedListener", path);
    }
}
