package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** The media scanner has taken note of a file deleted from the vault. */
public final class DetailScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final DetailScanCompletedListener INSTANCE = new DetailScanCompletedListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("DetailScanCompletedListener", path);
    }
}
