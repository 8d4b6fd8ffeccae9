/*
 * Takes one photo per call: capture opens the first front-facing camera, starts a preview on an
 * off-screen texture and asks for a still, handing a new instance of this class as the callback.
 * The camera then calls onPictureTaken, which releases the camera, writes the bytes into the
 * intruders folder and only then inserts the record. capture returns silently when the permission
 * is missing or there is no front camera.
 */
package app.config.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.data.database.backup.BackupRecord;
import app.database.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes an intruder photo with the front camera, without a preview on screen: a hidden
 * ".IMG_<time>.jpeg" in the intruders folder and its row (locked package, path, time) in the
 * intruder table. Needs the camera permission, which the intruder switch asks for.
 */
public final class IntruderCamera implements Camera.PictureCallback {
    /**
     * Both are kept only for the callback: the context finds the folder and the database, and the
     * package goes into the record.
     */
    public final Context context;
    public final String packageName;

    private IntruderCamera(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static void capture(Context context, String packageName) {
        // Without the permission no camera is opened, so there is neither a file nor a row.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Camera camera = null;
                try {
                    camera = Camera.open(id);
                    // The old Camera API needs a running preview before takePicture, so the
                    // preview goes to a texture that is never drawn on screen.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    camera.takePicture(null, null, new IntruderCamera(context, packageName));
                } catch (IOException | RuntimeException e) {
                    Log.w("IntruderCamera", "no intruder photo", e);
                    // On failure the camera is released here; on success it stays open until
                    // onPictureTaken releases it.
                    if (camera != null) {
                        camera.release();
                    }
                }
                // Only the first front camera is tried, even when opening it failed.
                return;
            }
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Released first, so the camera is freed whatever happens to the file.
        camera.release();
        long time = System.currentTimeMillis();
        // For a time of 1234 ms the file is ".IMG_1234.jpeg"; the leading dot hides it from file
        // listings that skip dot files.
        File photo = new File(new StorageManager(context).getFolder(StorageManager.Folder.INTRUDERS), ".IMG_" + time + ImageFormat.JPEG.extension);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(data);
        } catch (IOException e) {
            Log.w("IntruderCamera", "intruder photo not saved", e);
            // A failed write adds no row, so the table refers only to files that were written.
            return;
        }
        // The same millisecond value is used in the file name and stored as text in the row.
        new DatabaseHelper(context).insertIntruderPhoto(new BackupRecord(0, packageName, photo.getPath(), String.valueOf(time)));
    }
}
