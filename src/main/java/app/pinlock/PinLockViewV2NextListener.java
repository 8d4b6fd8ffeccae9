/*
 * Handles the next control of a PinLockViewV2. It hides the control, then either stores a first
 * code entry for confirmation, or finishes by clearing the stored code and passing currentCode to
 * pinListener.
 */
package app.pinlock;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.pinlock.listener.PinListener;

import com.evtanix.applock.R;
import com.midador.pinlock.PFCodeView;
import com.midador.pinlock.PinLockViewV2;

public final class PinLockViewV2NextListener implements View.OnClickListener {
    public final PinLockViewV2 lockView;

    public PinLockViewV2NextListener(PinLockViewV2 pinLockViewV2) {
        this.lockView = pinLockViewV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PinLockViewV2 lockView = this.lockView;
        ((TextView) lockView.findViewById(R.id.tvNext)).setVisibility(View.INVISIBLE);
        PinLockConfig config = lockView.config;
        // The first-entry branch needs an idle config and an empty stored code; a null config
        // always takes the finishing branch.
        if (config != null && config.isIdle() && TextUtils.isEmpty(lockView.encodedCode)) {
            // First entry of a new code: store it and switch to the confirmation step
            String code = ((PFCodeView) lockView.findViewById(R.id.codeView)).getCode();
            lockView.currentCode = code;
            int length = code.length();
            lockView.encodedCode = lockView.encodeCode(lockView.currentCode);
            lockView.isSetupMode = false;
            // A zero length skips setCodeLengthSuccess, so the expected length stays as it was; a
            // four-digit entry sets it to 4 for the confirmation.
            if (length != 0) {
                ((PFCodeView) lockView.findViewById(R.id.codeView)).setCodeLengthSuccess(length);
            }
            lockView.clearCode();
            lockView.setMessageState(1);
            lockView.setCodeState(0);
        } else {
            // The stored code is emptied before the listener receives the entry.
            lockView.encodedCode = "";
            PinListener listener = lockView.pinListener;
            if (listener != null) {
                listener.onSuccess(lockView.currentCode);
            }
        }
    }
}
