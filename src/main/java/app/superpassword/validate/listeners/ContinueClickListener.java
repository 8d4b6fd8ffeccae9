/*
 * Click handler that passes each tap straight to the validation screen's onContinue and does
 * nothing else.
 */
package app.superpassword.validate.listeners;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

public final class ContinueClickListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onContinue();
    }

    public ContinueClickListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
