// Stand-in for uCrop (not served here), written for the members this app calls: an ImageView that
// shows a picture through a matrix, rotated by degrees and scaled about a point between its minimum
// and maximum scale, kept covering a crop frame whose aspect ratio is chosen (the picture's own for
// 0); cropAndSaveImage cuts the frame's part out of the source bitmap, writes it to the output file
// and calls back with its path, offsets and size, or the failure. Outside the frame is dimmed.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GestureCropImageView extends ImageView {
    private static final float MAX_SCALE_MULTIPLIER = 10f;

    private final RectF cropRect = new RectF();
    private final Matrix pictureMatrix = new Matrix();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap source;
    private String outputPath;
    private float targetAspectRatio;
    private float angle;
    private float scale;
    /** Where the picture's centre is, in view pixels. */
    private float centerX;
    private float centerY;

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        dimPaint.setColor(Color.argb(140, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** The picture (a file) and the file the crop is written to. */
    public void setImageUri(Uri inputUri, Uri outputUri) {
        source = BitmapFactory.decodeFile(inputUri.getPath());
        outputPath = outputUri.getPath();
        setImageBitmap(source);
        angle = 0;
        scale = 0;
        layoutCrop();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        layoutCrop();
    }

    /** Width over height of the crop frame; 0 takes the picture's own. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
        layoutCrop();
    }

    public float getTargetAspectRatio() {
        return targetAspectRatio == 0 && source != null ? source.getWidth() / (float) source.getHeight() : targetAspectRatio;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    private void layoutCrop() {
        if (source == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float padding = 16 * getResources().getDisplayMetrics().density;
        float width = getWidth() - 2 * padding;
        float height = getHeight() - 2 * padding;
        float ratio = getTargetAspectRatio();
        if (width / height > ratio) {
            width = height * ratio;
        } else {
            height = width / ratio;
        }
        cropRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        centerX = cropRect.centerX();
        centerY = cropRect.centerY();
        scale = getMinScale();
        updateMatrix();
    }

    public float getCurrentAngle() {
        return angle;
    }

    public float getCurrentScale() {
        return scale;
    }

    /** The least scale at which the picture, centred on the frame, still covers it at this angle. */
    public float getMinScale() {
        if (source == null) {
            return 1;
        }
        double radians = Math.toRadians(angle);
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        float halfWidth = cropRect.width() / 2;
        float halfHeight = cropRect.height() / 2;
        return Math.max((halfWidth * cos + halfHeight * sin) / (source.getWidth() / 2f),
                (halfWidth * sin + halfHeight * cos) / (source.getHeight() / 2f));
    }

    public float getMaxScale() {
        return getMinScale() * MAX_SCALE_MULTIPLIER;
    }

    /** Turns the picture about the frame's centre. */
    public void postRotate(float degrees) {
        double radians = Math.toRadians(degrees);
        float dx = centerX - cropRect.centerX();
        float dy = centerY - cropRect.centerY();
        centerX = cropRect.centerX() + (float) (dx * Math.cos(radians) - dy * Math.sin(radians));
        centerY = cropRect.centerY() + (float) (dx * Math.sin(radians) + dy * Math.cos(radians));
        angle += degrees;
        updateMatrix();
    }

    /** Multiplies the scale by factor about the point (px, py). */
    public void postScale(float factor, float px, float py) {
        centerX = px + (centerX - px) * factor;
        centerY = py + (centerY - py) * factor;
        scale *= factor;
        updateMatrix();
    }

    /** Zooms to the scale about the point, unless that passes the maximum. */
    public void zoomInImage(float scale, float px, float py) {
        if (scale <= getMaxScale()) {
            postScale(scale / this.scale, px, py);
        }
    }

    /** Nothing moves by itself here, so there is nothing to stop. */
    public void cancelAllAnimations() {
    }

    /** Brings the picture back over the whole frame: at least the least scale, centred on it. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (source == null || cropRect.isEmpty()) {
            return;
        }
        if (scale < getMinScale()) {
            scale = getMinScale();
        }
        float[] corners = {cropRect.left, cropRect.top, cropRect.right, cropRect.top, cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        Matrix inverse = new Matrix();
        pictureMatrix.invert(inverse);
        inverse.mapPoints(corners);
        for (int i = 0; i < corners.length; i += 2) {
            if (corners[i] < -0.5f || corners[i] > source.getWidth() + 0.5f || corners[i + 1] < -0.5f || corners[i + 1] > source.getHeight() + 0.5f) {
                centerX = cropRect.centerX();
                centerY = cropRect.centerY();
                break;
            }
        }
        updateMatrix();
    }

    private void updateMatrix() {
        if (source == null) {
            return;
        }
        pictureMatrix.reset();
        pictureMatrix.postTranslate(-source.getWidth() / 2f, -source.getHeight() / 2f);
        pictureMatrix.postRotate(angle);
        pictureMatrix.postScale(scale, scale);
        pictureMatrix.postTranslate(centerX, centerY);
        setImageMatrix(pictureMatrix);
        invalidate();
    }

    /** Cuts the frame's part out of the picture at its own resolution, off the main thread. */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Matrix toOutput = new Matrix(pictureMatrix);
        toOutput.postTranslate(-cropRect.left, -cropRect.top);
        toOutput.postScale(1 / scale, 1 / scale);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        pictureMatrix.mapRect(bounds);
        int width = Math.round(cropRect.width() / scale);
        int height = Math.round(cropRect.height() / scale);
        int offsetX = Math.round((cropRect.left - bounds.left) / scale);
        int offsetY = Math.round((cropRect.top - bounds.top) / scale);
        new Thread(() -> {
            try (OutputStream out = new FileOutputStream(outputPath)) {
                Bitmap cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                new Canvas(cropped).drawBitmap(source, toOutput, new Paint(Paint.FILTER_BITMAP_FLAG));
                if (!cropped.compress(format, quality, out)) {
                    throw new IOException("not written: " + outputPath);
                }
                main.post(() -> callback.onBitmapCropped(outputPath, offsetX, offsetY, width, height));
            } catch (IOException | RuntimeException e) {
                main.post(() -> callback.onCropFailure(e));
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }
}
