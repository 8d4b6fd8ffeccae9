/*
 * Image view that, when given a BitmapDrawable, shows a rounded-corner drawable built from the
 * same bitmap instead; other drawable types are shown unchanged.
 */
package com.midador.library.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

public final class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setImageBitmap(Bitmap bitmap) {
        Resources resources = this.getResources();
        RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        // A fixed 25, not scaled by screen density.
        float radius = 25.0F;
        roundedDrawable.setCornerRadius(radius);
        super.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        // A null drawable is not passed on, so the image already shown stays in place.
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                // Only the bitmap is reused; the rounded drawable is a new object made from it and
                // the view's resources.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Resources resources = this.getResources();
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
                float radius = 25.0F;
                roundedDrawable.setCornerRadius(radius);
                super.setImageDrawable(roundedDrawable);
            } else {
                super.setImageDrawable(drawable);
            }
        }
    }

}
