/*
 * On click, closes the activity's confirm dialog and then has the view model delete the
 * configuration the activity holds as selected.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import app.database.ConfigurationModel;

public final class DismissAndSaveListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;

    public DismissAndSaveListener(ConfigurationActivity configurationActivity) {
        this.activity = configurationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog dialog = activity.confirmDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // selectedConfiguration is set by ShowConfigDialogListener just before it shows the
        // confirm dialog; if it is null, nothing is deleted and the dialog still closes.
        ConfigurationModel model = activity.selectedConfiguration;
        if (model != null) {
            activity.getViewModel().deleteConfiguration(model);
        }
    }
}
