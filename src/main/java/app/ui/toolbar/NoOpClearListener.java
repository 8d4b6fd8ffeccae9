package app.ui.toolbar;

import com.midador.library.customview.CustomEditText;
import com.midador.library.customview.CustomToolbar;

/**
 * Một triển khai không xử lý gì cho {@link CustomEditText.OnHideKeyboardListener}, dùng chung qua
 * {@link #INSTANCE}.
 */
public final class NoOpClearListener implements CustomEditText.OnHideKeyboardListener {
  /**
   * Shared stateless instance for places that require a listener but should do nothing.
   */
  public static final NoOpClearListener INSTANCE = new NoOpClearListener();

  @Override
  public final void onHideKeyboard() {
  }
}
