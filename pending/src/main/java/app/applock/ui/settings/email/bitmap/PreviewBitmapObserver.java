package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.applock.core.model.ThemeModel;
import app.applock.core.utils.image.AlbumLoader;

/**
 * Saves the single preview bitmap for the current theme; PreviewPathCallback continues once the
 * path is known.
 */
public final class PreviewBitmapObserver implements c.p.s {

    public final ApplyThemeActivity activity;

    public PreviewBitmapObserver(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // c.p.s
    public final void a(Object obj) {
        ApplyThemeActivity applyThemeActivity = this.activity;
        Bitmap bitmap = (Bitmap) obj;
        int requestCode = ApplyThemeActivity.REQUEST_CODE;
        i.l.b.j_2.e(applyThemeActivity, "this$0");
        // A null bitmap fails the apply before mThemeModel is checked.
        if (bitmap == null) {
            applyThemeActivity.onApplyFailed();
            return;
        }
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        if (themeModel == null) {
            i.l.b.j_2.k("mThemeModel");
            throw null;
        }
        AlbumLoader.saveBitmap(applyThemeActivity, themeModel.type, themeModel.id, bitmap, i.l.b.j_2.i("unselected_", themeModel.id), new PreviewPathCallback(themeModel, applyThemeActivity));
    }
}
