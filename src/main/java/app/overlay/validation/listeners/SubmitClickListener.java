/*
 * Forwards a click to the activity's submit method; the clicked view is ignored, so one instance
 * can serve any number of submit controls.
 */
package app.overlay.validation.listeners;

import android.view.View;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

public final class SubmitClickListener implements View.OnClickListener {
    public final OverlayValidationActivity activity;

    public SubmitClickListener(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OverlayValidationActivity overlayValidationActivity = this.activity;
        overlayValidationActivity.submit();
    }
}
