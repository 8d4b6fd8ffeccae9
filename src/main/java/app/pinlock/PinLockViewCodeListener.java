/*
 * Reacts to PIN entry on a PinLockView in two phases chosen by its isSetupMode flag. In setup, the
 * first completed code is stored Base64-encoded as the reference and setup ends. After that, each
 * completed code is encoded the same way and compared with that reference. Results go out through
 * the view's optional stateListener (state 1 after setup, 2 after a mismatch) and its pinListener.
 */
package app.pinlock;

import android.text.TextUtils;
import android.view.View;

import app.pinlock.listener.PinListener;

import com.midador.pinlock.PFCodeView;
import com.midador.pinlock.PinLockView;

public final class PinLockViewCodeListener implements PFCodeView.CodeListener {
    public final PinLockView lockView;

    public PinLockViewCodeListener(PinLockView pinLockView) {
        this.lockView = pinLockView;
    }

    @Override // com.midador.pinlock.PFCodeView.CodeListener
    public void onCodeComplete(String charSequence) {

        PinLockView pinLockView;
        PinListener pinListener;
        if (lockView.isSetupMode) {
            if (charSequence == null) {
                // A null entry is treated as the empty string, here and in verification.
                charSequence = "";
            }
            lockView.currentCode = charSequence;
            PinLockView.StateListener listener = lockView.stateListener;
            if (listener != null) {
                listener.onNextVisibilityChanged(View.INVISIBLE);
            }
            lockView.encodedCode = PinUtils.encodeBase64(lockView.currentCode);
            // Turning setup off sends the next completed code to the comparison below.
            lockView.isSetupMode = false;
            lockView.clearCode();
            PinLockView.StateListener listener2 = lockView.stateListener;
            if (listener2 != null) {
                listener2.onStateChanged(1);
            }
            lockView.setCodeState(0);
            return;
        }
        if (charSequence == null) {
            charSequence = "";
        }
        lockView.currentCode = charSequence;
        if (TextUtils.equals(PinUtils.encodeBase64(charSequence), lockView.encodedCode)) {
            PinListener listener3 = lockView.pinListener;
            if (listener3 != null) {
                // On a match, currentCode keeps the entered value and the encoded reference is
                // handed to the listener.
                listener3.onSuccess(lockView.encodedCode);
                return;
            }
            return;
        }
        lockView.clearCode();
        PinLockView.StateListener listener4 = lockView.stateListener;
        if (listener4 != null) {
            listener4.onStateChanged(2);
        }
        lockView.setCodeState(0);
        pinLockView = lockView;
        pinLockView.wrongCodeEntered = true;
        pinListener = pinLockView.pinListener;
        if (pinListener != null) {
            pinListener.onFailure();
        }
        // Only a mismatch resets currentCode.
        lockView.currentCode = "";
    }

    @Override // com.midador.pinlock.PFCodeView.CodeListener
    public void onCodeChange(String charSequence) {
        // In setup, each change to the entry hides the next control through the state listener.
        if (lockView.isSetupMode) {
            PinLockView.StateListener listener = lockView.stateListener;
            if (listener != null) {
                listener.onNextVisibilityChanged(View.INVISIBLE);
            }
        }
    }
}
