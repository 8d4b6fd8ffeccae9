/*
 * Stores a saved image's path as thumbnailDownload, then checks by model type whether every path
 * that type needs is present, and if so completes the apply. Type 1 needs the selected,
 * unselected, background and thumbnail paths; type 2 needs the joined pin list, background and
 * thumbnail; both apply the theme. Type 3 needs only background and thumbnail, and it sets the
 * lock wallpaper with its own toast. A missing path or any other type returns without effect,
 * leaving the finish to the save that completes last.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.Objects;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class ThemeFilesCallback implements AlbumLoader.ImageCallback {
    /**
     * This model receives thumbnailDownload and its type selects the branch, but the type 3 branch
     * reads activity.mThemeModel instead.
     */
    public final ThemeModel model;
    public final ApplyThemeActivity activity;

    public ThemeFilesCallback(ThemeModel themeModel, ApplyThemeActivity applyThemeActivity) {
        this.model = themeModel;
        this.activity = applyThemeActivity;
    }

    @Override // AlbumLoader.ImageCallback
    public void onError() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        applyThemeActivity.onApplyFailed();
    }

    @Override // AlbumLoader.ImageCallback
    public void onPathReady(String str) {
        ThemeModel themeModel = this.model;
        Objects.requireNonNull(themeModel);
        // The path is written before any check, so it is kept even when the apply cannot finish
        // yet.
        themeModel.thumbnailDownload = str;
        ThemeModel themeModel2 = this.model;
        int type = themeModel2.type;
        // The branches are nested in reverse: type 3 is handled innermost, type 2 in the else-if
        // and type 1 in the last else.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    // A type other than 1, 2 or 3 stops here: the path is stored, but there is no
                    // apply and no failure report.
                    return;
                }
                ThemeModel themeModel3 = this.activity.mThemeModel;
                if (themeModel3 != null) {
                    // If the background path is still empty, this returns, and
                    // WallpaperPathCallback, which checks the thumbnail for type 3 after writing
                    // the background, can finish instead.
                    if (!TextUtils.isEmpty(themeModel3.backgroundDownload)) {
                        ThemeModel themeModel4 = this.activity.mThemeModel;
                        if (themeModel4 != null) {
                            if (!TextUtils.isEmpty(themeModel4.thumbnailDownload)) {
                                ApplyThemeActivity.dismissLoading(this.activity);
                                ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
                                ThemeModel themeModel5 = this.activity.mThemeModel;
                                if (themeModel5 != null) {
                                    presenter.saveTheme(themeModel5);
                                    ApplyThemePresenter presenter2 = ApplyThemeActivity.presenterOf(this.activity);
                                    ThemeModel themeModel6 = this.activity.mThemeModel;
                                    if (themeModel6 != null) {
                                        // The type 3 finish sets the lock wallpaper from
                                        // backgroundUrl and the stored background path instead of
                                        // calling applyTheme.
                                        presenter2.applyLockWallpaper(0, themeModel6.backgroundUrl, themeModel6.backgroundDownload);
                                        ApplyThemeActivity applyThemeActivity = this.activity;
                                        ToastUtils.show(applyThemeActivity, R.string.msg_change_lock_wallpaper_succeed, 4);
                                        applyThemeActivity.onApplySucceeded();
                                        return;
                                    }
                                    throw null;
                                }
                                throw null;
                            }
                            // The thumbnail can be empty here only if activity.mThemeModel is not
                            // this.model or str was empty.
                            return;
                        }
                        throw null;
                    }
                    return;
                }
                throw null;
            } else if (TextUtils.isEmpty(themeModel2.buttonDownloadList) || TextUtils.isEmpty(this.model.backgroundDownload) || TextUtils.isEmpty(this.model.thumbnailDownload)) {
                // Type 2 waits here until PinPathCallback has written the joined pin paths and the
                // background path exists.
                return;
            } else {
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter3 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel7 = this.activity.mThemeModel;
                if (themeModel7 != null) {
                    presenter3.saveTheme(themeModel7);
                    ApplyThemePresenter presenter4 = ApplyThemeActivity.presenterOf(this.activity);
                    ThemeModel themeModel8 = this.activity.mThemeModel;
                    if (themeModel8 != null) {
                        presenter4.applyTheme(themeModel8);
                        ApplyThemeActivity applyThemeActivity2 = this.activity;
                        ToastUtils.show(applyThemeActivity2, R.string.msg_theme_has_been_changed, 4);
                        applyThemeActivity2.onApplySucceeded();
                        return;
                    }
                    throw null;
                }
                throw null;
            }
        } else if (TextUtils.isEmpty(themeModel2.selectedDownload) || TextUtils.isEmpty(this.model.unselectedDownload) || TextUtils.isEmpty(this.model.backgroundDownload) || TextUtils.isEmpty(this.model.thumbnailDownload)) {
            // Type 1 waits here until HomePathCallback and PreviewPathCallback have filled the
            // selected and unselected paths and the background exists.
            return;
        } else {
            ApplyThemeActivity.dismissLoading(this.activity);
            ApplyThemePresenter presenter5 = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel9 = this.activity.mThemeModel;
            if (themeModel9 != null) {
                presenter5.saveTheme(themeModel9);
                ApplyThemePresenter presenter6 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel10 = this.activity.mThemeModel;
                if (themeModel10 != null) {
                    presenter6.applyTheme(themeModel10);
                    ApplyThemeActivity applyThemeActivity3 = this.activity;
                    ToastUtils.show(applyThemeActivity3, R.string.msg_theme_has_been_changed, 4);
                    applyThemeActivity3.onApplySucceeded();
                    return;
                }
                // A null mThemeModel at this point throws a NullPointerException after saveTheme
                // has already run.
                throw null;
            }
            throw null;
        }
    }
}
