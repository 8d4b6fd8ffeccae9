/*
 * Click listener for SettingsActivity that opens SuperPasswordActivity with an explicit intent,
 * with no extras and no result expected.
 */
package app.settings.di;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

public final class SuperPasswordClickListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;

    public SuperPasswordClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The activity itself is the Context, so the new screen opens in the current task without
        // FLAG_ACTIVITY_NEW_TASK.
        Activity context = this.settingsActivity;
        context.startActivity(new Intent(context, SuperPasswordActivity.class));
    }
}
