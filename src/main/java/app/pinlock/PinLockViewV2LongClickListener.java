/*
 * Sends long presses to PinLockViewV2.handleLongClick along with the pressed view and returns
 * true, marking the press consumed so no click follows.
 */
package app.pinlock;

import android.view.View;

import com.midador.pinlock.PinLockViewV2;

public final class PinLockViewV2LongClickListener implements View.OnLongClickListener {
    public final PinLockViewV2 lockView;

    public PinLockViewV2LongClickListener(PinLockViewV2 lockView) {
        this.lockView = lockView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PinLockViewV2.handleLongClick(this.lockView, view);
        return true;
    }
}
