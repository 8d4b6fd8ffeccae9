package app.ui.main.listener;

import android.view.View;

import c.b.c.p;

import com.evtanix.applock.ui.activity.main.MainActivity;

import i.l.b.j_2;

/**
 * Click handler that resets the rate counter to zero, dismisses the confirm dialog if one exists,
 * then closes the app.
 */
public final class DismissAndResetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissAndResetClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        j_2.e(activity, "this$0");
        activity.getViewModel().setRateCounter(0);
        p dialog = activity.confirmDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.closeApp();
    }
}
