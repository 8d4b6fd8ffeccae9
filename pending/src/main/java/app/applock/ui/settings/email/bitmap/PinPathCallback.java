package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.List;
import java.util.Objects;

import app.applock.core.model.ThemeModel;
import app.applock.core.utils.image.AlbumLoader;

/**
 * Collects the pin image paths from one batch of saves and completes the apply after the last one
 * arrives.
 */
public final class PinPathCallback implements AlbumLoader.ImageCallback {
    public final List<Bitmap> bitmaps;
    public final StringBuilder buttonDownload;
    public final i.l.b.m counter;
    public final ApplyThemeActivity activity;
    public final ThemeModel model;

    public PinPathCallback(i.l.b.m mVar, StringBuilder sb, List<Bitmap> list, ThemeModel themeModel, ApplyThemeActivity applyThemeActivity) {
        this.counter = mVar;
        this.buttonDownload = sb;
        this.bitmaps = list;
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
        this.counter.f = this.counter.f + 1;
        // Paths are joined in arrival order with a trailing comma, so three saves give "a,b,c,".
        this.buttonDownload.append(str).append(",");
        // Only the last saved pin bitmap stores the joined paths and applies the theme
        if (this.counter.f == this.bitmaps.size()) {
            ThemeModel themeModel = this.model;
            String sb = this.buttonDownload.toString();
            i.l.b.j_2.d(sb, "buttonDownload.toString()");
            Objects.requireNonNull(themeModel);
            i.l.b.j_2.e(sb, "<set-?>");
            themeModel.pinPaths = sb;
            // Pin themes need no selected or unselected paths. If the wallpaper or preview is
            // still being saved, that callback completes the apply instead.
            if (!TextUtils.isEmpty(this.model.pinPaths) && !TextUtils.isEmpty(this.model.wallpaperPath) && !TextUtils.isEmpty(this.model.previewPath)) {
                ApplyThemeActivity.dismissLoading(this.activity);
                ApplyThemePresenter presenter = ApplyThemeActivity.presenterOf(this.activity);
                ThemeModel themeModel2 = this.activity.mThemeModel;
                if (themeModel2 != null) {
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
}
