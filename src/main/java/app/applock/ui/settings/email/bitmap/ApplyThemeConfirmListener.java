/*
 * Handles the confirm click in ApplyThemeActivity and chooses one of three paths from the theme
 * model. A theme with a zero backgroundResId and an empty backgroundDownload goes to the download
 * dialog, or to a write-storage permission request instead. A type 3 theme only changes the lock
 * wallpaper. Any other theme is applied at once when its type matches the lock mode (1 with
 * pattern lock, 2 without); otherwise the user is sent to CreateNewPatternActivity with the model.
 */
package app.applock.ui.settings.email.bitmap;

import app.lock.util.ToastUtils;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.util.ViewUtils;
import app.model.ThemeModel;

import com.gun0912.tedpermission.TedPermission;

public final class ApplyThemeConfirmListener implements View.OnClickListener {

    public final ApplyThemeActivity activity;

    public ApplyThemeConfirmListener(ApplyThemeActivity applyThemeActivity) {
        activity = applyThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog;
        ApplyThemeActivity applyThemeActivity = activity;
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        int i2 = themeModel.backgroundResId;
        // z stays true unless a permission request is started below, and it decides whether the
        // download dialog appears.
        boolean z = true;

// [ Condition d'affichage du dialog ]
// ça s'affiche si le thème n'a ni ressource intégrée ni fichier local.
        if (!(i2 != 0 || !TextUtils.isEmpty(themeModel.backgroundDownload))) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Runtime checks apply only from API 23; below that the dialog is shown directly.
                // Any result other than PERMISSION_GRANTED (0) starts a request.
                if (ContextCompat.checkSelfPermission(applyThemeActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // KEY_IS_RELOAD is cleared before asking; AppLockSettings.setReload writes the
                    // same key.
                    SharedPreferences.Editor edit = applyThemeActivity.getViewModel().appLockerPreferences.sharedPreferences.edit();
                    edit.putBoolean("KEY_IS_RELOAD", false);
                    edit.apply();
                    TedPermission.Builder builder = TedPermission.with(applyThemeActivity);

                    builder.setPermissionListener(new NoOpListCallback());

                    builder.setDeniedMessage(R.string.msg_denied_permission);

                    builder.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");

                    // check() starts the request without waiting for the answer, so this click
                    // shows no dialog. Once permission is granted, a later click passes the check
                    // and reaches the dialog.
                    builder.check();
                    z = false;
                }
            }
            if (z) {
                dialog = applyThemeActivity.downloadDialog;
                if (dialog != null) {
                    dialog.show();
                }
                ViewUtils.setupDialog(applyThemeActivity, applyThemeActivity.downloadDialog);
            }

        } else if (themeModel.type == 3) {

// [ Change Lock Background  ]

            if (themeModel.backgroundResId != 0) {
                // A built-in resource id takes precedence and is passed with empty paths;
                // otherwise 0 and the downloaded path are passed. Example: backgroundResId 0 and
                // backgroundDownload "/files/bg.png" give changeLockWallpaper(0, "",
                // "/files/bg.png").
                ApplyThemePresenter viewModel = applyThemeActivity.getViewModel();
                ThemeModel model = applyThemeActivity.mThemeModel;
                viewModel.changeLockWallpaper(model.backgroundResId, "", "");
            } else {
                ApplyThemePresenter viewModel2 = applyThemeActivity.getViewModel();
                ThemeModel model2 = applyThemeActivity.mThemeModel;
                viewModel2.changeLockWallpaper(0, "", model2.backgroundDownload);
            }
            ToastUtils.show(applyThemeActivity, R.string.msg_change_lock_wallpaper_succeed, 4);
            applyThemeActivity.onThemeApplied();
        } else {

// [ Change Theme UI ]

            if (applyThemeActivity.getViewModel().isPatternLock()) {
                ThemeModel patternModel = applyThemeActivity.mThemeModel;
                if (patternModel.type == 1) {
                    if (patternModel.backgroundResId != 0) {
                        // With a built-in background, the downloaded background and thumbnail
                        // paths are blanked on the shared model before it is saved, so applyTheme
                        // receives them empty.
                        patternModel.backgroundDownload = "";
                        ThemeModel clearedModel = applyThemeActivity.mThemeModel;
                        clearedModel.thumbnailDownload = "";
                    }
                    ApplyThemePresenter viewModel3 = applyThemeActivity.getViewModel();
                    ThemeModel appliedModel = applyThemeActivity.mThemeModel;
                    viewModel3.applyTheme(appliedModel);
                    ToastUtils.show(applyThemeActivity, R.string.msg_theme_has_been_changed, 4);
                    applyThemeActivity.onThemeApplied();
                    // Returning here skips the fall-through to CreateNewPatternActivity at the
                    // end.
                    return;
                }
            }
            // isPatternLock is checked again so that a pattern-lock theme of type 2 cannot enter
            // this branch.
            if (!applyThemeActivity.getViewModel().isPatternLock()) {
                ThemeModel pinModel = applyThemeActivity.mThemeModel;
                if (pinModel.type == 2) {
                    if (pinModel.backgroundResId != 0) {
                        pinModel.backgroundDownload = "";
                        ThemeModel clearedModel = applyThemeActivity.mThemeModel;
                        clearedModel.thumbnailDownload = "";
                    }
                    ApplyThemePresenter viewModel4 = applyThemeActivity.getViewModel();
                    ThemeModel appliedModel = applyThemeActivity.mThemeModel;
                    viewModel4.applyTheme(appliedModel);
                    ToastUtils.show(applyThemeActivity, R.string.msg_theme_has_been_changed, 4);
                    applyThemeActivity.onThemeApplied();
                    return;
                }
            }
            // Reached when the type does not match the lock mode, e.g. isPatternLock false with a
            // type 1 theme. The result returns under request code 1993.
            Intent intent = new Intent(applyThemeActivity, CreateNewPatternActivity.class);
            ThemeModel extraModel = applyThemeActivity.mThemeModel;
            intent.putExtra("EXTRA_DATA", extraModel);
            applyThemeActivity.startActivityForResult(intent, 1993);
        }
    }
}
