/*
 * Handler for the main screen's super password dialog button. It dismisses superPasswordDialog
 * when set, then starts the super password screen for a result.
 */
package app.ui.main.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.main.MainActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SuperPasswordClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public SuperPasswordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog superPasswordDialog = activity.superPasswordDialog;
        if (superPasswordDialog != null) {
            superPasswordDialog.dismiss();
        }
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // The result returns to the main activity's onActivityResult with request code 2010, so
        // that handler must match this same number to see it.
        activity.startActivityForResult(new Intent(context, SuperPasswordActivity.class), 2010);
    }
}
