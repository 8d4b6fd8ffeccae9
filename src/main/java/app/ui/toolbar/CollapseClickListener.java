/*
 * Debounced click handler that reports a collapse to the toolbar, first through its collapse
 * listener and then through its status change listener.
 */
package app.ui.toolbar;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.midador.library.customview.CustomToolbar;

/**
 * Listener (có debounce) báo sự kiện thu gọn tới các listener của {@link CustomToolbar}.
 */
public final class CollapseClickListener extends DebouncedClickListener {
  public final CustomToolbar toolbar;

  public CollapseClickListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void onSingleClick(View v) {
    CustomToolbar.OnCollapseListener collapseListener = toolbar.collapseListener;
    if (collapseListener != null) {
      collapseListener.onCollapse();
    }
    // Checked separately from the collapse listener, so either one may be unset without skipping
    // the other.
    CustomToolbar.OnStatusChangeListener statusChangeListener = toolbar.statusChangeListener;
    if (statusChangeListener != null) {
      statusChangeListener.onCollapsed();
    }
  }
}
