package app.lock.core.media.loader;

import app.ui.main.listener.EmptyScanCompletedListener;

import android.os.Build;
import android.os.Environment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evtanix.applock.R;
import android.media.MediaScannerConnection;

import app.database.DatabaseHelper;
import app.lock.core.model.Album;
import app.lock.core.model.FileItem;
import app.shared.text.FileNameConverter;

import com.evtanix.applock.AppLockerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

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

    private static final List<List<String>> TYPE_EXTENSIONS = Arrays.asList(
            Arrays.<String>asList(),
            Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"),
            Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov"),
            Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr"),
            Arrays.asList("pdf", "txt", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "zip", "apk"));
    private static final String[] PUBLIC_FOLDERS = {"", Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_DOCUMENTS};

    /** The type (1 to 4) of a file by its extension, or 0. */
    public static int typeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (int type = 1; type < TYPE_EXTENSIONS.size(); type++) {
            if (TYPE_EXTENSIONS.get(type).contains(extension)) {
                return type;
            }
        }
        return 0;
    }

    /** The vault album a file from parentPath goes to: named after that folder. */
    public static File getDirectory(int type, String parentPath) {
        File directory = new File(getVaultFolder(type), new File(parentPath).getName());
        directory.mkdirs();
        return directory;
    }

    /** The folders of shared storage that hold files of the type, with their counts. */
    public static List<Album> loadDeviceAlbums(int type) {
        List<Album> albums = new ArrayList<>();
        collectAlbums(Environment.getExternalStorageDirectory(), type, albums);
        return albums;
    }

    private static void collectAlbums(File folder, int type, List<Album> albums) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        int count = 0;
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (!child.getName().equals("Android")) {
                    collectAlbums(child, type, albums);
                }
            } else if (typeOf(child.getName()) == type) {
                count++;
            }
        }
        if (count > 0) {
            albums.add(new Album(folder, count));
        }
    }

    /** The files of the type in one folder of shared storage. */
    public static List<FileItem> loadDeviceFiles(String folderPath, int type, int iconRes) {
        List<FileItem> items = new ArrayList<>();
        File[] files = new File(folderPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().startsWith(".") && typeOf(file.getName()) == type) {
                    items.add(new FileItem(file, type, iconRes));
                }
            }
        }
        return items;
    }

    /** The files of one vault album as items of the type; the listener hears each file as it is listed. */
    public static List<FileItem> loadAlbumFiles(String albumPath, int type, int iconRes, AlbumLoadListener listener) {
        List<FileItem> items = new ArrayList<>();
        File[] files = new File(albumPath).listFiles(File::isFile);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                items.add(new FileItem(files[i], type, iconRes));
                if (listener != null) {
                    listener.onProgress(i + 1);
                }
            }
        }
        return items;
    }

    /**
     * Moves vault files back to shared storage (the type's public folder, same album name and the
     * gallery name again), telling the media scanner and the rescan table about both paths.
     */
    public static void moveFiles(Context context, List<String> paths, int type, DatabaseHelper appLockHelper, FileOperationCallback callback) {
        callback.start();
        for (int i = 0; i < paths.size(); i++) {
            File from = new File(paths.get(i));
            File directory = new File(Environment.getExternalStoragePublicDirectory(PUBLIC_FOLDERS[type]), from.getParentFile().getName());
            directory.mkdirs();
            String name = type == 1 || type == 2 ? FileNameConverter.restore(from.getName()) : from.getName();
            File to = new File(directory, name);
            String path = !to.exists() && from.renameTo(to) ? to.getPath() : "";
            if (!path.isEmpty()) {
                MediaScannerConnection.scanFile(context, new String[]{from.getAbsolutePath(), to.getAbsolutePath()}, null, EmptyScanCompletedListener.INSTANCE);
                appLockHelper.insertScanFile(from.getAbsolutePath());
                appLockHelper.insertScanFile(to.getAbsolutePath());
            }
            callback.onProgress(i + 1, path);
        }
        callback.onComplete();
    }

    /**
     * Shares vault files: each is copied, under its gallery name, to the app's share cache, then one
     * share sheet offers them all through the FileProvider.
     */
    public static void shareFiles(Activity activity, ArrayList<String> paths, AlbumLoadListener listener, DatabaseHelper appLockHelper, FileOperationCallback callback) {
        callback.start();
        File folder = new File(activity.getCacheDir(), "share");
        folder.mkdirs();
        ArrayList<Uri> uris = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File from = new File(paths.get(i));
            File copy = new File(folder, FileNameConverter.restore(from.getName()));
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
                uris.add(FileProvider.getUriForFile(activity, "com.evtanix.applock.provider", copy));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (listener != null) {
                listener.onProgress(i + 1);
            }
            callback.onProgress(i + 1, copy.getPath());
        }
        if (!uris.isEmpty()) {
            Intent intent = uris.size() == 1
                    ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                    : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            intent.setType("*/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.text_share_with)));
        }
        callback.onComplete();
    }

    /**
     * Writes a theme image (a PNG named after it, in the app's theme folder of its type) and tells
     * the callback its path, or the failure.
     */
    public static void saveBitmap(Context context, int type, int id, Bitmap bitmap, String name, ImageCallback callback) {
        File folder = new File(context.getFilesDir(), "themes/" + type);
        folder.mkdirs();
        File file = new File(folder, name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("not written: " + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onError();
            return;
        }
        callback.onPathReady(file.getPath());
    }

    /** The outcome of saving a theme image. */
    public interface ImageCallback {
        void onPathReady(String path);

        void onError();
    }

    /** Progress of moving files. */
    public interface FileOperationCallback {
        void start();

        void onProgress(int index, String path);

        void onComplete();
    }

    /** Albums counted, or files listed or copied, so far. */
    public interface AlbumLoadListener {
        void onProgress(int index);
    }

    /** The outcome of putting a hidden photo back in the gallery. */
    public interface Callback {
        void onDeleteFailed();

        void onPhotoSaved(String path);
    }
}
