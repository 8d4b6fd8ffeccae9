/*
 * Glide RequestListener that reports a cover load to the presenter's coverBitmap LiveData: the
 * bitmap on success and null on failure, which observers read as the failure signal.
 */
package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ThemeCoverLoadListener implements RequestListener {
    public final ApplyThemePresenter presenter;

    public ThemeCoverLoadListener(ApplyThemePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // postValue moves delivery to the main thread, so Glide may call this from a worker
        // thread. Only the latest pending value arrives.
        this.presenter.coverBitmap.postValue(bitmap);
        // Returning false lets Glide still deliver the resource to its target.
        return false;

    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        this.presenter.coverBitmap.postValue(null);

        // false keeps Glide's normal failure path for the target.
        return false;
    }
}
