package app.ui.theme.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.selected.SelectedImageActivity;

import app.config.AppLockerPreferences;

import i.l.b.j_2;

/**
 * A click opens SelectedImageActivity only when canSelectImage() allows it.
 */
public final class ThemeSelectClickListener implements View.OnClickListener {
    public final ThemeSelectFragment fragment;

    public ThemeSelectClickListener(ThemeSelectFragment themeSelectFragment) {
        this.fragment = themeSelectFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeSelectFragment fragment2 = this.fragment;
        j_2.e(fragment2, "this$0");
        SelectViewModel selectViewModel = (SelectViewModel) fragment2.getViewModel();
        AppLockerPreferences appLockerPreferences = selectViewModel.preferences;
        // KEY_IS_RELOAD is cleared on every click before canSelectImage() is checked, so it is
        // reset even when nothing opens.
        appLockerPreferences.sharedPreferences.edit().putBoolean("KEY_IS_RELOAD", false).apply();
        if (fragment2.canSelectImage()) {
            Context context = fragment2.f0();
            j_2.d(context, "requireContext()");
            j_2.e(context, "context");
            fragment2.q0(new Intent(context, SelectedImageActivity.class), 1996);
        }
    }
}
