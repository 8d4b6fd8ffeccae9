// Stand-in for PatternLockView (not served here), written for the members this app calls: a 3 x 3
// grid of dots drawn with the selected and unselected bitmaps, one pair for all dots or one bitmap
// per dot position (plain circles when none is set), the path in the given colour,
// touch tracking that turns a drag into the ordered list of dots, the path line unless in stealth
// mode, the listener's started/progress/complete/cleared calls, clearPattern(), the view modes
// (correct, wrong) and input enabled or not.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    public static final int DOT_COUNT = 3;

    /** View modes: the pattern as drawn or checked right, and a wrong pattern. */
    public static final int CORRECT = 0;
    public static final int WRONG = 2;

    private final List<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmapSelected;
    private Bitmap bitmapUnSelected;
    private List<Bitmap> bitmapsSelected = new ArrayList<>();
    private List<Bitmap> bitmapsUnSelected = new ArrayList<>();
    private int normalStateColor = Color.parseColor("#43A047");
    private boolean inputEnabled = true;
    private boolean inStealthMode;
    private int viewMode = CORRECT;
    private float touchX = -1;
    private float touchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setBitmapSelected(Bitmap bitmap) {
        bitmapSelected = bitmap;
        invalidate();
    }

    public void setBitmapUnSelected(Bitmap bitmap) {
        bitmapUnSelected = bitmap;
        invalidate();
    }

    /** One bitmap per dot, by dot id (0 top left to 8 bottom right), in place of the shared one. */
    public void setBitmapsSelected(List<Bitmap> bitmaps) {
        bitmapsSelected = new ArrayList<>(bitmaps);
        invalidate();
    }

    public void setBitmapsUnSelected(List<Bitmap> bitmaps) {
        bitmapsUnSelected = new ArrayList<>(bitmaps);
        invalidate();
    }

    /** The colour of the path (and of plain selected dots) while drawing and when right. */
    public void setNormalStateColor(int color) {
        normalStateColor = color;
        invalidate();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    /** In stealth mode the path line is not drawn. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public List<Dot> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        viewMode = CORRECT;
        invalidate();
        for (PatternLockViewListener listener : listeners) {
            listener.onCleared();
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    /** The dot whose hit circle (a third of a cell around its centre) holds the point, or null. */
    private Dot dotAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return Dot.of(row, column);
                }
            }
        }
        return null;
    }

    /** Adds the dot, and first the dot halfway to it when the drag jumped over one. */
    private boolean addDot(Dot dot) {
        if (dot == null || pattern.contains(dot)) {
            return false;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowGap = dot.row - last.row;
            int columnGap = dot.column - last.column;
            if (rowGap % 2 == 0 && columnGap % 2 == 0) {
                Dot middle = Dot.of(last.row + rowGap / 2, last.column + columnGap / 2);
                if (!pattern.contains(middle)) {
                    pattern.add(middle);
                }
            }
        }
        pattern.add(dot);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                viewMode = CORRECT;
                for (PatternLockViewListener listener : listeners) {
                    listener.onStarted();
                }
                track(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                track(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                touchY = -1;
                invalidate();
                if (pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) {
                        listener.onCleared();
                    }
                } else {
                    List<Dot> drawn = getPattern();
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(drawn);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void track(float x, float y) {
        touchX = x;
        touchY = y;
        if (addDot(dotAt(x, y))) {
            List<Dot> progress = getPattern();
            for (PatternLockViewListener listener : listeners) {
                listener.onProgress(progress);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pathColor = viewMode == WRONG ? Color.parseColor("#D32F2F") : normalStateColor;
        if (!inStealthMode && !pattern.isEmpty()) {
            pathPaint.setColor(pathColor);
            for (int i = 1; i < pattern.size(); i++) {
                Dot from = pattern.get(i - 1);
                Dot to = pattern.get(i);
                canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), pathPaint);
            }
            Dot last = pattern.get(pattern.size() - 1);
            if (touchX >= 0) {
                canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, pathPaint);
            }
        }
        float radius = Math.min(cellWidth(), cellHeight()) / 4;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean selected = !inStealthMode && pattern.contains(Dot.of(row, column));
                List<Bitmap> perDot = selected ? bitmapsSelected : bitmapsUnSelected;
                Bitmap bitmap = perDot.size() == DOT_COUNT * DOT_COUNT ? perDot.get(row * DOT_COUNT + column)
                        : selected ? bitmapSelected : bitmapUnSelected;
                float cx = centerX(column);
                float cy = centerY(row);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, new RectF(cx - radius, cy - radius, cx + radius, cy + radius), null);
                } else {
                    dotPaint.setColor(selected ? pathColor : Color.parseColor("#9E9E9E"));
                    canvas.drawCircle(cx, cy, selected ? radius : radius / 2, dotPaint);
                }
            }
        }
    }

    /** One dot of the grid; id counts row by row from 0 (top left) to 8 (bottom right). */
    public static final class Dot {
        private static final Dot[][] DOTS = new Dot[DOT_COUNT][DOT_COUNT];

        static {
            for (int row = 0; row < DOT_COUNT; row++) {
                for (int column = 0; column < DOT_COUNT; column++) {
                    DOTS[row][column] = new Dot(row, column);
                }
            }
        }

        private final int row;
        private final int column;

        private Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Dot of(int row, int column) {
            return DOTS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }
}
