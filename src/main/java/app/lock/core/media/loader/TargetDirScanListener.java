package app.lock.core.media.loader;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/** The media scanner has taken note of a moved file. */
public final class TargetDirScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final TargetDirScanListener instance = new TargetDirScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("TargetDirScanListener", path);
    }
}
