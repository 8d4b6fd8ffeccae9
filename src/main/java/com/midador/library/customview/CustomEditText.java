/*
 * Edit text that calls a listener when Back is released before the input method handles the key,
 * which is the usual way a shown soft keyboard is dismissed; the event still goes on to normal
 * handling.
 */
package com.midador.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public OnHideKeyboardListener hideKeyboardListener;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the up action counts, so one press notifies once, not twice.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.hideKeyboardListener != null) {
                this.hideKeyboardListener.onHideKeyboard();
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnHideKeyboardListener(OnHideKeyboardListener listener) {
        this.hideKeyboardListener = listener;
    }

    public interface OnHideKeyboardListener {
        void onHideKeyboard();
    }
}
