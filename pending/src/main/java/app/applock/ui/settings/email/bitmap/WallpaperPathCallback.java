package app.applock.ui.settings.email.bitmap;

import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.applock.core.model.ThemeModel;
import app.applock.core.utils.image.AlbumLoader;

/**
 * Records the saved wallpaper path, then completes the apply if every other path the theme's type
 * needs is already present.
 */
public final class WallpaperPathCallback implements AlbumLoader.ImageCallback {
    public final ApplyThemeActivity activity;

    public WallpaperPathCallback(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // AlbumLoader.ImageCallback
    public void onError() {
        // On failure the apply is failed first, then WallpaperFailedRunnable is posted to the UI
        // thread to show the type 3 message.
        ApplyThemeActivity applyThemeActivity = this.activity;
        int i = ApplyThemeActivity.REQUEST_CODE;
        applyThemeActivity.onApplyFailed();
        ApplyThemeActivity applyThemeActivity2 = this.activity;
        applyThemeActivity2.runOnUiThread(new WallpaperFailedRunnable(applyThemeActivity2));
    }

    @Override // AlbumLoader.ImageCallback
    public void onPathReady(String str) {
        i.l.b.j_2.e(str, "path");
        ThemeModel themeModel = this.activity.mThemeModel;
        // mThemeModel is read again before each use, and any null read ends in a
        // NullPointerException from throw null.
        if (themeModel == null) {
            i.l.b.j_2.k("mThemeModel");
            throw null;
        }
        // Stored through setWallpaperPath, whereas the other callbacks assign their path field
        // directly.
        themeModel.setWallpaperPath(str);
        ThemeModel themeModel2 = this.activity.mThemeModel;
        if (themeModel2 == null) {
            i.l.b.j_2.k("mThemeModel");
            throw null;
        }
        // Required paths by type: 1 needs selected, unselected, wallpaper and preview; 2 needs
        // pinPaths, wallpaper and preview; 3 needs wallpaper and preview.
        int type = themeModel2.type;
        if (type != 1) {
            if (type != 2) {
                // Any other type returns here without dismissing loading or calling
                // onApplySucceeded.
                if (type != 3 || TextUtils.isEmpty(themeModel2.wallpaperPath)) {
                    return;
                }
                ThemeModel themeModel3 = this.activity.mThemeModel;
                if (themeModel3 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                if (TextUtils.isEmpty(themeModel3.previewPath)) {
                    return;
                }
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel4 = this.activity.mThemeModel;
                if (themeModel4 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                presenter.saveTheme(themeModel4);
                ApplyThemePresenter presenter2 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel5 = this.activity.mThemeModel;
                if (themeModel5 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                // Type 3 saves the theme but applies only the lock wallpaper, never applyTheme.
                presenter2.applyLockWallpaper(0, themeModel5.wallpaperId, themeModel5.wallpaperPath);
                f.a.a.b_2.f(this.activity, R.string.msg_change_lock_wallpaper_succeed, 4);
            } else {
                // An empty path means another save is still pending, and that save's callback
                // completes the apply later.
                if (TextUtils.isEmpty(themeModel2.pinPaths)) {
                    return;
                }
                ThemeModel themeModel7 = this.activity.mThemeModel;
                if (themeModel7 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                if (TextUtils.isEmpty(themeModel7.wallpaperPath)) {
                    return;
                }
                ThemeModel themeModel8 = this.activity.mThemeModel;
                if (themeModel8 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                if (TextUtils.isEmpty(themeModel8.previewPath)) {
                    return;
                }
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter3 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel9 = this.activity.mThemeModel;
                if (themeModel9 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                presenter3.saveTheme(themeModel9);
                ApplyThemePresenter presenter4 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel10 = this.activity.mThemeModel;
                if (themeModel10 == null) {
                    i.l.b.j_2.k("mThemeModel");
                    throw null;
                }
                presenter4.applyTheme(themeModel10);
                f.a.a.b_2.f(this.activity, R.string.msg_theme_has_been_changed, 4);
            }
        } else {
            if (TextUtils.isEmpty(themeModel2.selectedPath)) {
                return;
            }
            ThemeModel themeModel11 = this.activity.mThemeModel;
            if (themeModel11 == null) {
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            if (TextUtils.isEmpty(themeModel11.unselectedPath)) {
                return;
            }
            ThemeModel themeModel12 = this.activity.mThemeModel;
            if (themeModel12 == null) {
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            if (TextUtils.isEmpty(themeModel12.wallpaperPath)) {
                return;
            }
            ThemeModel themeModel13 = this.activity.mThemeModel;
            if (themeModel13 == null) {
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            if (TextUtils.isEmpty(themeModel13.previewPath)) {
                return;
            }
            ApplyThemeActivity.dismissLoading(this.activity);
            ApplyThemePresenter presenter5 = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel14 = this.activity.mThemeModel;
            if (themeModel14 == null) {
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            presenter5.saveTheme(themeModel14);
            ApplyThemePresenter presenter6 = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel15 = this.activity.mThemeModel;
            if (themeModel15 == null) {
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            presenter6.applyTheme(themeModel15);
            f.a.a.b_2.f(this.activity, R.string.msg_theme_has_been_changed, 4);
        }
        // Reached only from one of the three completed branches; every early return skips it.
        this.activity.onApplySucceeded();
    }
}
