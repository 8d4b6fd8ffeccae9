/*
 * Moves a batch of files as a no-argument Kotlin function. When the model's mode is 1, the whole
 * batch goes to AlbumLoader.moveFiles with a MoveCallback. When it is 2, each path is moved here
 * into the directory AlbumLoader.getDirectory picks for the task's mode: clashing names are
 * renamed, both paths are rescanned and both are recorded through the view model's DatabaseHelper.
 * In both cases observers learn of progress and completion through the view model's progress and
 * done LiveData. Any other model mode does nothing, and done is not set to TRUE.
 */
package app.move;

import app.ui.main.listener.EmptyScanCompletedListener;

import android.content.Context;
import android.media.MediaScannerConnection;

import app.database.DatabaseHelper;
import app.shared.text.FileNameConverter;

import app.lock.core.model.EncryptorModel;
import app.lock.core.model.ScanProgress;
import app.lock.core.media.loader.AlbumLoader;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class MoveFilesTask extends Lambda implements Function0 {
    public final Context context;
    /**
     * Target mode passed to AlbumLoader.getDirectory. In the inline loop, 3 and 4 keep the file
     * name and any other value renames the file through FileNameConverter.
     */
    public final int mode;
    public final List<String> paths;
    /**
     * Only its mode field is read, to choose between delegation (1) and the inline loop (2).
     */
    public final EncryptorModel state;
    public final MoveViewModel viewModel;

    public MoveFilesTask(EncryptorModel encryptorModel, Context context, List<String> list, int mode, MoveViewModel moveViewModel) {
        super(0);
        this.state = encryptorModel;
        this.context = context;
        this.paths = list;
        this.mode = mode;
        this.viewModel = moveViewModel;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T propagate(Throwable throwable) throws T {
        // Erasure makes this cast a no-op at run time, so the original exception object is the one
        // thrown.
        throw (T) throwable;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        int stateMode = this.state.mode;
        // Mode 1 delegates the batch, and MoveCallback reports per-file progress and completion.
        if (stateMode == 1) {
            AlbumLoader.moveFiles(this.context, this.paths, this.mode, this.viewModel.appLockHelper, new MoveCallback(this.viewModel));
        } else if (stateMode == 2) {
            Context context = this.context;
            List<String> list = this.paths;
            int mode = this.mode;
            MoveViewModel moveViewModel = this.viewModel;
            DatabaseHelper databaseHelper = moveViewModel.appLockHelper;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "pathList");
            Intrinsics.checkNotNullParameter(databaseHelper, "appLockHelper");
            int size = list.size();
            int index = 0;
            while (index < size) {
                String str = list.get(index);
                File file = null;
                // Modes 3 and 4 keep the source file name as the target name.
                if (mode == 3 || mode == 4) {
                    File file2 = new File(str);
                    File directory = AlbumLoader.getDirectory(mode, file2.getParent());
                    String name = file2.getName();
                    Intrinsics.checkNotNullParameter(directory, "directory");
                    if (name != null) {
                        file = new File(directory, name);
                        if (file.exists()) {
                            // Example: for photo.jpg, dotIndex is 5, the base is "photo" and the
                            // suffix is ".jpg". If photo.jpg is taken, the loop tries
                            // photo(1).jpg, then photo(2).jpg, and so on. A name like .nomedia has
                            // dotIndex 0, so the whole name is the base and the first candidate is
                            // .nomedia(1).
                            int dotIndex = name.lastIndexOf('.');
                            String substring = dotIndex > 0 ? name.substring(0, dotIndex) : name;
                            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                            String substring2 = dotIndex > 0 ? name.substring(dotIndex) : "";
                            Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                            // Append "(n)" to the base name until the target name is free
                            int copyNumber = 0;
                            while (file.exists()) {
                                copyNumber++;
                                file = new File(directory, substring + "(" + copyNumber + ")" + substring2);
                            }
                        }
                        try {
                            // createNewFile claims the target name. If it returns false or throws,
                            // or the rename below fails, the file is reported with an empty path,
                            // no empty target is left and nothing is moved.
                            if (!file.createNewFile()) {
                                file = null;
                            }
                        } catch (IOException e) {
                            file = null;
                        }
                    }
                    if (file != null) {
                        File parentFile = file2.getParentFile();
                        // Short-circuit order means renameTo is tried only while the source and
                        // its parent still exist. renameTo then replaces the empty placeholder
                        // just created.
                        if (!(parentFile != null && parentFile.exists() && file2.exists() && file2.renameTo(file))) {
                            file.delete();
                            file = null;
                        }
                    }
                    if (file != null) {
                        // Both the old and new paths are rescanned, so the media store can drop
                        // the source and index the target. Both paths are also passed to
                        // insertScanFile.
                        MediaScannerConnection.scanFile(context, new String[]{file2.getAbsolutePath()}, null, EmptyScanCompletedListener.INSTANCE);
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, EmptyScanCompletedListener.INSTANCE);
                        String absolutePath = file2.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "fileFrom.absolutePath");
                        databaseHelper.insertScanFile(absolutePath);
                        String absolutePath2 = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath2, "it.absolutePath");
                        databaseHelper.insertScanFile(absolutePath2);
                        // The reported path becomes the file's new location.
                        str = file.toString();
                        Intrinsics.checkNotNullExpressionValue(str, "it.toString()");
                    } else {
                        str = "";
                    }
                } else {
                    File file3 = new File(str);
                    File directory2 = AlbumLoader.getDirectory(mode, file3.getParent());
                    String name2 = file3.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "fileFrom.name");
                    // In all other modes the target name comes from FileNameConverter, and the
                    // collision suffixing below works on that converted name.
                    String newName = FileNameConverter.convert(name2);
                    Intrinsics.checkNotNullParameter(directory2, "directory");
                    file = new File(directory2, newName);
                    if (file.exists()) {
                        int dotIndex2 = newName.lastIndexOf('.');
                        String substring3 = dotIndex2 > 0 ? newName.substring(0, dotIndex2) : newName;
                        Intrinsics.checkNotNullExpressionValue(substring3, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        String substring4 = dotIndex2 > 0 ? newName.substring(dotIndex2) : "";
                        Intrinsics.checkNotNullExpressionValue(substring4, "(this as java.lang.String).substring(startIndex)");
                        // Append "(n)" to the base name until the target name is free
                        int copyNumber2 = 0;
                        while (file.exists()) {
                            copyNumber2++;
                            file = new File(directory2, substring3 + "(" + copyNumber2 + ")" + substring4);
                        }
                    }
                    try {
                        if (!file.createNewFile()) {
                            file = null;
                        }
                    } catch (IOException e) {
                        // In this branch an IOException is printed before the file is reported
                        // with an empty path.
                        e.printStackTrace();
                        file = null;
                    }
                    if (file != null) {
                        File parentFile2 = file3.getParentFile();
                        if (!(parentFile2 != null && parentFile2.exists() && file3.exists() && file3.renameTo(file))) {
                            file.delete();
                            file = null;
                        }
                    }
                    if (file != null) {
                        MediaScannerConnection.scanFile(context, new String[]{file3.getAbsolutePath()}, null, EmptyScanCompletedListener.INSTANCE);
                        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, EmptyScanCompletedListener.INSTANCE);
                        String absolutePath3 = file3.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath3, "fileFrom.absolutePath");
                        databaseHelper.insertScanFile(absolutePath3);
                        String absolutePath4 = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath4, "it.absolutePath");
                        databaseHelper.insertScanFile(absolutePath4);
                        str = file.toString();
                        Intrinsics.checkNotNullExpressionValue(str, "it.toString()");
                    } else {
                        str = "";
                    }
                }
                // ScanProgress indices are 1-based. After the first path, next is 1, which
                // ProgressObserver maps to item 0.
                int next = index + 1;
                Intrinsics.checkNotNullParameter(str, "path");
                moveViewModel.progress.postValue(new ScanProgress(next, str));
                try {
                    // The pause per file depends on batch size: 0 ms for more than 100 files, 50
                    // ms for 41 to 100 files, and 100 ms for 40 or fewer. For example, 30 files
                    // add about 3 seconds in total.
                    Thread.sleep(((long) size) > 100 ? 0 : ((long) size) > 40 ? 50 : 100);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop with an unchecked throw, so done is not posted
                    // for this run.
                    throw MoveFilesTask.<RuntimeException>propagate(e);
                }
                index = next;
            }
            // Posted once after the loop, even for an empty path list, which posts no progress at
            // all.
            moveViewModel.done.postValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
