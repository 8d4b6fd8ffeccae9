package app.lock.ui.configuration.detail.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Reads the name from the rename dialog's own inflated view. That is why that view is passed in
 * rather than looked up on the activity.
 */
public final class SaveRenameClickListener implements View.OnClickListener {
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
        i.l.b.j_2.e(view2, "$view");
        i.l.b.j_2.e(detailConfigurationActivity, "this$0");
        String valueOf = String.valueOf(((AppCompatEditText) view2.findViewById(R.id.editName)).getText());
        // An empty name keeps the dialog open and shows a message. Saving happens only after the
        // dialog has been dismissed.
        if (TextUtils.isEmpty(valueOf)) {
            f.a.a.b_2.f(detailConfigurationActivity, R.string.msg_group_lock_name_cannot_be_empty, 2);
            return;
        }
        c.b.c.p appCompatDialog = detailConfigurationActivity.renameDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        detailConfigurationActivity.saveGroup(valueOf);
    }
}
