/*
 * Dialog button handler that resets the lock themes. It opens a database helper on the theme
 * activity, deletes the default theme and every theme of types 1, 2 and 3, and inserts one fresh
 * theme chosen by the old default's type. It then applies the lock themes from the database.
 */
package app.theme.listeners;

import android.content.DialogInterface;

import app.config.ThemeConfigs;

import app.database.DatabaseHelper;

import app.model.ThemeModel;

import com.evtanix.applock.ui.activity.main.settings.theme.ThemeActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ThemeResetDialogListener implements DialogInterface.OnClickListener {
    public final ThemeActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        ThemeModel defaultTheme = databaseHelper.getDefaultTheme();
        // The type is saved before anything is deleted, because once the default theme is deleted
        // it can no longer be read back.
        Integer num = defaultTheme == null ? null : defaultTheme.type;
        if (defaultTheme != null) {
            databaseHelper.deleteTheme(defaultTheme);
        }
        Iterator<ThemeModel> it = databaseHelper.getThemesByType(2).iterator();
        while (it.hasNext()) {
            databaseHelper.deleteTheme(it.next());
        }
        Iterator<ThemeModel> it2 = databaseHelper.getThemesByType(1).iterator();
        while (it2.hasNext()) {
            databaseHelper.deleteTheme(it2.next());
        }
        Iterator<ThemeModel> it3 = databaseHelper.getThemesByType(3).iterator();
        while (it3.hasNext()) {
            databaseHelper.deleteTheme(it3.next());
        }
        // If there was no default theme before the reset, no theme is added back before the apply
        // step.
        if (num != null) {
            num.intValue();
            // An old type of 1 inserts a fresh type 1 theme. Any other type, including 3, inserts
            // a type 2 theme with different flag, number and final values.
            databaseHelper.insertTheme(num.intValue() == 1 ? new ThemeModel(0, 1, null, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, false, false, 0, null, null, null, null, null, null, false, -3) : new ThemeModel(0, 2, null, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, true, false, 30, null, null, null, null, null, null, false, -20971523));
        }
        ThemeConfigs.applyLockThemes(databaseHelper, false);
    }

    public ThemeResetDialogListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
