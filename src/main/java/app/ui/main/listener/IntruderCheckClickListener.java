/*
 * Check button handler for the main screen's intruder dialog. It dismisses the dialog, opens the
 * intruder photos screen, and stores false under KEY_SHOW_INTRUDER_DIALOG in the main view model's
 * shared preferences.
 */
package app.ui.main.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;
import com.evtanix.applock.ui.activity.main.MainActivity;

import app.support.PreferenceUtils;

import kotlin.jvm.internal.Intrinsics;

public final class IntruderCheckClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public IntruderCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null storageDialog is skipped; the intruder screen is still opened and the flag still
        // cleared.
        AppCompatDialog storageDialog = activity.storageDialog;
        if (storageDialog != null) {
            storageDialog.dismiss();
        }
        Context context = activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, IntrudersPhotosActivity.class);
        (activity).startActivity(intent);
        // Clearing the flag here means that looking at the photos is what turns it off; the skip
        // button leaves it set.
        PreferenceUtils.putBoolean(
            activity.getViewModel().preferences.getSharedPreferences(),
            "KEY_SHOW_INTRUDER_DIALOG", false
        );
    }
}
