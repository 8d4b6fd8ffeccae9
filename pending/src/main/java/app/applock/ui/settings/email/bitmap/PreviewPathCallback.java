package app.applock.ui.settings.email.bitmap;

import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.Objects;

import app.applock.core.model.ThemeModel;
import app.applock.core.utils.image.AlbumLoader;

/**
 * Records the saved unselected image path and completes the apply once the selected, unselected,
 * wallpaper and preview paths are all set.
 */
public final class PreviewPathCallback implements AlbumLoader.ImageCallback {
    public final ApplyThemeActivity activity;
    public final ThemeModel model;

    public PreviewPathCallback(ThemeModel themeModel, ApplyThemeActivity applyThemeActivity) {
        this.model = themeModel;
        this.activity = applyThemeActivity;
    }

    @Override // AlbumLoader.ImageCallback
    public void onError() {
        ApplyThemeActivity applyThemeActivity = this.activity;
        int i = ApplyThemeActivity.REQUEST_CODE;
        applyThemeActivity.onApplyFailed();
    }

    @Override // AlbumLoader.ImageCallback
    public void onPathReady(String str) {
        i.l.b.j_2.e(str, "path");
        ThemeModel themeModel = this.model;
        Objects.requireNonNull(themeModel);
        i.l.b.j_2.e(str, "<set-?>");
        themeModel.unselectedPath = str;
        // While any other save is pending a path is still empty, so this returns quietly and the
        // last callback to arrive does the work.
        if (!TextUtils.isEmpty(this.model.selectedPath) && !TextUtils.isEmpty(this.model.unselectedPath) && !TextUtils.isEmpty(this.model.wallpaperPath) && !TextUtils.isEmpty(this.model.previewPath)) {
            ApplyThemeActivity.dismissLoading(this.activity);
            ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
            ThemeModel themeModel2 = this.activity.mThemeModel;
            if (themeModel2 != null) {
                // The path was written on the model passed in, whereas saving and applying use the
                // activity's mThemeModel.
                presenter.saveTheme(themeModel2);
                ApplyThemePresenter presenter2 = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel3 = this.activity.mThemeModel;
                if (themeModel3 != null) {
                    presenter2.applyTheme(themeModel3);
                    f.a.a.b_2.f(this.activity, R.string.msg_theme_has_been_changed, 4);
                    this.activity.onApplySucceeded();
                    return;
                }
                i.l.b.j_2.k("mThemeModel");
                throw null;
            }
            i.l.b.j_2.k("mThemeModel");
            throw null;
        }
    }
}
