/*
 * Click listener that hands a tap to the edit configuration activity's onBackPressed, so the
 * clicked view acts like the back action.
 */
package app.lock.config.click;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressListener implements View.OnClickListener {
    public final EditConfigurationActivity activity;

    public BackPressListener(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EditConfigurationActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

}
