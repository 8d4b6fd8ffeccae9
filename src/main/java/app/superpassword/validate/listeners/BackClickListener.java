/*
 * Click handler that passes a tap on the super password screen's back control to the activity's
 * back handling, so it behaves like the system back key.
 */
package app.superpassword.validate.listeners;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        // Kotlin null check on the stored activity: a null activity throws an exception here,
        // before any back handling runs.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public BackClickListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
