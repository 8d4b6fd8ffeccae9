package app.theme.listeners;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.ui.keypad.KeypadFragment;
import app.ui.pattern.PatternFragment;
import app.ui.theme.select.ThemeSelectFragment;

import c.n.b.r;
import c.n.b.w;

import com.evtanix.applock.R;

import i.l.b.j_2;

import java.util.List;

/**
 * Pager adapter for the three theme tabs.
 */
public final class ThemeTabsAdapter extends w {

    public List<String> titles;
    public final Context context;

    public ThemeTabsAdapter(Context context2, r fragmentManager) {
        super(fragmentManager, 1);
        j_2.e(context2, "context");
        j_2.e(fragmentManager, "manager");
        this.context = context2;
        // Title order must match the positions in k: 0 pattern, 1 keypad, 2 wallpaper selection.
        this.titles = i.h.e_2.g(new String[]{getString(R.string.tab_pattern), getString(R.string.tab_keypad), getString(R.string.tab_wallpaper)});
    }

    public final String getString(int i) {
        String string = this.context.getString(i);
        j_2.d(string, "context.getString(resId)");
        return string;
    }

    @Override
    public int c() {
        return this.titles.size();
    }

    @Override
    public CharSequence d(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment k(int i) {
        // Any position outside 0 to 2 falls back to a pattern fragment.
        return i != 0 ? i != 1 ? i != 2 ? new PatternFragment() : new ThemeSelectFragment() : new KeypadFragment() : new PatternFragment();
    }
}
