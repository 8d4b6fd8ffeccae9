/*
 * Handles PIN entry on a PinLockViewV2 and picks its path from the view's config. With no config
 * or a non-idle one, the entry is checked against the stored code decoded from Base64, and the
 * result goes to unlockListener. With an idle config, setup mode stores the first entry through
 * encodeCode and moves to confirmation. Later entries are then encoded and compared with the
 * stored value, and the result goes to pinListener. A mismatch clears the entry, sets message
 * state 2 and marks wrongCodeEntered.
 */
package app.pinlock;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.pinlock.listener.PinListener;
import app.pinlock.listener.PinListenerV2;

import com.evtanix.applock.R;
import com.midador.pinlock.PFCodeView;
import com.midador.pinlock.PinLockViewV2;

import java.nio.charset.Charset;

public final class PinLockViewV2CodeListener implements PFCodeView.CodeListener {
    public final PinLockViewV2 lockViewV2;

    public PinLockViewV2CodeListener(PinLockViewV2 lockViewV2) {
        this.lockViewV2 = lockViewV2;
    }

    @Override // com.midador.pinlock.PFCodeView.CodeListener
    public void onCodeComplete(String str) {

        CharSequence decoded;
        PinLockViewV2 pinLockViewV2;
        PinListenerV2 pinListenerV2;
        PinLockConfig pinLockConfig = this.lockViewV2.config;
        if (pinLockConfig == null || !pinLockConfig.isIdle()) {
            // Compare the entered code with the stored Base64 value
            pinLockViewV2 = this.lockViewV2;
            if (str == null) {
                str = "";
            }
            pinLockViewV2.currentCode = str;
            // Decodes the stored value with the DEFAULT flag and compares plain text, whereas the
            // idle branch compares encoded forms.
            byte[] resultByte = Base64.decode(pinLockViewV2.encodedCode, 0);
            Charset utf8 = Charset.forName("UTF-8");
            decoded = new String(resultByte, utf8);
            if (TextUtils.equals(str, decoded)) {
                pinListenerV2 = this.lockViewV2.unlockListener;
                if (pinListenerV2 != null) {
                    pinListenerV2.onSuccess();
                }
                // Returning here skips the reset at the end, so a successful entry stays in
                // currentCode.
                return;
            } else {
                this.lockViewV2.clearCode();
                this.lockViewV2.setMessageState(2);
                this.lockViewV2.setCodeState(0);
                pinLockViewV2 = this.lockViewV2;
                pinLockViewV2.wrongCodeEntered = true;
                pinListenerV2 = pinLockViewV2.unlockListener;
                if (pinListenerV2 != null) {
                    pinListenerV2.onFailure();
                }
            }

        } else {
            pinLockViewV2 = this.lockViewV2;
            if (pinLockViewV2.isSetupMode) {
                // Null becomes the empty string before it is stored and encoded.
                pinLockViewV2.currentCode = str == null ? "" : str;
                ((TextView) pinLockViewV2.findViewById(R.id.tvNext)).setVisibility(View.INVISIBLE);
                PinLockViewV2.VisibilityListener listener = pinLockViewV2.visibilityListener;
                if (listener != null) {
                    listener.onNextVisibilityChanged(View.INVISIBLE);
                }
                // Leaving setup mode sends the next completed code to the comparison below;
                // message state 1 is set once the first entry is stored.
                pinLockViewV2.encodedCode = pinLockViewV2.encodeCode(pinLockViewV2.currentCode);
                pinLockViewV2.isSetupMode = false;
                pinLockViewV2.clearCode();
                pinLockViewV2.setMessageState(1);
                pinLockViewV2.setCodeState(0);
                return;
            }
            if (str == null) {
                str = "";
            }
            pinLockViewV2.currentCode = str;
            // Both sides are in encoded form, so encodeCode must give the same output for the same
            // input for a match to succeed.
            if (TextUtils.equals(pinLockViewV2.encodeCode(str), pinLockViewV2.encodedCode)) {
                PinListener listener = pinLockViewV2.pinListener;
                if (listener != null) {
                    listener.onSuccess(pinLockViewV2.encodedCode);
                    return;
                }
                return;
            }
            pinLockViewV2.clearCode();
            pinLockViewV2.setMessageState(2);
            pinLockViewV2.setCodeState(0);
            pinLockViewV2.wrongCodeEntered = true;
            PinListener listener2 = pinLockViewV2.pinListener;
            if (listener2 != null) {
                listener2.onFailure();
            }
        }

        // Reached only after a mismatch in either branch, because the success paths and the setup
        // step all return earlier.
        this.lockViewV2.currentCode = "";
    }

    @Override // com.midador.pinlock.PFCodeView.CodeListener
    public void onCodeChange(String str) {
        PinLockViewV2 pinLockViewV2 = this.lockViewV2;
        // Only in setup mode does typing hide the next label and notify the visibility listener.
        if (pinLockViewV2.isSetupMode) {
            ((TextView) pinLockViewV2.findViewById(R.id.tvNext)).setVisibility(View.INVISIBLE);
            PinLockViewV2.VisibilityListener listener = pinLockViewV2.visibilityListener;
            if (listener != null) {
                listener.onNextVisibilityChanged(View.INVISIBLE);
            }
        }
    }
}
