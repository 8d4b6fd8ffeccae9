package app.lock.core.media.loader;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** The media scanner has taken note of a moved file. */
public final class TargetScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final TargetScanListener instance = new TargetScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("TargetScanListener", path);
    }
}
