/*
 * Shows the lock screen's two switches: draw the pattern's path line and vibrate on a wrong entry.
 * The toolbar is wired in setupViews, and the switches are filled in onViewModelReady from the
 * presenter's shared preferences. Each switch gets its listener only after setChecked, so loading
 * the saved value does not fire the listener.
 */
package com.evtanix.applock.ui.activity.main.settings.lockscreen;

import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.ui.base.ViewModelActivity;
import app.ui.settings.lockscreen.LockScreenOpenListener;
import app.ui.settings.lockscreen.LockScreenPresenter;
import app.ui.settings.lockscreen.ShowPathLineSwitchListener;
import app.ui.settings.lockscreen.VibrateSwitchListener;

/** Lock screen options: draw the pattern's path line, vibrate on a wrong entry. */
public class LockScreenActivity extends ViewModelActivity<LockScreenPresenter> {
    @Override
    public Class<LockScreenPresenter> getViewModelClass() {
        return LockScreenPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lock_screen;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new LockScreenOpenListener(this));
    }

    @Override
    public void onViewModelReady() {
        SharedPreferences preferences = getViewModel().preferences.sharedPreferences;
        SwitchCompat pathLine = findViewById(R.id.switchShowPathLine);
        // A missing key means the path line is drawn: the default is true.
        pathLine.setChecked(preferences.getBoolean("KEY_SHOW_PATH_LINE", true));
        pathLine.setOnCheckedChangeListener(new ShowPathLineSwitchListener(this));
        SwitchCompat vibrate = findViewById(R.id.switchVibrate);
        // Vibration is off until the user turns it on: the default is false.
        vibrate.setChecked(preferences.getBoolean("KEY_VIBRATE", false));
        vibrate.setOnCheckedChangeListener(new VibrateSwitchListener(this));
    }
}
