/*
 * Handles a click by closing the activity's popup window, when one is set, and then handing the
 * configuration model given at construction to the activity's editConfiguration.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import app.database.ConfigurationModel;

public final class ApplyConfigurationListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;
    public final ConfigurationModel configurationModel;

    public ApplyConfigurationListener(ConfigurationActivity configurationActivity, ConfigurationModel configurationModel) {
        this.activity = configurationActivity;
        this.configurationModel = configurationModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Runs whether or not a popup was set; the model passed is the one fixed at construction,
        // not the activity's selectedConfiguration.
        activity.editConfiguration(configurationModel);
    }
}
