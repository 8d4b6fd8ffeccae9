/*
 * Groups stateless static helpers: a null check with a one-placeholder message, a cubic easing
 * curve, single-line Base64 encoding and decoding of UTF-8 text, bounds and point conversions for
 * flat x,y arrays, a one-off EGL query of the maximum texture size, and a LinkedHashMap sized for
 * an expected entry count.
 */
package app.pinlock;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;


public final class PinUtils {


    /**
     * The template is checked only when reference is null, and it must then hold exactly one "%s"
     * or IllegalArgumentException is thrown. Example: a null reference with "%s is required" and
     * String.class throws NullPointerException("java.lang.String is required").
     */
    public static <T> T checkNotNull(T reference, String template, Object argument) {
        if (reference != null) {
            return reference;
        }
        if (!template.contains("%s")) {
            throw new IllegalArgumentException("errorMessageTemplate has no format specifiers");
        } else if (template.indexOf("%s") == template.lastIndexOf("%s")) {
            Object argumentText = argument;
            if (argumentText instanceof Class) {
                argumentText = ((Class) argumentText).getCanonicalName();
            } else {
                argumentText = String.valueOf(argumentText);
            }
            throw new NullPointerException(template.replace("%s", (CharSequence) argumentText));
        } else {
            throw new IllegalArgumentException("errorMessageTemplate has more than one format specifier");
        }
    }

    /**
     * Accelerates over the first half of duration and decelerates over the second. With duration
     * 10, time 0 gives start and time 5 gives progress 1, so start + change/2. Time 10 gives
     * progress 2 and shifted 0, so start + change.
     */
    public static float easeInOutCubic(float time, float start, float change, float duration) {
        float progress = time / (duration / 2.0f);
        float halfChange = change / 2.0f;
        if (progress < 1.0f) {
            return (progress * progress * progress * halfChange) + start;
        }
        float shifted = progress - 2.0f;
        return ((shifted * shifted * shifted + 2.0f) * halfChange) + start;
    }

    public static final String encodeBase64(String content) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            byte[] allBytes = content.getBytes(utf8);
            String encode = Base64.encodeToString(allBytes, Base64.DEFAULT);
            // The DEFAULT flag wraps lines and adds a trailing newline, so every newline is
            // removed to get one line; "1234" becomes "MTIzNA==". Any exception, including one
            // from a null content, returns content unchanged.
            return encode.replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            return content;
        }
    }

    /**
     * Turns '*' back into '/' and decodes the Base64 text; returns the input unchanged on failure.
     */
    public static final String decodeBase64(String content) {
        try {

            String replaced = content.replace("*", "/");
            // Malformed Base64 makes decode throw IllegalArgumentException, which lands in the
            // catch, so the original input is returned.
            byte[] resultByte = Base64.decode(replaced, 0);
            Charset utf8 = Charset.forName("UTF-8");
            return new String(resultByte, utf8);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return content;
    }

    public static RectF calculateBounds(float[] points) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Reads (x, y) pairs from index 1 on, so a trailing unpaired value is ignored. Each
        // coordinate is rounded to one decimal: 3.14 becomes 3.1 and 2.96 becomes 3.0.
        for (int i = 1; i < points.length; i += 2) {
            float x = ((float) Math.round(points[i - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(points[i] * 10.0f)) / 10.0f;
            bounds.left = x < bounds.left ? x : bounds.left;
            bounds.top = y < bounds.top ? y : bounds.top;
            bounds.right = x > bounds.right ? x : bounds.right;
            bounds.bottom = y > bounds.bottom ? y : bounds.bottom;
        }
        // With no complete pair, the infinities stay crossed and sort() swaps them into an
        // infinite rectangle.
        bounds.sort();
        return bounds;
    }

    public static float[] getCornerPoints(RectF rect) {
        // Corners in the order top-left, top-right, bottom-right, bottom-left, in the flat x,y
        // form that calculateBounds reads.
        return new float[]{rect.left, rect.top, rect.right, rect.top, rect.right, rect.bottom, rect.left, rect.bottom};
    }

    public static float[] getCenterPoint(RectF rect) {
        return new float[]{rect.centerX(), rect.centerY()};
    }

    @TargetApi(17)
    public static int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        // glGetIntegerv needs a current GL context, so a temporary one is built on a pbuffer
        // surface just for this query.
        EGL14.eglInitialize(display, version, 0, version, 1);
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, new int[]{12351, 12430, 12329, 0, 12352, 4, 12339, 1, 12344}, 0, configs, 0, configs.length, numConfigs, 0);
        // Without a matching config no context can be made, so the display is released and 0 is
        // returned.
        if (numConfigs[0] == 0) {
            EGL14.eglTerminate(display);
            return 0;
        }
        EGLConfig config = configs[0];
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, config, new int[]{12375, 64, 12374, 64, 12344}, 0);
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        return maxSize[0];
    }

    public static <K, V> LinkedHashMap<K, V> createLinkedHashMap(int initialCapacity){
        // Sizes the map so the expected entries fit under the 0.75 load factor without a resize.
        // For example, 12 gives 12 / 0.75 + 1 = 17, 2 gives 3, and 2^30 or more gives
        // Integer.MAX_VALUE.
        return new LinkedHashMap<>(initialCapacity < 3 ? initialCapacity + 1 : initialCapacity < 1073741824 ? (int) ((((float) initialCapacity) / 0.75f) + 1.0f) : Integer.MAX_VALUE);
    }
}
