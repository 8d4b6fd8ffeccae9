package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

/**
 * Closes the info (activation) dialog if the activity has created one. The reference stays set, so the same
 * dialog can be shown again.
 */
public final class DismissSecondDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public DismissSecondDialogListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialog = activity.activationDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
