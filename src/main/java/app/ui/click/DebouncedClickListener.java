package app.ui.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Listener bỏ qua các click đến quá sát nhau (trong vòng 800ms) để tránh xử lý lặp.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
  public long lastClickTime = 0;

  public abstract void onSingleClick(View v);

  @Override
  public final void onClick(View v) {
    long now = SystemClock.uptimeMillis();
    long elapsed = now - lastClickTime;
    // Updated even for dropped clicks, so taps every 500 ms keep getting dropped after the first.
    lastClickTime = now;
    if (elapsed <= 800L) {
      // Bỏ qua vì click đến trong vòng 0.8s sau click trước
    } else {
      onSingleClick(v);
    }
  }
}
