/*
 * Every matrix this view sets is displayMatrix followed by suppMatrix, combined in
 * getImageViewMatrix. applyDrawable recomputes the fit and drops any zoom whenever a drawable
 * arrives after layout or the view's size changes. Zooming and panning change suppMatrix only;
 * center() then measures the picture through both matrices, adds the move that brings it back in
 * bounds, and sets the result as the image matrix. Subclasses react to each zoom step through
 * onZoom.
 */
package app.ui.toolbar.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.placeholder.EmptyPlaceholder;

/**
 * An image view that fits its picture (displayMatrix) and then zooms and pans it (suppMatrix),
 * keeping the picture centred while it is smaller than the view and against the edges otherwise.
 */
public class ImageViewTouchBase extends AppCompatImageView {
    public static final float MAX_ZOOM = 4f;

    public final Matrix displayMatrix = new Matrix();
    public final Matrix suppMatrix = new Matrix();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EmptyPlaceholder placeholder = new EmptyPlaceholder();
    public boolean userScaled;
    public Bitmap bitmapSticker;
    private final Matrix imageViewMatrix = new Matrix();
    private final float[] values = new float[9];

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void init() {
        setScaleType(ScaleType.MATRIX);
    }

    /** Called after each zoom step with the new scale. */
    public void onZoom(float scale) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Before the first layout the width is 0 and a fit would scale to nothing, so the drawable
        // is fitted in onLayout once the size is known.
        if (getWidth() > 0) {
            applyDrawable(drawable, null, getWidth(), getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            applyDrawable(getDrawable(), null, right - left, bottom - top);
        }
    }

    /** Fits the drawable into a view of vw x vh (or uses the given matrix) and forgets any zoom. */
    public void applyDrawable(Drawable drawable, Matrix matrix, float vw, float vh) {
        displayMatrix.reset();
        suppMatrix.reset();
        if (matrix != null) {
            displayMatrix.set(matrix);
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            // The smaller ratio makes the whole picture fit. For example, a 1000x500 drawable in a
            // 400x400 view gets scale min(0.4, 0.8) = 0.4, becomes 400x200 and is moved by (0,
            // 100) to sit centred vertically.
            float scale = Math.min(vw / dw, vh / dh);
            displayMatrix.postScale(scale, scale);
            displayMatrix.postTranslate((vw - dw * scale) / 2f, (vh - dh * scale) / 2f);
        }
        setImageMatrix(getImageViewMatrix());
    }

    public Matrix getImageViewMatrix() {
        // One matrix instance is reused, so a caller that keeps the returned matrix sees it change
        // on the next call.
        imageViewMatrix.set(displayMatrix);
        imageViewMatrix.postConcat(suppMatrix);
        return imageViewMatrix;
    }

    /** The zoom over the fitted picture: 1 when not zoomed. */
    public float getScale() {
        suppMatrix.getValues(values);
        // Reading MSCALE_X as the zoom holds because suppMatrix only ever gets uniform postScale
        // and postTranslate, never rotation or skew.
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return 1f;
    }

    public float getMaxScale() {
        return MAX_ZOOM;
    }

    public void zoomToPoint(float scale, float x, float y) {
        // Only the maximum caps the request; a scale below getMinScale passes through. The step is
        // relative: at scale 2 a target of 3 gives delta 1.5, and scaling suppMatrix by 1.5 about
        // (x, y) lands on 3.
        scale = Math.min(scale, getMaxScale());
        float delta = scale / getScale();
        suppMatrix.postScale(delta, delta, x, y);
        center();
        onZoom(getScale());
    }

    public void zoomToAnimated(float scale, float durationMs) {
        zoomToPointAnimated(scale, getWidth() / 2f, getHeight() / 2f, (int) durationMs);
    }

    /** Zooms step by step on the main thread, reaching the scale after durationMs. */
    public void zoomToPointAnimated(float scale, float x, float y, int durationMs) {
        long start = SystemClock.uptimeMillis();
        float from = getScale();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The elapsed time over the duration, capped at 1; Math.max(1, ...) keeps a zero
                // duration from dividing by zero, so the first step reaches the target. With 200
                // ms, going from 1 to 3, a step after 50 ms has progress 0.25 and zooms to 1.5.
                float progress = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) Math.max(1, durationMs));
                zoomToPoint(from + (scale - from) * progress, x, y);
                if (progress < 1f) {
                    // The runnable reposts itself on the main looper until progress reaches 1;
                    // animations started together each run their own loop on the same suppMatrix.
                    handler.post(this);
                }
            }
        });
    }

    public void panBy(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        center();
    }

    public void scrollBy(double dx, double dy) {
        panBy((float) dx, (float) dy);
    }

    /** The move that brings the picture back: centred when smaller than the view, else to its edges. */
    public RectF getCenteredRect(Matrix base, boolean horizontal, boolean vertical) {
        Drawable drawable = getDrawable();
        // With no drawable there is nothing to measure, so the move is zero.
        if (drawable == null) {
            return new RectF();
        }
        Matrix m = new Matrix(base);
        m.postConcat(suppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        m.mapRect(rect);
        float dx = 0;
        float dy = 0;
        if (vertical) {
            // A picture shorter than the view is centred: view height 800, picture height 600 with
            // top at 50 gives dy = 100 - 50 = 50. A taller picture is only pulled back to
            // whichever edge shows a gap.
            if (rect.height() < getHeight()) {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
        }
        if (horizontal) {
            if (rect.width() < getWidth()) {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
        }
        // The move is packed into a RectF: left is dx, top is dy, and right and bottom are always
        // 0.
        return new RectF(dx, dy, 0, 0);
    }

    private void center() {
        RectF move = getCenteredRect(displayMatrix, true, true);
        suppMatrix.postTranslate(move.left, move.top);
        setImageMatrix(getImageViewMatrix());
    }
}
