package app.applock.ui.settings.email.validate;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;

public final class EmailValidateBackClickListener implements View.OnClickListener {

    public final EmailValidateActivity activity;

    public EmailValidateBackClickListener(EmailValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    /**
     * Only hides the keyboard (a tap outside the form); the activity stays open, unlike
     * EmailValidateCancelClickListener.
     */
    private static void onClick$lambda(EmailValidateActivity activity, View view) {
        activity.hideKeyboard();
    }
}
