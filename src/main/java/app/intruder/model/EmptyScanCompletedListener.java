/*
 * Scan-completed callback that ignores the result; it holds no state, so any caller can use the
 * one shared INSTANCE.
 */
package app.intruder.model;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class EmptyScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final EmptyScanCompletedListener INSTANCE = new EmptyScanCompletedListener();

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
    }
}
