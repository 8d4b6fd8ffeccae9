/*
 * Scan-completion callback that ignores its result. Its shared INSTANCE serves callers that must
 * pass a listener to MediaScannerConnection.scanFile but need no follow-up.
 */
package app.ui.detail.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class DetailListScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final DetailListScanCompletedListener INSTANCE = new DetailListScanCompletedListener();

    @Override
    public final void onScanCompleted(String p, Uri uri) {
        // Nothing to do once the scan is done.
    }
}
