package app.lock.core.media.loader;

import android.os.Build;
import android.os.Environment;

import app.lock.core.model.Album;

import com.evtanix.applock.AppLockerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's media store. The vault keeps each type (1 images, 2 videos, 3 audios, 4 files) in its
 * own hidden folder, one sub-folder per album.
 */
public final class AlbumLoader {
    private static final String[] TYPE_FOLDERS = {"", ".images", ".videos", ".audios", ".files"};

    private AlbumLoader() {
    }

    /** The vault folder of the type (made when missing). */
    public static File getVaultFolder(int type) {
        File root = Build.VERSION.SDK_INT >= 30 ? AppLockerApplication.getInstance().getExternalFilesDir(null) : Environment.getExternalStorageDirectory();
        File folder = new File(root, "HN/applock/vault/" + TYPE_FOLDERS[type]);
        folder.mkdirs();
        return folder;
    }

    /** The albums of the type with their file counts; the listener, if any, hears each album as it is counted. */
    public static List<Album> loadAlbums(int type, AlbumLoadListener listener) {
        List<Album> albums = new ArrayList<>();
        File[] folders = getVaultFolder(type).listFiles(File::isDirectory);
        if (folders == null) {
            return albums;
        }
        for (int i = 0; i < folders.length; i++) {
            File[] files = folders[i].listFiles(File::isFile);
            int count = files == null ? 0 : files.length;
            if (count > 0) {
                albums.add(new Album(folders[i], count));
            }
            if (listener != null) {
                listener.onProgress(i + 1);
            }
        }
        return albums;
    }

    /** Albums counted so far. */
    public interface AlbumLoadListener {
        void onProgress(int index);
    }

    /** The outcome of putting a hidden photo back in the gallery. */
    public interface Callback {
        void onDeleteFailed();

        void onPhotoSaved(String path);
    }
}
