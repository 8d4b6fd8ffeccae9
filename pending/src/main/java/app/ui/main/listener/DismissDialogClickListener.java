package app.ui.main.listener;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.MainActivity;

import i.l.b.j_2;

/**
 * Click handler that only dismisses the activity's data dialog. Nothing happens when that dialog
 * has not been created.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        j_2.e(activity, "this$0");
        p dialog = activity.dataDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
