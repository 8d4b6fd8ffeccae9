/*
 * Handles the edit action in a lock group's item popup. It closes the popup and opens the edit
 * screen for that group, identified by its id.
 */
package app.lock.ui.configuration.listener;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import app.database.ConfigurationModel;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

public final class EditConfigurationListener implements View.OnClickListener {
    public final ConfigurationActivity activity;
    public final ConfigurationModel configurationModel;

    public EditConfigurationListener(ConfigurationActivity configurationActivity, ConfigurationModel configurationModel) {
        this.activity = configurationActivity;
        this.configurationModel = configurationModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ConfigurationActivity activity = this.activity;
        ConfigurationModel configurationModel = this.configurationModel;
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Intent intent = new Intent(activity, EditConfigurationActivity.class);
        // Only the id is passed, under the key "EXTRA_ID". The edit screen must look the group up
        // itself.
        intent.putExtra("EXTRA_ID", configurationModel.id);
        // The result comes back to this activity's onActivityResult with request code 2000. Code
        // there that matches this number depends on it staying the same.
        activity.startActivityForResult(intent, 2000);
    }
}
