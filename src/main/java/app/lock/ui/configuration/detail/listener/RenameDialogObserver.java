/*
 * Reacts to each new group title by showing it in the toolbar and rebuilding the rename dialog
 * around it. The dialog's text field is filled from the toolbar title, and the previous dialog is
 * dismissed before the new one replaces renameDialog. Its cancel and save buttons get
 * CancelDialogClickListener and SaveRenameClickListener. The dialog is only built here; showing it
 * is left to callers such as ConfirmStartClickListener.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import app.support.PreferenceUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class RenameDialogObserver implements Observer {
    public final DetailConfigurationActivity activity;

    public RenameDialogObserver(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        ((MaterialToolbar) detailConfigurationActivity.findViewById(R.id.toolbar)).setTitle((String) obj);
        AlertDialog.Builder builder = new AlertDialog.Builder(detailConfigurationActivity);
        View inflate = LayoutInflater.from(detailConfigurationActivity).inflate(R.layout.dialog_rename, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.layout.dialog_rename, null, false)");
        ((AppCompatEditText) inflate.findViewById(R.id.editName)).setText(((MaterialToolbar) detailConfigurationActivity.findViewById(R.id.toolbar)).getTitle());
        builder.setView(inflate);
        // Dismissing the old dialog first keeps it from staying on screen once its reference is
        // overwritten.
        AppCompatDialog appCompatDialog = detailConfigurationActivity.renameDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        // Both button listeners read renameDialog from the activity when tapped, so they act on
        // the dialog built here.
        detailConfigurationActivity.renameDialog = builder.create();
        Window window = detailConfigurationActivity.renameDialog.getWindow();
        // getWindow can return null, and then the background is left as it is.
        if (window != null) {
            PreferenceUtils.setWindowBackground(0, window);
        }
        ((TextView) inflate.findViewById(R.id.btnCancelRename)).setOnClickListener(new CancelDialogClickListener(detailConfigurationActivity));
        ((TextView) inflate.findViewById(R.id.btnSaveRename)).setOnClickListener(new SaveRenameClickListener(inflate, detailConfigurationActivity));
    }
}
