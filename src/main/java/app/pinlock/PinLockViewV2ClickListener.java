/*
 * Forwards clicks to the PinLockViewV2's actionListener; when none is set, the click does nothing.
 */
package app.pinlock;

import android.view.View;

import com.midador.pinlock.PinLockViewV2;

public final class PinLockViewV2ClickListener implements View.OnClickListener {
    public final PinLockViewV2 lockView;

    public PinLockViewV2ClickListener(PinLockViewV2 pinLockViewV2) {
        this.lockView = pinLockViewV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read on each click, so a listener assigned after construction still receives clicks.
        PinLockViewV2.ActionListener listener = this.lockView.actionListener;
        if (listener != null) {
            listener.onActionClick();
        }
    }
}
