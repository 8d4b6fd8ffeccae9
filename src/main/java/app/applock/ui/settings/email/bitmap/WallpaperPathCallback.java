/*
 * Stores a saved image's path as backgroundDownload on the activity's mThemeModel, then checks by
 * type whether all needed paths are present and, if so, completes the apply. Type 1 needs the
 * selected, unselected, background and thumbnail paths, and type 2 needs the joined pin list,
 * background and thumbnail; both save and apply the theme. Type 3 needs background and thumbnail,
 * then saves the theme and sets the lock wallpaper. Every completing branch falls through to one
 * onApplySucceeded at the end, while a missing path or unknown type returns early.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class WallpaperPathCallback implements AlbumLoader.ImageCallback {
    /**
     * This activity is the only state kept. The model is reread from activity.mThemeModel at every
     * step, so a model replaced on the activity is the one updated.
     */
    public final ApplyThemeActivity activity;

    public WallpaperPathCallback(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // AlbumLoader.ImageCallback
    public void onError() {
        // Failure is reported first, then WallpaperFailedRunnable is posted to the UI thread,
        // where it shows a toast only for type 3.
        ApplyThemeActivity applyThemeActivity = this.activity;
        applyThemeActivity.onApplyFailed();
        ApplyThemeActivity applyThemeActivity2 = this.activity;
        applyThemeActivity2.runOnUiThread(new WallpaperFailedRunnable(applyThemeActivity2));
    }

    @Override // AlbumLoader.ImageCallback
    public void onPathReady(String str) {
        // Every read of mThemeModel throws a NullPointerException when it is null, so a null model
        // fails the callback rather than returning.
        ThemeModel themeModel = this.activity.mThemeModel;
        if (themeModel == null) {
            throw null;
        }
        themeModel.backgroundDownload = str;
        ThemeModel themeModel2 = this.activity.mThemeModel;
        if (themeModel2 == null) {
            throw null;
        }
        int type = themeModel2.type;
        if (type != 1) {
            if (type != 2) {
                // Unknown types, and type 3 with an empty background (that is, str was empty),
                // return with nothing reported.
                if (type != 3 || TextUtils.isEmpty(themeModel2.backgroundDownload)) {
                    return;
                }
                ThemeModel themeModel3 = this.activity.mThemeModel;
                if (themeModel3 == null) {
                    throw null;
                }
                // If the thumbnail is still pending, this returns, and ThemeFilesCallback's type 3
                // branch finishes the apply once it writes that path.
                if (TextUtils.isEmpty(themeModel3.thumbnailDownload)) {
                    return;
                }
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel4 = this.activity.mThemeModel;
                if (themeModel4 == null) {
                    throw null;
                }
                presenter.saveTheme(themeModel4);
                ApplyThemePresenter presenter2 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel5 = this.activity.mThemeModel;
                if (themeModel5 == null) {
                    throw null;
                }
                // Sets the lock wallpaper from backgroundUrl and the stored background path
                // instead of calling applyTheme.
                presenter2.applyLockWallpaper(0, themeModel5.backgroundUrl, themeModel5.backgroundDownload);
                ToastUtils.show(this.activity, R.string.msg_change_lock_wallpaper_succeed, 4);
            } else {
                // Type 2 returns until PinPathCallback has written the comma-joined pin paths;
                // that last pin callback can then finish instead.
                if (TextUtils.isEmpty(themeModel2.buttonDownloadList)) {
                    return;
                }
                ThemeModel themeModel7 = this.activity.mThemeModel;
                if (themeModel7 == null) {
                    throw null;
                }
                if (TextUtils.isEmpty(themeModel7.backgroundDownload)) {
                    return;
                }
                ThemeModel themeModel8 = this.activity.mThemeModel;
                if (themeModel8 == null) {
                    throw null;
                }
                if (TextUtils.isEmpty(themeModel8.thumbnailDownload)) {
                    return;
                }
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter3 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel9 = this.activity.mThemeModel;
                if (themeModel9 == null) {
                    throw null;
                }
                presenter3.saveTheme(themeModel9);
                ApplyThemePresenter presenter4 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel10 = this.activity.mThemeModel;
                if (themeModel10 == null) {
                    throw null;
                }
                presenter4.applyTheme(themeModel10);
                ToastUtils.show(this.activity, R.string.msg_theme_has_been_changed, 4);
            }
        } else {
            // Type 1 checks its four paths one at a time and returns at the first empty one. The
            // background check fails only if str was empty.
            if (TextUtils.isEmpty(themeModel2.selectedDownload)) {
                return;
            }
            ThemeModel themeModel11 = this.activity.mThemeModel;
            if (themeModel11 == null) {
                throw null;
            }
            if (TextUtils.isEmpty(themeModel11.unselectedDownload)) {
                return;
            }
            ThemeModel themeModel12 = this.activity.mThemeModel;
            if (themeModel12 == null) {
                throw null;
            }
            if (TextUtils.isEmpty(themeModel12.backgroundDownload)) {
                return;
            }
            ThemeModel themeModel13 = this.activity.mThemeModel;
            if (themeModel13 == null) {
                throw null;
            }
            if (TextUtils.isEmpty(themeModel13.thumbnailDownload)) {
                return;
            }
            ApplyThemeActivity.dismissLoading(this.activity);
            ApplyThemePresenter presenter5 = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel14 = this.activity.mThemeModel;
            if (themeModel14 == null) {
                throw null;
            }
            // In every completing branch, loading is dismissed first and saveTheme runs before the
            // theme or wallpaper is applied.
            presenter5.saveTheme(themeModel14);
            ApplyThemePresenter presenter6 = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel15 = this.activity.mThemeModel;
            if (themeModel15 == null) {
                throw null;
            }
            presenter6.applyTheme(themeModel15);
            ToastUtils.show(this.activity, R.string.msg_theme_has_been_changed, 4);
        }
        // This line is reached only by the three completing branches; each early return skips it.
        this.activity.onApplySucceeded();
    }
}
