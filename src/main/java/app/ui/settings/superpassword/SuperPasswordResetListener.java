/*
 * Handles a click on the super-password screen by calling the activity's hideKeyboard and nothing
 * else. No field or stored value is changed here.
 */
package app.ui.settings.superpassword;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

public final class SuperPasswordResetListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        superPasswordActivity.hideKeyboard();
    }

    public SuperPasswordResetListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
