/*
 * Image view that pans and zooms its picture through a support matrix and tints it with one
 * combined color filter. Each touch goes first to a ScaleGestureDetector; the GestureDetector sees
 * it only while no pinch is running, and GestureListener turns taps, scrolls and flings into pans,
 * animated zooms and callbacks, while ScaleListener turns pinches into zooms. Scale limits, the
 * support matrix, the handler and the zoom helpers come from ImageViewTouchBase. Hue, saturation
 * and luminance live in separate matrices and are multiplied into a new filter whenever one of
 * them changes.
 */
package com.midador.library.customview.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import app.ui.toolbar.anim.ImageViewTouchBase;
import app.ui.toolbar.anim.ScrollAnimationTask;

public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * Kept apart so each setter can replace one adjustment while the other two stay as last set.
     */
    public ColorMatrix saturationMatrix;
    public ColorMatrix hueMatrix;
    public ColorMatrix luminanceMatrix;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public boolean doubleTapEnabled = true;
    public boolean scaleEnabled = true;
    public boolean scrollEnabled = true;
    public ColorMatrixColorFilter colorFilter;
    public ColorMatrix colorMatrix;
    public DoubleTapListener doubleTapListener;
    public FlingListener flingListener;
    public GestureDetector.OnGestureListener gestureListener;
    public ScaleImageListener scaleImageListener;
    public ScaleGestureDetector.OnScaleGestureListener scaleListener;
    public SingleTapListener singleTapListener;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds both detectors, which onTouchEvent uses without a null check, and sets an initial
     * color filter.
     */
    @Override
    public void init() {
        setScaleType(ScaleType.MATRIX);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        configuration.getScaledTouchSlop();

        gestureListener = getGestureListener();
        scaleListener = getScaleListener();

        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);

        colorMatrix = new ColorMatrix();
        hueMatrix = new ColorMatrix();
        saturationMatrix = new ColorMatrix();
        luminanceMatrix = new ColorMatrix();

        // Zero rotation, saturation 1 and unit scale are identity settings, so the first filter
        // leaves colors unchanged.
        hueMatrix.setRotate(0, 0);
        hueMatrix.setRotate(1, 0);
        hueMatrix.setRotate(2, 0);
        saturationMatrix.setSaturation(1);
        luminanceMatrix.setScale(1, 1, 1, 1);

        colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(hueMatrix);
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(luminanceMatrix);

        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        setColorFilter(colorFilter);
    }

    public boolean getDoubleTapEnabled() {
        return doubleTapEnabled;
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return new GestureListener();
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new ScaleListener();
    }

    /**
     * Called by ScaleListener after each pinch step; because the pinch may go 0.1 below the
     * minimum, a minimum of 1.0 lets the scale reach 0.9 and this then animates it back to 1.0
     * with 50 as the duration argument.
     */
    @Override
    public void onZoom(float scale) {
        ScaleImageListener scaleImageListener = this.scaleImageListener;
        if (scaleImageListener != null) {
            scaleImageListener.onScaleChanged(getScale());
        }
        if (scale < getMinScale()) {
            zoomToAnimated(getMinScale(), 50);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zoom disabled every touch is consumed and ignored, so no tap, pan or long press
        // reaches the detectors.
        if (disableZoom) {
            return true;
        }
        scaleDetector.onTouchEvent(event);
        // Keeps two-finger movement during a pinch from also being read as a scroll or fling.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // On release, bring the image back to its lowest allowed scale
        if ((event.getActionMasked() & 0xff) == MotionEvent.ACTION_UP) {
            // With a sticker bitmap set the floor is 1.0 rather than the minimum scale, so a
            // release at 0.8 animates back to 1.0.
            if (bitmapSticker != null) {
                if (getScale() < 1.0F) {
                    zoomToAnimated(1.0F, 500.0F);
                }
            } else if (getScale() < getMinScale()) {
                zoomToAnimated(getMinScale(), 500.0F);
            }
        }
        return true;
    }

    public float getBaseScale() {
        return 1f;
    }

    @Override
    public void applyDrawable(Drawable drawable, Matrix matrix, float vw, float vh) {
        super.applyDrawable(drawable, matrix, vw, vh);
        getMaxScale();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (singleTapListener != null) {
                singleTapListener.onSingleTap();
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Log.i("TAG1", "onDoubleTap. double tap enabled? " + doubleTapEnabled);
            if (doubleTapEnabled) {
                userScaled = true;
                getScale();
                getMaxScale();
                // getBaseScale is 1, clamped into the min to max range: with min 1.2 and max 4 a
                // double tap zooms to 1.2 around the tapped point, with min 0.5 it zooms to 1.
                float targetScale = getBaseScale();
                targetScale = Math.min(getMaxScale(), Math.max(targetScale, getMinScale()));
                zoomToPointAnimated(targetScale, e.getX(), e.getY(), 200);
                invalidate();
            }

            if (doubleTapListener != null) {
                doubleTapListener.onDoubleTap2();
            }

            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isLongClickable()) {
                if (!scaleDetector.isInProgress()) {
                    setPressed(true);
                    performLongClick();
                }
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;

            // With hasMove the image is moved straight by the scroll distance at any scale and the
            // fling listener gets these distances; otherwise panBy moves it only when scrolling is
            // enabled and the scale is not exactly 1.
            if (hasMove) {
                suppMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(getImageViewMatrix());

                if (flingListener != null) {
                    flingListener.onFling(e1, e2, distanceX, distanceY);
                }
            } else {
                if (scrollEnabled) {
                    if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
                    if (scaleDetector.isInProgress()) return false;
                    if (getScale() == 1f) return false;

                    userScaled = true;
                    panBy(-distanceX, -distanceY);
                    invalidate();
                }
            }

            // The detector always sees the scroll as unhandled; onTouchEvent does not read the
            // result anyway.
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;

            // The fling listener is called before the checks below, so it also hears flings this
            // view then ignores, and e1 may still be null there.
            if (scrollEnabled) {
                if (flingListener != null) {
                    flingListener.onFling(e1, e2, velocityX, velocityY);
                }

                if (e1 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
                if (scaleDetector.isInProgress()) return false;
                if (getScale() == 1f) return false;

                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();

                // Only flings faster than 800 on either axis move the image: half of the finger's
                // total travel is posted as a ScrollAnimationTask, so a 200 px swipe to the right
                // yields 100.
                if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                    userScaled = true;

                    long now = System.currentTimeMillis();
                    final ScrollAnimationTask scrollAnim = new ScrollAnimationTask(ImageViewTouch.this, 300, now,
                            diffX / 2, diffY / 2);

                    handler.post(scrollAnim);

                    ImageViewTouch.this.invalidate();
                    result = true;
                }
            }

            return result;
        }
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /**
         * Set on the first onScale call and never reset, so only the first pinch event this view
         * ever receives is skipped.
         */
        public boolean started;

        public ScaleListener() {
            this.started = false;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float spanDiff = detector.getCurrentSpan() - detector.getPreviousSpan();
            float currentScale = getScale();
            float targetScale = currentScale * detector.getScaleFactor();

            if (ImageViewTouch.this.scaleEnabled) {
                // The first scale event only marks the gesture as started
                if (this.started) {
                    if (spanDiff != 0) {
                        userScaled = true;
                        // The lower bound is min - 0.1: with min 1.0 and a factor taking 1.0 to
                        // 0.7, the target becomes 0.9, and onZoom then pulls it back.
                        targetScale = Math.min(getMaxScale(), Math.max(targetScale, getMinScale() - 0.1f));
                        zoomToPoint(targetScale, detector.getFocusX(), detector.getFocusY());
                        onZoom(getScale());
                        invalidate();

                        return true;
                    }
                } else {
                    this.started = true;
                }
            }

            // Returning true on every path makes the detector measure the next factor from the
            // current span instead of accumulating it.
            return true;
        }
    }

    public void setBitmapSticker(Bitmap bm) {
        this.bitmapSticker = bm;
        invalidate();
    }

    public void setDoubleTapEnabled(final boolean value) {
        doubleTapEnabled = value;
    }

    public void setDoubleTapListener(final DoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setFlingListener(final FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public boolean disableZoom = false;

    public void setDisableZoom(boolean value) {
        disableZoom = value;
    }

    public boolean hasMove = true;

    public void setHasMove(boolean value) {
        hasMove = value;
        invalidate();
    }

    /**
     * progress is the rotation angle in degrees; the filter is rebuilt with the current saturation
     * and luminance, and postInvalidate queues the redraw.
     */
    public void setHue(float progress) {
        hueMatrix.setRotate(0, progress);
        hueMatrix.setRotate(1, progress);
        hueMatrix.setRotate(2, progress);
        colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(hueMatrix);
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(luminanceMatrix);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        setColorFilter(colorFilter);
        postInvalidate();
    }

    /**
     * Red, green and blue are scaled equally with alpha left at 1, so 0.5 halves each channel and
     * 0 gives black.
     */
    public void setLuminance(float progress) {
        luminanceMatrix.setScale(progress, progress, progress, 1);
        colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(hueMatrix);
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(luminanceMatrix);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        setColorFilter(colorFilter);
        postInvalidate();
    }

    public void setOnScaleImageListener(final ScaleImageListener listener) {
        this.scaleImageListener = listener;
    }

    public void setSaturation(float progress) {
        saturationMatrix.setSaturation(progress);
        colorMatrix = new ColorMatrix();
        colorMatrix.postConcat(hueMatrix);
        colorMatrix.postConcat(saturationMatrix);
        colorMatrix.postConcat(luminanceMatrix);
        colorFilter = new ColorMatrixColorFilter(colorMatrix);
        setColorFilter(colorFilter);
        postInvalidate();
    }

    /**
     * Double-tap zoom follows this flag, so enabling scaling also re-enables a double tap that was
     * switched off.
     */
    public void setScaleEnabled(final boolean flag) {
        scaleEnabled = flag;
        setDoubleTapEnabled(flag);
    }

    public void setScrollEnabled(final boolean flag) {
        scrollEnabled = flag;
    }

    public void setSingleTapListener(final SingleTapListener listener) {
        singleTapListener = listener;
    }

    public interface SingleTapListener {
        void onSingleTap();
    }

    public interface DoubleTapListener {
        void onDoubleTap2();
    }

    public interface ScaleImageListener {
        void onScaleChanged(final float scaleSize);

    }

    /**
     * onScroll passes scroll distances and onFling passes velocities, so the last two arguments
     * mean different things depending on the caller.
     */
    public interface FlingListener {
        void onFling(MotionEvent e1, MotionEvent motionEvent, float distanceX, float distanceY);
    }

}
