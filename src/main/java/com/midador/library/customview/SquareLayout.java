package com.midador.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // The width spec is used for both dimensions to keep the layout square
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an exact width of 300 gives a 300x300 layout whatever height the parent
        // asks for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
