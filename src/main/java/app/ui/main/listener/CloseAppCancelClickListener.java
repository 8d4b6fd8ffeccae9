package app.ui.main.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;

/** "No" on the close-app dialog: the dialog closes and the app stays open. */
public final class CloseAppCancelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseAppCancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppCompatDialog dialog = activity.closeAppDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
