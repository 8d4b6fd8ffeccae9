/*
 * Reacts to selected-image bitmaps for ApplyThemeActivity. Null is the failure signal posted by
 * the load listeners and ends in onThemeLoadFailed with nothing saved. A bitmap is written through
 * AlbumLoader, and HomePathCallback, holding the model and activity, receives the outcome.
 */
package app.applock.ui.settings.email.bitmap;

import androidx.lifecycle.Observer;
import android.graphics.Bitmap;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.model.ThemeModel;

/**
 * Saves the selected image of the theme.
 */
public final class SelectedThemeImageObserver implements Observer {
    public final ApplyThemeActivity activity;

    public SelectedThemeImageObserver(ApplyThemeActivity applyThemeActivity) {
        activity = applyThemeActivity;
    }

    @Override
    public final void onChanged(Object it) {
        ApplyThemeActivity applyThemeActivity = activity;
        Bitmap bitmap = (Bitmap) it;
        if (bitmap == null) {
            applyThemeActivity.onThemeLoadFailed();
            return;
        }
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        // The file name is "selected_" plus the theme id, e.g. id 12 gives selected_12. The
        // callback gets the model read here, not a later value of mThemeModel.
        AlbumLoader.saveBitmap(applyThemeActivity, themeModel.type, themeModel.id,
                bitmap, "selected_" + themeModel.id, new HomePathCallback(themeModel, applyThemeActivity));
    }
}
