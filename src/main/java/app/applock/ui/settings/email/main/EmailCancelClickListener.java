/*
 * Click handler that closes the EmailActivity it holds by calling onBackPressed, the same call the
 * change listener makes after a successful save; no input is read or stored.
 */
package app.applock.ui.settings.email.main;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;

public final class EmailCancelClickListener implements View.OnClickListener {

    public final EmailActivity activity;

    public EmailCancelClickListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    private static void onClick$lambda(EmailActivity activity, View view) {
        activity.onBackPressed();
    }
}
