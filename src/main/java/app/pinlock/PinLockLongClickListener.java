/*
 * Passes long presses to PinLockView.handleLongClick with the pressed view and returns true, so
 * the press counts as consumed and no click follows.
 */
package app.pinlock;

import android.view.View;

import com.midador.pinlock.PinLockView;

public final class PinLockLongClickListener implements View.OnLongClickListener {
    public final PinLockView lockView;

    public PinLockLongClickListener(PinLockView lockView) {
        this.lockView = lockView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PinLockView.handleLongClick(this.lockView, view);
        return true;
    }
}
