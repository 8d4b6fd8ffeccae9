package app.applock.ui.settings.email.bitmap;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.applock.core.model.ThemeModel;

/**
 * Posted after a wallpaper save fails, by which point onApplyFailed has already run.
 */
public final class WallpaperFailedRunnable implements Runnable {

    public final ApplyThemeActivity activity;

    public WallpaperFailedRunnable(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        i.l.b.j_2.e(applyThemeActivity, "this$0");
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        if (themeModel == null) {
            i.l.b.j_2.k("mThemeModel");
            throw null;
        } else if (themeModel.type == 3) {
            f.a.a.b_2.f(applyThemeActivity, R.string.msg_change_lock_wallpaper_failed, 5);
        }
    }
}
