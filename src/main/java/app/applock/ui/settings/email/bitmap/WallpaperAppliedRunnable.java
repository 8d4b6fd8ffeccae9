/*
 * Hides the loading dialog if present, then sets the lock wallpaper through the presenter from the
 * model's backgroundUrl and backgroundDownload. It shows the wallpaper success toast and reports
 * success. Unlike the type 3 path callbacks, it skips saveTheme. A null mThemeModel throws a
 * NullPointerException after the dialog has been dismissed.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.app.Dialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;

public final class WallpaperAppliedRunnable implements Runnable {

    public final ApplyThemeActivity activity;

    public WallpaperAppliedRunnable(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        Dialog dialog = applyThemeActivity.mLoadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ApplyThemePresenter presenter = applyThemeActivity.getPresenter();
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        if (themeModel != null) {
            presenter.applyLockWallpaper(0, themeModel.backgroundUrl, themeModel.backgroundDownload);
            ToastUtils.show(applyThemeActivity, R.string.msg_change_lock_wallpaper_succeed, 4);
            applyThemeActivity.onApplySucceeded();
            return;
        }
        throw null;
    }
}
