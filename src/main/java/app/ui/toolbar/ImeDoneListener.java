package app.ui.toolbar;

import android.view.KeyEvent;
import android.widget.TextView;

import com.midador.library.customview.CustomToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener gọi callback của {@link CustomToolbar} khi nhấn nút Done (IME_ACTION_DONE = 6) trên bàn
 * phím.
 */
public final class ImeDoneListener implements TextView.OnEditorActionListener {
  public final CustomToolbar toolbar;

  public ImeDoneListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int v, KeyEvent event) {
    Intrinsics.checkNotNullParameter(toolbar, "this$0");
    if (v == 6) { // Nút Done
      // With no listener registered, Done gets only the default editor handling.
      CustomToolbar.OnImeDoneListener imeDoneListener = toolbar.imeDoneListener;
      if (imeDoneListener != null) {
        imeDoneListener.onImeDone();
      }
    }
    // Returning false leaves the action unconsumed, so the editor's default Done handling, such as
    // hiding the keyboard, still runs.
    return false;
  }
}
