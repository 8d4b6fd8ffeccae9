/*
 * Image view that overrides the height chosen by the base measure, so the parent's height spec has
 * no effect on the result.
 */
package com.midador.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the width at a 720:1280 ratio
        int measureWidth = getMeasuredWidth();
        // A width of 360 gives 360 * 1280 / 720.0 = 640.0, stored as 640.
        int measureHeight = Math.round(measureWidth * 1280 / 720.0f);
        setMeasuredDimension(measureWidth, measureHeight);
    }
}
