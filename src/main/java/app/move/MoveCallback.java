/*
 * Adapts AlbumLoader file-operation callbacks into MoveViewModel LiveData. Each progress step
 * becomes a ScanProgress on progress, and completion posts TRUE to done. postValue lets these
 * calls come from any thread.
 */
package app.move;

import app.lock.core.model.ScanProgress;
import app.lock.core.media.loader.AlbumLoader;

import kotlin.jvm.internal.Intrinsics;

public final class MoveCallback implements AlbumLoader.FileOperationCallback {
    public final MoveViewModel viewModel;

    public MoveCallback(MoveViewModel moveViewModel) {
        this.viewModel = moveViewModel;
    }

    @Override // app.lock.core.media.loader.AlbumLoader.FileOperationCallback
    public void onComplete() {
        this.viewModel.done.postValue(Boolean.TRUE);
    }

    @Override // app.lock.core.media.loader.AlbumLoader.FileOperationCallback
    public void onProgress(int index, String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        this.viewModel.progress.postValue(new ScanProgress(index, path));
    }

    /**
     * Nothing is signalled when the operation starts.
     */
    @Override // app.lock.core.media.loader.AlbumLoader.FileOperationCallback
    public void start() {
    }
}
