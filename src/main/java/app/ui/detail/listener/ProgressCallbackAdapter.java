/*
 * Forwards album loading progress into an AppLockViewModel's count. Because it uses postValue,
 * onProgress may run on a background thread.
 */
package app.ui.detail.listener;

import app.lock.core.media.loader.AlbumLoader;

public final class ProgressCallbackAdapter implements AlbumLoader.AlbumLoadListener {

    public final AppLockViewModel viewModel;

    public ProgressCallbackAdapter(AppLockViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onProgress(int currentIndex) {
        this.viewModel.count.postValue(currentIndex);
    }
}
