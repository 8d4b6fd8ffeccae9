/*
 * Pager adapter for the theme screen's three tabs: pattern, keypad and wallpaper. The titles come
 * from string resources and the tab count is the size of the title list, while getItem builds a
 * new fragment for each position.
 */
package app.theme.listeners;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.keypad.KeypadFragment;
import app.ui.pattern.PatternFragment;
import app.ui.theme.select.ThemeSelectFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;

public final class ThemeTabsAdapter extends FragmentPagerAdapter {

    public List<String> titles;
    public final Context context;

    public ThemeTabsAdapter(Context context2, FragmentManager fragmentManager) {
        // Behavior flag 1 is the library's resume-only-current-fragment mode, so only the visible
        // page reaches the resumed state.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "manager");
        this.context = context2;
        // This order must match getItem: position 0 is pattern, 1 is keypad and 2 is the wallpaper
        // theme picker.
        this.titles = Arrays.asList(new String[]{getString(R.string.tab_pattern), getString(R.string.tab_keypad), getString(R.string.tab_wallpaper)});
    }

    public final String getString(int i) {
        String string = this.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        return string;
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int i) {
        // Positions 0, 1 and 2 map to the pattern, keypad and theme select fragments, and any
        // other position falls back to a pattern fragment.
        return i != 0 ? i != 1 ? i != 2 ? new PatternFragment() : new ThemeSelectFragment() : new KeypadFragment() : new PatternFragment();
    }
}
