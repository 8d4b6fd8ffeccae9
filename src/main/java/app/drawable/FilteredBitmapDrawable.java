/*
 * Draws a bitmap unscaled at the canvas origin through one paint that has dithering and bitmap
 * filtering on. It reports the bitmap's dimensions as both its intrinsic and its minimum size.
 * Alpha and color filter changes go straight to that paint, so every later draw uses them.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Drawable that draws a {@link Bitmap} at its origin using a dithered, bitmap-filtered paint.
 */
public class FilteredBitmapDrawable extends Drawable {

    /**
     * Read on every draw and every size query, so assigning a new bitmap also changes the reported
     * size.
     */
    public Bitmap bitmap;
    public Paint paint;

    public FilteredBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Does not consult getBounds(); the bitmap is placed at (0, 0) in canvas coordinates at
        // its own pixel size.
        canvas.drawBitmap(this.bitmap, 0, 0, this.paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the bitmap's pixels or the alpha that was set.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
