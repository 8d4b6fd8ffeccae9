package com.midador.pinlock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evtanix.applock.R;

import app.pinlock.PinLockClickListener;
import app.pinlock.PinLockLongClickListener;
import app.pinlock.PinLockViewCodeListener;
import app.pinlock.listener.PinListener;

/**
 * PIN entry: a keypad and the row of code dots. In setup mode the first code is kept (encoded
 * with PinUtils) and the same code must then be entered again to confirm it; outside setup mode
 * the code is checked against encodedCode. PinLockViewCodeListener makes those steps.
 */
public class PinLockView extends LinearLayout {
    /** Digits of a PIN set with this view. */
    public static final int CODE_LENGTH = 4;

    static final int[] KEY_IDS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    public boolean isSetupMode = true;
    public String currentCode = "";
    public String encodedCode = "";
    public boolean wrongCodeEntered;
    public StateListener stateListener;
    public PinListener pinListener;

    private final PFCodeView codeView;

    public PinLockView(Context context) {
        this(context, null);
    }

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pin_lock, this, true);
        codeView = findViewById(R.id.codeView);
        codeView.setCodeLengthSuccess(CODE_LENGTH);
        codeView.setListener(new PinLockViewCodeListener(this));
        for (int digit = 0; digit < KEY_IDS.length; digit++) {
            String text = String.valueOf(digit);
            findViewById(KEY_IDS[digit]).setOnClickListener(v -> codeView.input(text));
        }
        View delete = findViewById(R.id.keyDelete);
        delete.setOnClickListener(new PinLockClickListener(this));
        delete.setOnLongClickListener(new PinLockLongClickListener(this));
    }

    /** The delete key: drops the last digit. */
    public void handleClick() {
        codeView.delete();
    }

    /** A long press on the delete key drops the whole code. */
    public static void handleLongClick(PinLockView lockView, View view) {
        lockView.clearCode();
    }

    public void clearCode() {
        codeView.clearCode();
    }

    public void setCodeState(int state) {
        codeView.setState(state);
    }

    /** Back to the first step of setup: the code entered so far and the kept code are dropped. */
    public void reset() {
        clearCode();
        setCodeState(0);
        isSetupMode = true;
        wrongCodeEntered = false;
        currentCode = "";
        encodedCode = "";
        if (stateListener != null) {
            stateListener.onStateChanged(0);
        }
    }

    public interface StateListener {
        void onNextVisibilityChanged(int visibility);

        /** 0 enter the code, 1 confirm it, 2 the code was wrong. */
        void onStateChanged(int state);
    }
}
