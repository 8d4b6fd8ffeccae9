/*
 * Glide listener for one key image. One instance per url shares the same counter and bitmaps list
 * with its siblings. Success and failure both go through done, so each finished request is counted
 * once, and the list is posted only when the count reaches urls.size(). Both callbacks return
 * false, so Glide still hands the result or the error on to its target.
 */
package app.lock.newpattern.presenter;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.applock.ui.settings.email.bitmap.ApplyThemePresenter;

import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * One key image of a PIN theme: it takes its slot (null when it failed to load), and the last of
 * the keys to finish posts them all to the presenter's pinBitmaps.
 */
public final class ButtonLoadListener implements RequestListener<Bitmap> {
    public final ApplyThemePresenter viewModel;
    public final Ref.IntRef counter;
    public final List<Bitmap> bitmaps;
    public final int index;
    public final List<String> urls;

    public ButtonLoadListener(ApplyThemePresenter viewModel, Ref.IntRef counter, List<Bitmap> bitmaps, int index, List<String> urls) {
        this.viewModel = viewModel;
        this.counter = counter;
        this.bitmaps = bitmaps;
        this.index = index;
        this.urls = urls;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        done(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        done(null);
        return false;
    }

    private void done(Bitmap bitmap) {
        // Locking the shared list keeps the slot write, the increment and the final check
        // together, so when two loads finish at once exactly one of them sees the last count and
        // posts.
        synchronized (bitmaps) {
            bitmaps.set(index, bitmap);
            counter.element++;
            if (counter.element == urls.size()) {
                viewModel.pinBitmaps.postValue(bitmaps);
            }
        }
    }
}
