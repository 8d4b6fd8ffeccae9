/*
 * Editor action handler that calls the toolbar's search listener when the keyboard's search action
 * fires.
 */
package app.ui.toolbar;

import android.view.KeyEvent;
import android.widget.TextView;

import com.midador.library.customview.CustomToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener kích hoạt hàm xử lý khi nhấn nút Search (IME_ACTION_SEARCH) trên bàn phím.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
  public final CustomToolbar toolbar;

  public SearchActionListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final boolean onEditorAction(TextView v, int id, KeyEvent keyEvent) {
    Intrinsics.checkNotNullParameter(toolbar, "this$0");
    // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action id passes through without calling the
    // listener.
    if (id == 3) { // EditorInfo.IME_ACTION_SEARCH
      CustomToolbar.OnSearchListener searchListener = toolbar.searchListener;
      if (searchListener != null) {
        searchListener.onSearch();
      }
    }
    // Returning false marks the action as not consumed, so the editor's default handling still
    // applies.
    return false;
  }
}
