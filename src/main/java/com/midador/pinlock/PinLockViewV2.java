/*
 * Wires a keypad and a PFCodeView to listener classes that are each given this view and carry out
 * the setup and check steps. The public fields currentCode, encodedCode, isSetupMode and
 * wrongCodeEntered are the state that these listeners and this view share. isSettingCode decides
 * the mode: a config must be set and idle, and config stays null until setConfig is called. While
 * setting, digits reveal Next once MIN_LENGTH are typed, and a wrong state reveals Reset. While
 * checking, each digit first sizes the dot row to the length of the decoded stored code, so
 * completion fires on its last digit.
 */
package com.midador.pinlock;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.applock.R;

import app.pinlock.PinLockConfig;
import app.pinlock.PinLockViewV2ClickListener;
import app.pinlock.PinLockViewV2CodeListener;
import app.pinlock.PinLockViewV2LongClickListener;
import app.pinlock.PinLockViewV2NextListener;
import app.pinlock.PinLockViewV2ResetListener;
import app.pinlock.PinUtils;
import app.pinlock.listener.PinListener;
import app.pinlock.listener.PinListenerV2;

/**
 * The themable PIN view of the lock screen and the PIN themes. With an idle config it sets a new
 * code: enter it (Next accepts it from MIN_LENGTH digits on), then confirm it; Reset starts
 * over. Without a config, or with another state, it checks the code entered against encodedCode
 * and tells unlockListener.
 */
public class PinLockViewV2 extends LinearLayout {
    public static final int MIN_LENGTH = 4;

    /**
     * Null until setConfig. With null, isSettingCode is false and the view checks codes.
     */
    public PinLockConfig config;
    public String currentCode = "";
    public String encodedCode = "";
    public boolean isSetupMode = true;
    public boolean wrongCodeEntered;
    public PinListenerV2 unlockListener;
    public PinListener pinListener;
    public VisibilityListener visibilityListener;
    public ActionListener actionListener;

    private final PFCodeView codeView;
    private final TextView messageView;

    public PinLockViewV2(Context context) {
        this(context, null);
    }

    public PinLockViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pin_lock_v2, this, true);
        codeView = findViewById(R.id.codeView);
        messageView = findViewById(R.id.tvPinMessage);
        // Six dots until setConfig applies the theme's length or a check sizes the row to the
        // stored code.
        codeView.setCodeLengthSuccess(6);
        codeView.setListener(new PinLockViewV2CodeListener(this));
        for (int digit = 0; digit < PinLockView.KEY_IDS.length; digit++) {
            String text = String.valueOf(digit);
            findViewById(PinLockView.KEY_IDS[digit]).setOnClickListener(v -> onDigit(text));
        }
        View delete = findViewById(R.id.keyDelete);
        delete.setOnClickListener(v -> codeView.delete());
        delete.setOnLongClickListener(new PinLockViewV2LongClickListener(this));
        findViewById(R.id.tvNext).setOnClickListener(new PinLockViewV2NextListener(this));
        findViewById(R.id.tvRelay).setOnClickListener(new PinLockViewV2ResetListener(this));
        findViewById(R.id.tvAction).setOnClickListener(new PinLockViewV2ClickListener(this));
        setMessageState(0);
    }

    private boolean isSettingCode() {
        return config != null && config.isIdle();
    }

    /** Applies a theme: the code length, the key images and the message colour. */
    public void setConfig(PinLockConfig config) {
        this.config = config;
        codeView.setCodeLengthSuccess(config.pinLength);
        // Images go to keys 0 to 9 in order, and an eleventh goes to the delete key, since i may
        // reach KEY_IDS.length. With 10 images only the digits change; with 12, the twelfth is not
        // used.
        for (int i = 0; i < config.resPinList.size() && i <= PinLockView.KEY_IDS.length; i++) {
            int id = i < PinLockView.KEY_IDS.length ? PinLockView.KEY_IDS[i] : R.id.keyDelete;
            findViewById(id).setBackgroundResource(config.resPinList.get(i));
        }
        // An empty or null colour leaves the layout's colour. Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        if (!TextUtils.isEmpty(config.colorMessage)) {
            messageView.setTextColor(Color.parseColor(config.colorMessage));
        }
        // Runs after config is assigned, so it reflects the new theme: the action key is hidden
        // while a code is being set and shown while one is checked.
        findViewById(R.id.tvAction).setVisibility(isSettingCode() ? View.GONE : View.VISIBLE);
        setMessageState(0);
    }

    private void onDigit(String digit) {
        // Sizing happens before the digit is added, so the new length already applies to it. If
        // encodedCode decodes to "123456", the row gets 6 dots and completes on the sixth digit.
        if (!isSettingCode() && !TextUtils.isEmpty(encodedCode)) {
            codeView.setCodeLengthSuccess(PinUtils.decodeBase64(encodedCode).length());
        }
        codeView.input(digit);
        // Checked after the input, so the new digit counts: with MIN_LENGTH 4, Next appears on the
        // fourth digit.
        if (isSettingCode() && isSetupMode && codeView.getCode().length() >= MIN_LENGTH) {
            findViewById(R.id.tvNext).setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onNextVisibilityChanged(View.VISIBLE);
            }
        }
    }

    /** A long press on the delete key drops the whole code. */
    public static void handleLongClick(PinLockViewV2 lockView, View view) {
        lockView.clearCode();
    }

    public void clearCode() {
        codeView.clearCode();
    }

    public void setCodeState(int state) {
        codeView.setState(state);
    }

    /** 0 enter the code, 1 confirm it, 2 wrong code; a wrong confirmation offers Reset. */
    public void setMessageState(int state) {
        // Any state other than 1 or 2 shows the enter-code text.
        int text = state == 1 ? R.string.pin_confirm : state == 2 ? R.string.pin_wrong : R.string.pin_enter;
        messageView.setText(text);
        // Reset is offered only while setting a code; a wrong code during a check changes just the
        // message. This method never hides Reset again.
        if (state == 2 && isSettingCode()) {
            findViewById(R.id.tvRelay).setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onRelayVisibilityChanged(View.VISIBLE);
            }
        }
    }

    public String encodeCode(String code) {
        return PinUtils.encodeBase64(code);
    }

    /**
     * Only the digit keys and delete are switched; Next, Reset and the action key keep their
     * state.
     */
    public void setInputEnabled(boolean enabled) {
        for (int id : PinLockView.KEY_IDS) {
            findViewById(id).setEnabled(enabled);
        }
        findViewById(R.id.keyDelete).setEnabled(enabled);
    }

    public interface VisibilityListener {
        void onNextVisibilityChanged(int visibility);

        void onRelayVisibilityChanged(int visibility);
    }

    public interface ActionListener {
        void onActionClick();
    }
}
