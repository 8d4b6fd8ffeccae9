/*
 * Handles completion for one of several pin bitmap saves. All instances made for one list share
 * the counter, the path builder and the list, so together they count finished saves. Each success
 * appends its path and a comma. When the count reaches the list size, the joined string becomes
 * buttonDownloadList, and if the background and thumbnail paths are also set, the theme is saved
 * and applied. Any error reports failure.
 */
package app.applock.ui.settings.email.bitmap;

import kotlin.jvm.internal.Ref;
import app.lock.util.ToastUtils;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.List;
import java.util.Objects;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class PinPathCallback implements AlbumLoader.ImageCallback {
    public final List<Bitmap> bitmaps;
    /**
     * Shared builder of paths, each followed by a comma, in the order the callbacks arrive rather
     * than by index; for example, paths a, b and c give "a,b,c,".
     */
    public final StringBuilder buttonDownload;
    /**
     * Shared count of saves that reported a path. It is compared with bitmaps.size(), so the list
     * must keep its size until all saves finish.
     */
    public final Ref.IntRef counter;
    public final ApplyThemeActivity activity;
    public final ThemeModel model;

    public PinPathCallback(Ref.IntRef mVar, StringBuilder sb, List<Bitmap> list, ThemeModel themeModel, ApplyThemeActivity applyThemeActivity) {
        this.counter = mVar;
        this.buttonDownload = sb;
        this.bitmaps = list;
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
        // onError never increments the counter. If each save reports once and one of them fails,
        // the count stops below the list size and no instance finishes the apply.
        this.counter.element = this.counter.element + 1;
        this.buttonDownload.append(str).append(",");
        // Only the last saved pin bitmap stores the joined paths and applies the theme
        if (this.counter.element == this.bitmaps.size()) {
            ThemeModel themeModel = this.model;
            String sb = this.buttonDownload.toString();
            Objects.requireNonNull(themeModel);
            themeModel.buttonDownloadList = sb;
            // Even with every pin saved, nothing happens here if the background or thumbnail path
            // is still empty. The callbacks that write those paths check buttonDownloadList for
            // type 2 and can finish then.
            if (!TextUtils.isEmpty(this.model.buttonDownloadList) && !TextUtils.isEmpty(this.model.backgroundDownload) && !TextUtils.isEmpty(this.model.thumbnailDownload)) {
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
                    throw null;
                }
                throw null;
            }
        }
    }
}
