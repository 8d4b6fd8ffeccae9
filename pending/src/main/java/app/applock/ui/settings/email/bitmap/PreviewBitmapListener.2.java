package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Copies each Glide result into holder.pinImage; a failed load sets it to null rather than keeping
 * the previous bitmap.
 */
public final class PreviewBitmapListener implements RequestListener<Bitmap> {

    public final ImageHolder holder;

    public PreviewBitmapListener(ImageHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
        holder.pinImage.set(null);
        // Returning false lets Glide still notify the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        holder.pinImage.set(resource);
        return false;
    }
}
