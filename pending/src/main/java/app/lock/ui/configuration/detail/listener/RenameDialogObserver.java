package app.lock.ui.configuration.detail.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Rebuilds the rename dialog each time a title arrives, so its edit field starts from the current
 * toolbar title. The dialog is built here but shown only by ConfirmStartClickListener.
 */
public final class RenameDialogObserver implements c.p.s {
    public final DetailConfigurationActivity activity;

    public RenameDialogObserver(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void a(Object obj) {
        DetailConfigurationActivity detailConfigurationActivity = this.activity;
        i.l.b.j_2.e(detailConfigurationActivity, "this$0");
        ((MaterialToolbar) detailConfigurationActivity.findViewById(R.id.toolbar)).setTitle((String) obj);
        c.b.c.g_2.a builder = new c.b.c.g_2.a(detailConfigurationActivity);
        View inflate = LayoutInflater.from(detailConfigurationActivity).inflate(R.layout.dialog_rename, null, false);
        i.l.b.j_2.d(inflate, "from(this).inflate(R.layout.dialog_rename, null, false)");
        ((AppCompatEditText) inflate.findViewById(R.id.editName)).setText(((MaterialToolbar) detailConfigurationActivity.findViewById(R.id.toolbar)).getTitle());
        builder.a_4.o = inflate;
        // The previous dialog is dismissed before the field is overwritten, otherwise it would
        // stay on screen with nothing left referring to it.
        c.b.c.p appCompatDialog = detailConfigurationActivity.renameDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
        detailConfigurationActivity.renameDialog = builder.a();
        Window window = detailConfigurationActivity.renameDialog.getWindow();
        if (window != null) {
            d.c.a.a.a.z(0, window);
        }
        ((TextView) inflate.findViewById(R.id.btnCancelRename)).setOnClickListener(new CancelDialogClickListener(detailConfigurationActivity));
        ((TextView) inflate.findViewById(R.id.btnSaveRename)).setOnClickListener(new SaveRenameClickListener(inflate, detailConfigurationActivity));
    }
}
