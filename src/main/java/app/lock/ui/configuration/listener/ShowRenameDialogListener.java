/*
 * Opens a newly built rename dialog for the configuration given at construction. On click it
 * closes the popup, stores the model as the activity's selection, fills the rename layout's name
 * field with the model's name or the text Group 1 when that name is null, and replaces any earlier
 * rename dialog with the new one. The cancel button closes the dialog through
 * CancelRenameDialogListener and the save button hands the inflated view and the activity to
 * RenameClickListener.
 */
package app.lock.ui.configuration.listener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import app.database.ConfigurationModel;
import app.util.ViewUtils;

public final class ShowRenameDialogListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;
    public final ConfigurationModel configurationModel;

    public ShowRenameDialogListener(ConfigurationActivity configurationActivity, ConfigurationModel configurationModel) {
        this.activity = configurationActivity;
        this.configurationModel = configurationModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        activity.selectedConfiguration = configurationModel;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rename, null, false);
        // selected is the model just stored, so this null check covers a null model passed to the
        // constructor.
        ConfigurationModel selected = activity.selectedConfiguration;
        String name = selected != null ? selected.name : null;
        if (name != null) {
            ((AppCompatEditText) dialogView.findViewById(R.id.editName)).setText(name);
        } else {
            ((AppCompatEditText) dialogView.findViewById(R.id.editName)).setText("Group 1");
        }
        builder.setView(dialogView);
        // The old dialog is dismissed before the field is overwritten, so no earlier rename dialog
        // stays on screen without a reference to it.
        AppCompatDialog renameDialog = activity.renameDialog;
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        activity.renameDialog = builder.create();
        Window window = activity.renameDialog.getWindow();
        if (window != null) {
            // A transparent (zero color) background lets the layout's own shape show instead of
            // the default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) dialogView.findViewById(R.id.btnCancelRename)).setOnClickListener(new CancelRenameDialogListener(activity));
        ((TextView) dialogView.findViewById(R.id.btnSaveRename)).setOnClickListener(new RenameClickListener(dialogView, activity));
        Dialog dialog = activity.renameDialog;
        if (dialog != null) {
            dialog.show();
        }
        ViewUtils.setupDialog(activity, activity.renameDialog);
    }
}
