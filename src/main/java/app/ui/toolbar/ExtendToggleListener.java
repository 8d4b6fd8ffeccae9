/*
 * Click handler, not debounced, that flips the toolbar's extend state based on its extend icon's
 * current selection, then tells the toggle listener.
 */
package app.ui.toolbar;

import android.widget.ImageView;

import com.midador.library.customview.CustomToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener xử lý hành động click đổi trạng thái (Toggle Extend Mode).
 */
public final class ExtendToggleListener implements android.view.View.OnClickListener {
  public final CustomToolbar toolbar;

  public ExtendToggleListener(CustomToolbar toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void onClick(android.view.View v) {
    Intrinsics.checkNotNullParameter(toolbar, "this$0");
    
    // Toggle visual state
    ImageView imageView = toolbar.extendIcon;
    boolean isSelected = (imageView != null && imageView.isSelected());
    toolbar.setStatusTvActionExtend(!isSelected);
    
    CustomToolbar.OnExtendToggleListener toggleListener = toolbar.extendToggleListener;
    if (toggleListener != null) {
      ImageView imageView2 = toolbar.extendIcon;
      // Read again after the setter, so the listener receives the icon's state as it stands now.
      // With no icon both reads are false, so the setter gets true and the listener gets false.
      boolean selected = (imageView2 != null && imageView2.isSelected());
      toggleListener.onExtendToggle(selected);
    }
  }
}
