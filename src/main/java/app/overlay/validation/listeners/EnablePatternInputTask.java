/*
 * Re-enables the pattern view once an input block may end: with no block, or when skipDelay is
 * set, the view is enabled at once; otherwise the work goes to ResetPatternInputTask, which
 * enables the view and also clears inputBlocked.
 */
package app.overlay.validation.listeners;

import android.os.Handler;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class EnablePatternInputTask implements Runnable {
    public final OverlayValidationActivity activity;

    public EnablePatternInputTask(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        if (!overlayValidationActivity.inputBlocked || overlayValidationActivity.skipDelay) {
            ((PatternLockView) overlayValidationActivity.findViewById(R.id.patternLockView)).setInputEnabled(true);
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so this task must run on a
        // Looper thread, normally the main one.
        overlayValidationActivity.handler = new Handler();
        Handler handler = overlayValidationActivity.handler;
        handler.postDelayed(new ResetPatternInputTask(overlayValidationActivity), (long) 0);
    }
}
