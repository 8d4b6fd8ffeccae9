package app.ui.toolbar;

import android.text.Editable;
import android.text.TextWatcher;

import com.midador.library.customview.CustomToolbar;

/**
 * TextWatcher chuyển mỗi thay đổi nội dung (kể cả khi rỗng) tới
 * {@link CustomToolbar.OnSearchListener}.
 */
public final class ToolbarTextWatcher implements TextWatcher {
  public final CustomToolbar toolbar;

  public ToolbarTextWatcher(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void afterTextChanged(Editable s) {
    // Bỏ qua
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Bỏ qua
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Fires on every keystroke with no debounce, unlike the toolbar click listeners.
    CustomToolbar.OnSearchListener searchListener = toolbar.searchListener;
    if (searchListener != null) {
      // String.valueOf turns null into "null"; empty text is forwarded as an empty string.
      searchListener.onSearchTextChanged(String.valueOf(s));
    }
  }
}
