/*
 * Shows the lock screen's themes in three tabs: a ViewPager filled by ThemeTabsAdapter and linked
 * to the TabLayout. The Reset menu item opens a confirmation dialog. Its positive button runs
 * ThemeResetDialogListener and then reloadThemes. The first reloadThemes call creates a
 * ThemeListViewModel and observes its three lists. Each list it publishes goes to showThemes,
 * which finds the open tab fragment of the matching kind and replaces its adapter's themes.
 */
package com.evtanix.applock.ui.activity.main.settings.theme;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;
import app.theme.listeners.NoOpDialogListener;
import app.theme.listeners.ThemeBackClickListener;
import app.theme.listeners.ThemeListViewModel;
import app.theme.listeners.ThemeResetDialogListener;
import app.theme.listeners.ThemeTabsAdapter;
import app.theme.listeners.ThemeViewModel;
import app.ui.base.ViewModelActivity;
import app.ui.keypad.KeypadFragment;
import app.ui.pattern.PatternFragment;
import app.ui.theme.select.ThemeSelectFragment;

import java.util.List;

/** The lock themes: pattern, keypad and wallpaper tabs; the menu resets the catalogue. */
public class ThemeActivity extends ViewModelActivity<ThemeViewModel> {
    public static final int CODE = 2007;
    /**
     * Rebuilt on each Reset tap, so the field holds only the latest dialog.
     */
    public AlertDialog resetDialog;
    /** The three tabs' themes, loaded again after a reset. */
    public ThemeListViewModel themeListViewModel;

    @Override
    public Class<ThemeViewModel> getViewModelClass() {
        return ThemeViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_theme;
    }

    @Override
    public void setupViews() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ThemeBackClickListener(this));
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter gets the same fragment manager that showThemes later searches for the tab
        // fragments.
        viewPager.setAdapter(new ThemeTabsAdapter(this, getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_theme, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.reset_theme) {
            resetDialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_reset_theme)
                    .setPositiveButton(R.string.text_reset, (dialog, which) -> {
                        // Reset first, then reload, so the tabs are filled from the catalogue as
                        // it is after the reset.
                        new ThemeResetDialogListener(this).onClick(dialog, which);
                        reloadThemes();
                    })
                    .setNegativeButton(R.string.text_cancel, NoOpDialogListener.INSTANCE)
                    .create();
            resetDialog.show();
            // True marks the item as handled, so the base class never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The catalogue was reset: each tab shows its themes as they are now. */
    public void reloadThemes() {
        // Once the observers are attached, only load() is called. Observing again would add a
        // second observer to each list and fill each tab twice per update. The first call attaches
        // the observers but does not call load().
        if (themeListViewModel != null) {
            themeListViewModel.load();
            return;
        }
        themeListViewModel = new ViewModelProvider(this, viewModelFactory).get(ThemeListViewModel.class);
        // The numbers 1, 2 and 3 select, in showThemes, PatternFragment, KeypadFragment and
        // ThemeSelectFragment.
        themeListViewModel.firstListLiveData.observe(this, themes -> showThemes(1, themes));
        themeListViewModel.secondListLiveData.observe(this, themes -> showThemes(2, themes));
        themeListViewModel.thirdListLiveData.observe(this, themes -> showThemes(3, themes));
    }

    private void showThemes(int type, List<ThemeModel> themes) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A fragment counts only when its class matches the type. For example, type 2 over
            // [PatternFragment, KeypadFragment] gives null for the first fragment and then the
            // KeypadFragment's adapter. A tab fragment not yet created is not in the list and gets
            // nothing.
            ThemeAdapter adapter = type == 1 && fragment instanceof PatternFragment ? ((PatternFragment) fragment).adapter
                    : type == 2 && fragment instanceof KeypadFragment ? ((KeypadFragment) fragment).adapter
                    : type == 3 && fragment instanceof ThemeSelectFragment ? ((ThemeSelectFragment) fragment).adapter : null;
            if (adapter != null) {
                // Cleared before adding, so the list is replaced rather than appended to.
                adapter.clear();
                adapter.addThemes(themes);
            }
        }
    }
}
