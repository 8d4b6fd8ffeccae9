/*
 * Forwards each click on the view it is attached to to the held PinLockView's handleClick,
 * ignoring which view was clicked.
 */
package app.pinlock;

import android.view.View;

import com.midador.pinlock.PinLockView;

public final class PinLockClickListener implements View.OnClickListener {
    public final PinLockView lockView;

    public PinLockClickListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.lockView.handleClick();
    }
}
