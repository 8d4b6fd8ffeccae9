package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless, so one shared instance serves every scan request from the detail screen.
 */
public final class DetailScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final DetailScanCompletedListener INSTANCE = new DetailScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Nothing to do once the scan is done.
    }
}
