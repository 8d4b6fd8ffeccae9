/*
 * Stateless no-op scan-completion callback. A single shared INSTANCE is passed to scanFile, and a
 * finished scan triggers nothing.
 */
package app.intruders.detail;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public static final MediaScanCompletedListener INSTANCE = new MediaScanCompletedListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
