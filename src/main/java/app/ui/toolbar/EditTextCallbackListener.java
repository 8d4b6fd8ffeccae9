package app.ui.toolbar;

import com.midador.library.customview.CustomEditText;
import com.midador.library.customview.CustomToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener chuyển tiếp sự kiện của {@link CustomEditText} tới listener đã đăng ký trên
 * {@link CustomToolbar}.
 */
public final class EditTextCallbackListener implements CustomEditText.OnHideKeyboardListener {
  public final CustomToolbar toolbar;

  public EditTextCallbackListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void onHideKeyboard() {
    Intrinsics.checkNotNullParameter(toolbar, "this$0");
    // Read on every call, so a listener set on the toolbar later is still reached; null drops the
    // event.
    CustomEditText.OnHideKeyboardListener keyboardListener = toolbar.hideKeyboardListener;
    if (keyboardListener != null) {
      keyboardListener.onHideKeyboard();
    }
  }
}
