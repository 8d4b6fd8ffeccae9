/*
 * Debounced click handler that forwards a click to the toolbar's search click listener.
 */
package app.ui.toolbar;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.midador.library.customview.CustomToolbar;

/**
 * Listener (có debounce) gọi {@link CustomToolbar.OnSearchClickListener} khi được click.
 */
public final class SearchClickListener extends DebouncedClickListener {
  public final CustomToolbar toolbar;

  public SearchClickListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void onSingleClick(View v) {
    // Looked up on each click, so a null listener makes the click a no-op.
    CustomToolbar.OnSearchClickListener searchClickListener = toolbar.searchClickListener;
    if (searchClickListener != null) {
      searchClickListener.onSearchClick();
    }
  }
}
