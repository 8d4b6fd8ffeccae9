/*
 * Stores a saved image's path as selectedDownload on the given model. If the selected, unselected,
 * background and thumbnail paths are then all non-empty, it completes the apply: it hides loading,
 * saves and applies the activity's theme, shows a toast and reports success. The callbacks that
 * fill the other paths run the same check, so whichever save finishes last does the work and the
 * earlier ones return without effect. A save error goes to onApplyFailed.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.Objects;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class HomePathCallback implements AlbumLoader.ImageCallback {
    public final ThemeModel model;
    public final ApplyThemeActivity activity;

    public HomePathCallback(ThemeModel themeModel, ApplyThemeActivity applyThemeActivity) {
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
        themeModel.selectedDownload = str;
        // The check reads this.model, while the save and apply below use activity.mThemeModel. If
        // any of the four paths is still empty (for example, thumbnailDownload not yet written),
        // nothing happens and no failure is reported.
        if (!TextUtils.isEmpty(this.model.selectedDownload) && !TextUtils.isEmpty(this.model.unselectedDownload) && !TextUtils.isEmpty(this.model.backgroundDownload) && !TextUtils.isEmpty(this.model.thumbnailDownload)) {
            ApplyThemeActivity.dismissLoading(this.activity);
            ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel2 = this.activity.mThemeModel;
            if (themeModel2 != null) {
                presenter.saveTheme(themeModel2);
                ApplyThemePresenter presenter2 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel3 = this.activity.mThemeModel;
                if (themeModel3 != null) {
                    presenter2.applyTheme(themeModel3);
                    ToastUtils.show(this.activity, R.string.msg_theme_has_been_changed, 4);
                    this.activity.onApplySucceeded();
                    return;
                }
                // A null mThemeModel at this point ends the call with a NullPointerException,
                // after saveTheme has already run.
                throw null;
            }
            throw null;
        }
    }
}
