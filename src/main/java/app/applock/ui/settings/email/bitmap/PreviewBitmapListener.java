/*
 * Glide listener that forwards the loaded preview bitmap, or null on failure, to the presenter's
 * previewBitmap through postValue, which may be called off the main thread. Returning false in
 * both cases leaves Glide's normal delivery to the target in place.
 */
package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class PreviewBitmapListener implements RequestListener<Bitmap> {
    public final ApplyThemePresenter holder;

    public PreviewBitmapListener(ApplyThemePresenter applyThemePresenter) {
        this.holder = applyThemePresenter;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        this.holder.previewBitmap.postValue(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        this.holder.previewBitmap.postValue(null);
        return false;
    }
}
