/*
 * Ends a PIN input block: enables the PIN view and clears inputBlocked, so the next
 * EnablePinInputTask run enables the view directly instead of scheduling this task again.
 */
package app.overlay.validation.listeners;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.midador.pinlock.PinLockViewV2;

public final class ResetPinInputTask implements Runnable {
    public final OverlayValidationActivity activity;

    public ResetPinInputTask(OverlayValidationActivity overlayValidationActivity) {
        this.activity = overlayValidationActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        ((PinLockViewV2) overlayValidationActivity.findViewById(R.id.pinLock)).setInputEnabled(true);
        overlayValidationActivity.inputBlocked = false;
    }
}
