/*
 * Saves the path-line switch: each check change writes the new boolean under KEY_SHOW_PATH_LINE
 * into the shared preferences reached through the activity's view model.
 */
package app.ui.settings.lockscreen;

import android.widget.CompoundButton;

import com.evtanix.applock.ui.activity.main.settings.lockscreen.LockScreenActivity;

import app.support.PreferenceUtils;

public final class ShowPathLineSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final LockScreenActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        LockScreenActivity lockScreenActivity = activity;
        // Writing on each change keeps the stored value in step with the switch, with no separate
        // save step.
        PreferenceUtils.putBoolean(lockScreenActivity.getViewModel().preferences.sharedPreferences, "KEY_SHOW_PATH_LINE", isChecked);
    }

    public ShowPathLineSwitchListener(LockScreenActivity lockScreenActivity) {
        this.activity = lockScreenActivity;
    }
}
