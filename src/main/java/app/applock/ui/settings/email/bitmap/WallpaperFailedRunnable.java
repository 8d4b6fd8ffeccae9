/*
 * Shows the lock-wallpaper failure toast only when the activity's theme type is 3; other types
 * show nothing here. WallpaperPathCallback posts this runnable to the UI thread after it reports
 * failure. A null mThemeModel throws a NullPointerException.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;

public final class WallpaperFailedRunnable implements Runnable {

    public final ApplyThemeActivity activity;

    public WallpaperFailedRunnable(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        if (themeModel == null) {
            throw null;
        } else if (themeModel.type == 3) {
            ToastUtils.show(applyThemeActivity, R.string.msg_change_lock_wallpaper_failed, 5);
        }
    }
}
