package app.util.file;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

import app.lock.core.media.loader.AlbumLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** File moves between the app's hidden folders and the gallery. */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * Moves a hidden photo (".IMG_...") into the Pictures folder, where the gallery shows it; the
     * callback gets its new path, or hears that the hidden copy could not be moved.
     */
    public static void restoreToGallery(Activity activity, String path, AlbumLoader.Callback callback) {
        File hidden = new File(path);
        String name = hidden.getName().startsWith(".") ? hidden.getName().substring(1) : hidden.getName();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File restored = new File(pictures, name);
        try (InputStream in = new FileInputStream(hidden); OutputStream out = new FileOutputStream(restored)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            callback.onDeleteFailed();
            return;
        }
        if (!hidden.delete()) {
            callback.onDeleteFailed();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{restored.getPath()}, null, null);
        callback.onPhotoSaved(restored.getPath());
    }
}
