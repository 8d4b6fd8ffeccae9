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
    CustomToolbar this$0 = toolbar;
    int i = CustomToolbar.initMarker;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Read on every call, so a listener set on the toolbar later is still reached; null drops the
    // event.
    CustomEditText.OnHideKeyboardListener keyboardListener = this$0.hideKeyboardListener;
    if (keyboardListener != null) {
      keyboardListener.onHideKeyboard();
    }
  }
}
