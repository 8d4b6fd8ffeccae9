/*
 * Click handler for the fragment. It clears the KEY_IS_RELOAD preference, then opens
 * SelectedImageActivity for a result if the fragment allows image selection.
 */
package app.ui.theme.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.selected.SelectedImageActivity;

import app.config.preferences.AppLockerPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeSelectClickListener implements View.OnClickListener {
    public final ThemeSelectFragment fragment;

    public ThemeSelectClickListener(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeSelectFragment fragment2 = this.fragment;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // The cast assumes the fragment's view model is a SelectViewModel; any other type throws
        // ClassCastException.
        SelectViewModel selectViewModel = (SelectViewModel) fragment2.getViewModel();
        AppLockerPreferences appLockerPreferences = selectViewModel.preferences;
        // The flag is cleared on every click, whether or not the activity opens, and apply writes
        // it asynchronously.
        appLockerPreferences.sharedPreferences.edit().putBoolean("KEY_IS_RELOAD", false).apply();
        if (fragment2.canSelectImage()) {
            Context context = fragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "context");
            // The result comes back to the fragment under request code 1996.
            fragment2.startActivityForResult(new Intent(context, SelectedImageActivity.class), 1996);
        }
    }
}
