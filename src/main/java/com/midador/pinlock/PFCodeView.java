/*
 * Keeps the typed PIN as a string and mirrors it as a row of round dots, one per digit of
 * codeLength. Every change to the code, the length or the state ends in refresh. refresh rebuilds
 * the child views only when their count differs from codeLength, and then recolours every dot.
 * Only input and delete report through CodeListener; setCodeLengthSuccess, clearCode and setState
 * change the dots without a callback.
 */
package com.midador.pinlock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of PIN dots: collects the typed digits up to the code length, fills one dot per digit
 * and reports each change, and the full code once the length is reached.
 */
public class PFCodeView extends LinearLayout {
    private static final int COLOR_EMPTY = Color.parseColor("#B0BEC5");
    private static final int COLOR_FILLED = Color.parseColor("#7B1FA2");
    private static final int COLOR_WRONG = Color.parseColor("#D32F2F");

    /**
     * Never longer than codeLength: input stops adding at the limit, and setCodeLengthSuccess cuts
     * a longer code.
     */
    private String code = "";
    private int codeLength = 4;
    /**
     * refresh treats only 2 specially; any other value draws normal dots. input sets it back to 0,
     * so the wrong-code colour clears at the next digit.
     */
    private int state;
    private CodeListener listener;

    public PFCodeView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        refresh();
    }

    public PFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        refresh();
    }

    public void setListener(CodeListener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return code;
    }

    public int getCodeLength() {
        return codeLength;
    }

    /** The number of digits a complete code has; a longer code typed so far is cut to it. */
    public void setCodeLengthSuccess(int length) {
        codeLength = length;
        if (code.length() > length) {
            code = code.substring(0, length);
        }
        refresh();
    }

    /** 0 shows the dots normally, 2 shows them as a wrong code. */
    public void setState(int state) {
        this.state = state;
        refresh();
    }

    public void input(String digit) {
        // A full code ignores further digits, so onCodeComplete fires once each time the row
        // fills, until delete or clearCode makes room.
        if (code.length() >= codeLength) {
            return;
        }
        code += digit;
        state = 0;
        refresh();
        if (listener != null) {
            listener.onCodeChange(code);
            // With a length of 4, the fourth digit "4" after "123" gives onCodeChange("1234") and
            // then onCodeComplete("1234").
            if (code.length() == codeLength) {
                listener.onCodeComplete(code);
            }
        }
    }

    public void delete() {
        if (code.isEmpty()) {
            return;
        }
        code = code.substring(0, code.length() - 1);
        refresh();
        if (listener != null) {
            listener.onCodeChange(code);
        }
    }

    public void clearCode() {
        code = "";
        refresh();
    }

    private void refresh() {
        if (getChildCount() != codeLength) {
            removeAllViews();
            // Converts 14 dp to pixels. At density 2 each dot is 28 px wide, with 14 px of margin
            // on each side.
            int size = (int) (14 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < codeLength; i++) {
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(size / 2, 0, size / 2, 0);
                addView(new View(getContext()), params);
            }
        }
        for (int i = 0; i < codeLength; i++) {
            // Each dot gets its own drawable, because setColor changes the drawable itself and one
            // shared instance would give every dot the same colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The wrong state overrides the count, so every dot turns red however many digits were
            // typed.
            dot.setColor(state == 2 ? COLOR_WRONG : i < code.length() ? COLOR_FILLED : COLOR_EMPTY);
            getChildAt(i).setBackground(dot);
        }
    }

    public interface CodeListener {
        void onCodeComplete(String code);

        void onCodeChange(String code);
    }
}
