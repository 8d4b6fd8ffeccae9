/*
 * Returns a PinLockViewV2 to its starting setup state on click. It empties the entry and stored
 * codes, sets the code length back to 6, resets message and code state to 0, clears
 * wrongCodeEntered and turns setup mode on.
 */
package app.pinlock;

import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.midador.pinlock.PFCodeView;
import com.midador.pinlock.PinLockViewV2;

public final class PinLockViewV2ResetListener implements View.OnClickListener {
    public final PinLockViewV2 lockView;

    public PinLockViewV2ResetListener(PinLockViewV2 pinLockViewV2) {
        this.lockView = pinLockViewV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLockViewV2 lockView = this.lockView;
        lockView.clearCode();
        ((PFCodeView) lockView.findViewById(R.id.codeView)).setCodeLengthSuccess(6);
        lockView.setMessageState(0);
        lockView.setCodeState(0);
        lockView.wrongCodeEntered = false;
        lockView.encodedCode = "";
        lockView.currentCode = "";
        // With setup mode back on, the next completed code is stored rather than compared.
        lockView.isSetupMode = true;
        ((TextView) lockView.findViewById(R.id.tvRelay)).setVisibility(View.GONE);
        PinLockViewV2.VisibilityListener listener = lockView.visibilityListener;
        if (listener != null) {
            listener.onRelayVisibilityChanged(View.GONE);
        }
    }
}
