/*
 * On click, closes the popup window, records the configuration given at construction as the
 * activity's selected one and shows the activity's confirm dialog, whose DismissAndSaveListener
 * deletes that selection.
 */
package app.lock.ui.configuration.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import app.database.ConfigurationModel;
import app.util.ViewUtils;

public final class ShowConfigDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;
    public final ConfigurationModel configurationModel;

    public ShowConfigDialogListener(ConfigurationActivity configurationActivity, ConfigurationModel configurationModel) {
        this.activity = configurationActivity;
        this.configurationModel = configurationModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Must be set before the dialog is shown, since the confirming listener deletes whatever
        // selectedConfiguration holds when it is clicked.
        activity.selectedConfiguration = configurationModel;
        Dialog dialog = activity.confirmDialog;
        if (dialog != null) {
            dialog.show();
        }
        ViewUtils.setupDialog(activity, activity.confirmDialog);
    }
}
