/*
 * Hides the loading dialog if present, then applies the activity's current theme, shows the
 * theme-changed toast and reports success. No saveTheme call happens here, unlike in the path
 * callbacks. A null mThemeModel throws a NullPointerException after the dialog has already been
 * dismissed.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;
import android.app.Dialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import app.model.ThemeModel;

public final class ThemeChangedRunnable implements Runnable {

    public final ApplyThemeActivity activity;

    public ThemeChangedRunnable(ApplyThemeActivity applyThemeActivity) {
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
            presenter.applyTheme(themeModel);
            ToastUtils.show(applyThemeActivity, R.string.msg_theme_has_been_changed, 4);
            applyThemeActivity.onApplySucceeded();
            return;
        }
        throw null;
    }
}
