/*
 * Ends a pattern input block: enables the pattern view and clears inputBlocked, so the next
 * EnablePatternInputTask run enables the view directly instead of scheduling this task again.
 */
package app.overlay.validation.listeners;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class ResetPatternInputTask implements Runnable {
    public final OverlayValidationActivity activity;

    public ResetPatternInputTask(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        ((PatternLockView) overlayValidationActivity.findViewById(R.id.patternLockView)).setInputEnabled(true);
        overlayValidationActivity.inputBlocked = false;
    }
}
