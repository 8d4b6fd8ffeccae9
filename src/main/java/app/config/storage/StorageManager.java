package app.config.storage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The app's folders on the shared storage, and the files of one format in them. */
public final class StorageManager {
    private final Context context;

    public StorageManager(Context context) {
        this.context = context;
    }

    public enum Folder {
        /** Photos taken of wrong unlock attempts. */
        INTRUDERS("HN/applock/intruders");

        public final String path;

        Folder(String path) {
            this.path = path;
        }
    }

    /** The folder (made when missing): under the app's external files from Android 11 on, else the storage root. */
    public File getFolder(Folder folder) {
        File root = Build.VERSION.SDK_INT >= 30 ? context.getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        File dir = new File(root, folder.path);
        dir.mkdirs();
        return dir;
    }

    public List<File> listFiles(File dir, ImageFormat format) {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            for (File file : all) {
                if (file.isFile() && file.getName().endsWith(format.extension)) {
                    files.add(file);
                }
            }
        }
        return files;
    }
}
