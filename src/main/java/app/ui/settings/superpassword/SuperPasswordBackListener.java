/*
 * Handles a click on the super-password screen by calling the activity's onBackPressed directly,
 * so whatever that method does for back also runs for this control.
 */
package app.ui.settings.superpassword;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

public final class SuperPasswordBackListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        superPasswordActivity.onBackPressed();
    }

    public SuperPasswordBackListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
