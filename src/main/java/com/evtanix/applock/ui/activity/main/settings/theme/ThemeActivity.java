package com.evtanix.applock.ui.activity.main.settings.theme;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.theme.listeners.NoOpDialogListener;
import app.theme.listeners.ThemeBackClickListener;
import app.theme.listeners.ThemeResetDialogListener;
import app.theme.listeners.ThemeTabsAdapter;
import app.theme.listeners.ThemeViewModel;
import app.ui.base.ViewModelActivity;

/** The lock themes: pattern, keypad and wallpaper tabs; the menu resets the catalogue. */
public class ThemeActivity extends ViewModelActivity<ThemeViewModel> {
    public static final int CODE = 2007;
    public AlertDialog resetDialog;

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
                    .setPositiveButton(R.string.text_reset, new ThemeResetDialogListener(this))
                    .setNegativeButton(R.string.text_cancel, NoOpDialogListener.INSTANCE)
                    .create();
            resetDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
