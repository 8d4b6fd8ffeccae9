/*
 * Task that leaves the splash screen for OverlayValidationActivity: it marks the splash activity
 * as launched, starts the overlay activity and finishes the splash once its exit transition is
 * done.
 */
package app.lock.startup;

import android.content.Intent;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.evtanix.applock.ui.activity.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchOverlayRunnable implements Runnable {
    public final SplashActivity activity;

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Set before the new activity starts, so the splash activity's state already shows the
        // launch by the time startActivity runs.
        splashActivity.launched = true;
        Intent intent = new Intent(splashActivity, OverlayValidationActivity.class);
        Intrinsics.checkNotNullParameter(splashActivity, "context");
        splashActivity.startActivity(intent);
        // Waits for any exit transition to end and then finishes, so pressing back from the
        // overlay activity does not return to the splash.
        splashActivity.finishAfterTransition();
    }

    public LaunchOverlayRunnable(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }
}
