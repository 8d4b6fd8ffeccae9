/*
 * Handles a tap on the detail screen's back control.
 */
package app.lock.ui.configuration.detail.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;

/**
 * Back tap handler. It routes through the activity's back dispatcher rather than calling finish() itself.
 */
public final class BackPressClickListener implements View.OnClickListener {
    public final DetailConfigurationActivity activity;

    public BackPressClickListener(DetailConfigurationActivity detailConfigurationActivity) {
        this.activity = detailConfigurationActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        // Going through the dispatcher lets any enabled OnBackPressedCallback handle the press
        // first. When none is enabled, the activity's default back handling runs.
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
