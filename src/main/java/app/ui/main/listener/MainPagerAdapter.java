/*
 * Backs a three-tab pager. The titles are read from string resources once, in the constructor, and
 * their count fixes the number of pages at three. getItem creates a new fragment for each
 * position: 0 gives the app list, 1 the locked apps and 2 the private tab.
 */
package app.ui.main.listener;

import java.util.Arrays;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.lock.settings.click.LockedAppsFragment;
import app.ui.main.fragment.AppLockListFragment;
import app.vault.tabs.PersonalFragment;

import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    public List<String> titles;

    public MainPagerAdapter(Context context2, FragmentManager rVar) {
        // The 1 passed to FragmentPagerAdapter selects its resume-only-current-fragment behavior,
        // so only the visible page reaches onResume.
        super(rVar, 1);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(rVar, "manager");
        this.context = context2;
        this.titles = Arrays.asList(new String[]{getLocalizedString(R.string.tab_a_z), getLocalizedString(R.string.tab_locked), getLocalizedString(R.string.tab_private)});
    }

    @Override
    public Fragment getItem(int i) {
        // Positions outside 0 to 2 also yield an AppLockListFragment.
        return i != 0 ? i != 1 ? i != 2 ? new AppLockListFragment() : new PersonalFragment() : new LockedAppsFragment() : new AppLockListFragment();
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    public final String getLocalizedString(int i) {
        String string = this.context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(resId)");
        return string;
    }
}
