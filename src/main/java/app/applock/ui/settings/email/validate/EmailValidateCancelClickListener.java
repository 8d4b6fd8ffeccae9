/*
 * Click handler that leaves the EmailValidateActivity it holds through onBackPressed, while
 * EmailValidateBackClickListener only hides the keyboard; nothing is validated or stored on this
 * path.
 */
package app.applock.ui.settings.email.validate;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;

public final class EmailValidateCancelClickListener implements View.OnClickListener {

    public final EmailValidateActivity activity;

    public EmailValidateCancelClickListener(EmailValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    private static void onClick$lambda(EmailValidateActivity activity, View view) {
        activity.onBackPressed();
    }
}
