/*
 * Re-enables the PIN view once an input block may end: with no block, or when skipDelay is set,
 * the view is enabled at once; otherwise the work goes to ResetPinInputTask, which enables the
 * view and also clears inputBlocked.
 */
package app.overlay.validation.listeners;

import android.os.Handler;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.midador.pinlock.PinLockViewV2;

public final class EnablePinInputTask implements Runnable {
    public final OverlayValidationActivity activity;

    public EnablePinInputTask(OverlayValidationActivity overlayValidationActivity) {
        this.activity = overlayValidationActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        if (!overlayValidationActivity.inputBlocked || overlayValidationActivity.skipDelay) {
            ((PinLockViewV2) overlayValidationActivity.findViewById(R.id.pinLock)).setInputEnabled(true);
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so this task must run on a
        // Looper thread, normally the main one.
        overlayValidationActivity.handler = new Handler();
        Handler handler = overlayValidationActivity.handler;
        handler.postDelayed(new ResetPinInputTask(overlayValidationActivity), (long) 0);
    }
}
