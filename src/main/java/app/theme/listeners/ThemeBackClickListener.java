/*
 * Click handler that passes a tap on the theme screen's back control to the activity's back
 * handling, matching the system back key.
 */
package app.theme.listeners;

import android.view.View;

import com.evtanix.applock.ui.activity.main.settings.theme.ThemeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeBackClickListener implements View.OnClickListener {

    public final ThemeActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    public ThemeBackClickListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
