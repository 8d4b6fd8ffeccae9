/*
 * Debounced click handler that reports an expand to the toolbar, first through its expand listener
 * and then through its status change listener.
 */
package app.ui.toolbar;

import android.view.View;

import app.ui.click.DebouncedClickListener;

import com.midador.library.customview.CustomToolbar;

/**
 * Listener (có debounce) báo sự kiện mở rộng tới các listener của {@link CustomToolbar}.
 */
public final class ExpandClickListener extends DebouncedClickListener {
  public final CustomToolbar toolbar;

  public ExpandClickListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public void onSingleClick(View v) {
    CustomToolbar.OnExpandListener expandListener = toolbar.expandListener;
    if (expandListener != null) {
      expandListener.onExpand();
    }
    // Checked separately from the expand listener, so either one may be unset without skipping the
    // other.
    CustomToolbar.OnStatusChangeListener statusChangeListener = toolbar.statusChangeListener;
    if (statusChangeListener != null) {
      statusChangeListener.onExpanded();
    }
  }
}
