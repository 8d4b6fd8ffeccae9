/*
 * Click handler that sends a back press through the PolicyActivity's OnBackPressedDispatcher. Any
 * registered back callbacks then run before the default back action.
 */
package app.ui.policy;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.evtanix.applock.ui.activity.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PolicyClickListener implements View.OnClickListener {
    public final PolicyActivity activity;

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public PolicyClickListener(PolicyActivity activity) {
        this.activity = activity;
    }
}
