/*
 * Scrolls the image view by a total offset over a set duration, one step per run. Each run scrolls
 * by the change in the eased offset and reposts itself on the view's handler until time is up. The
 * last run then applies the centered-rect correction.
 */
package app.ui.toolbar.anim;

import android.graphics.RectF;

import app.placeholder.EmptyPlaceholder;

import java.util.Objects;

public class ScrollAnimationTask implements Runnable {
  public final double duration;
  public final long startTime;
  public final double targetX;
  public final double targetY;
  public double lastX;
  public double lastY;
  public final ImageViewTouchBase view;

  @Override
  public void run() {
    long now = System.currentTimeMillis();
    // Elapsed time is clamped to the duration, so the last step lands exactly on the target.
    // startTime must come from System.currentTimeMillis as well.
    double currentMs = Math.min(duration, (double) (now - startTime));
    EmptyPlaceholder placeholder = view.placeholder;
    double targetX = this.targetX;
    double duration = this.duration;
    Objects.requireNonNull(placeholder);
    // Cubic ease-out: ((t/d - 1)^3 + 1) * c
    double scrollXVal = 0.0f + ((currentMs / duration - 1.0d) * (currentMs / duration - 1.0d) * (currentMs / duration - 1.0d) + 1.0d) * targetX;
    EmptyPlaceholder placeholder1 = view.placeholder;
    double targetY = this.targetY;
    double duration1 = this.duration;
    Objects.requireNonNull(placeholder1);
    // Same curve as for X. Example: duration 300 with 150 ms elapsed gives (0.5-1)^3+1 = 0.875, so
    // a targetY of 100 yields 87.5.
    double scrollYVal = 0.0f + ((currentMs / duration1 - 1.0d) * (currentMs / duration1 - 1.0d) * (currentMs / duration1 - 1.0d) + 1.0d) * targetY;

    // Scrolling by the change since the last step keeps the sum of all steps equal to the eased
    // offset. lastX and lastY start at 0, so the first step scrolls by the whole first value.
    double deltaX = scrollXVal - lastX;
    double deltaY = scrollYVal - lastY;
    view.scrollBy(deltaX, deltaY);
    lastX = scrollXVal;
    lastY = scrollYVal;

    // Chưa hết thời gian thì chạy tiếp; hết thì cuộn bù để căn lại vị trí nếu cần.
    if (currentMs < duration) {
      view.handler.post(this);
    } else {
      ImageViewTouchBase view2 = view;
      RectF centeredRect = view2.getCenteredRect(view2.displayMatrix, true, true);
      if (centeredRect.left != 0.0f || centeredRect.top != 0.0f) {
        view2.scrollBy(centeredRect.left, centeredRect.top);
      }
    }
  }

  public ScrollAnimationTask(ImageViewTouchBase view, double duration, long startTime, double targetX, double targetY) {
    this.view = view;
    this.duration = duration;
    this.startTime = startTime;
    this.targetX = targetX;
    this.targetY = targetY;
    this.lastX = 0.0d;
    this.lastY = 0.0d;
  }
}
