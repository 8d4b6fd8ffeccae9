package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Stateless, so one shared instance serves every scan request for the list.
 */
public final class ListScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final ListScanCompletedListener INSTANCE = new ListScanCompletedListener();

    @Override
    public final void onScanCompleted(String p, Uri uri) {
        // Nothing to do once the scan is done.
    }
}
