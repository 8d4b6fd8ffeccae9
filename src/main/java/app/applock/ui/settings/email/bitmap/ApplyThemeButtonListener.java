/*
 * Handles a click on the download button in ApplyThemeActivity. It first closes the download
 * dialog. It then either starts the theme download or, when the theme's type does not suit the
 * current lock mode, opens CreateNewPatternActivity carrying the theme model.
 */
package app.applock.ui.settings.email.bitmap;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.model.ThemeModel;

public final class ApplyThemeButtonListener implements View.OnClickListener {

    public final ApplyThemeActivity activity;

    public ApplyThemeButtonListener(ApplyThemeActivity applyThemeActivity) {
        activity = applyThemeActivity;
    }

    @Override
    public final void onClick(View view) {
        ApplyThemeActivity applyThemeActivity = activity;
        // The dialog is dismissed before any branch runs, so it is gone whichever path follows; a
        // null dialog is skipped.
        Dialog dialog = applyThemeActivity.downloadDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        ThemeModel themeModel = applyThemeActivity.mThemeModel;
        // Type 3 downloads in any lock mode, type 1 only under pattern lock, and type 2 only when
        // isPatternLock is false. Example: pattern lock with a type 2 theme reaches the last
        // branch.
        if (themeModel.type != 3) {
            if (applyThemeActivity.getViewModel().isPatternLock() && themeModel.type == 1) {
                applyThemeActivity.downloadTheme();
            } else if (!applyThemeActivity.getViewModel().isPatternLock() && themeModel.type == 2) {
                applyThemeActivity.downloadTheme();
            } else {
                Intent intent = new Intent(applyThemeActivity, CreateNewPatternActivity.class);
                ThemeModel themeModel2 = applyThemeActivity.mThemeModel;
                intent.putExtra("EXTRA_DATA", themeModel2);
                intent.putExtra("EXTRA_SHOW_DIALOG", true);
                // The result comes back to the activity's onActivityResult under request code
                // 1993. EXTRA_SHOW_DIALOG is set only here, not in ApplyThemeConfirmListener.
                applyThemeActivity.startActivityForResult(intent, 1993);
            }
        } else {
            applyThemeActivity.downloadTheme();
        }
    }
}
