/*
 * Takes a bitmap from observed data and reports failure when it is null. Otherwise it saves the
 * bitmap under the name "unselected_" plus the theme id, with a PreviewPathCallback that records
 * the resulting path as unselectedDownload.
 */
package app.applock.ui.settings.email.bitmap;

import androidx.lifecycle.Observer;
import android.graphics.Bitmap;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class PreviewBitmapObserver implements Observer {

    public final ApplyThemeActivity activity;

    public PreviewBitmapObserver(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        ApplyThemeActivity applyThemeActivity = this.activity;
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap == null) {
            applyThemeActivity.onApplyFailed();
            return;
        }
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        if (themeModel == null) {
            throw null;
        }
        // For theme id 7 the file name is unselected_7. The activity's current mThemeModel is both
        // the source of type and id and the model given to the callback.
        AlbumLoader.saveBitmap(applyThemeActivity, themeModel.type, themeModel.id, bitmap, "unselected_" + themeModel.id, new PreviewPathCallback(themeModel, applyThemeActivity));
    }
}
