/*
 * Saves the group under the name typed into the rename dialog.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import app.lock.util.ToastUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

public final class SaveRenameClickListener implements View.OnClickListener {
    /**
     * This is the inflated dialog layout, not the tapped button; the name field is looked up in
     * it.
     */
    public final View view;
    public final DetailConfigurationActivity activity;

    public SaveRenameClickListener(View view, DetailConfigurationActivity detailConfigurationActivity) {
        this.view = view;
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(detailConfigurationActivity, "this$0");
        String valueOf = String.valueOf(((AppCompatEditText) view2.findViewById(R.id.editName)).getText());
        // An empty name shows a toast and leaves the dialog open so the user can retry; nothing is
        // saved.
        if (TextUtils.isEmpty(valueOf)) {
            ToastUtils.show(detailConfigurationActivity, R.string.msg_group_lock_name_cannot_be_empty, 2);
            return;
        }
        // The dialog is closed before saveGroup runs with the typed text unchanged.
        AppCompatDialog appCompatDialog = detailConfigurationActivity.renameDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        detailConfigurationActivity.saveGroup(valueOf);
    }
}
