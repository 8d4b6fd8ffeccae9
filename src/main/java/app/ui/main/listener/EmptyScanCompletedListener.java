/*
 * A shared no-op callback for media scans: the completion of any scan, whatever its path and URI,
 * is ignored.
 */
package app.ui.main.listener;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanCompletedListener INSTANCE = new EmptyScanCompletedListener();

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
