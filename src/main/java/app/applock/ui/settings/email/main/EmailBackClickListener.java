/*
 * Click handler that only calls hideKeyboard on the EmailActivity it holds; unlike the cancel
 * listener, it leaves the screen open and reads no input.
 */
package app.applock.ui.settings.email.main;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;

public final class EmailBackClickListener implements View.OnClickListener {

    public final EmailActivity activity;

    public EmailBackClickListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    private static void onClick$lambda(EmailActivity activity, View view) {
        activity.hideKeyboard();
    }
}
