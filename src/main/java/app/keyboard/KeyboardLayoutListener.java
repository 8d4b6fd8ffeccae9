/*
 * Measures the soft keyboard on each global layout of the owner's activity, saves a non-zero
 * height on the owner for the current orientation, and always reports the result to the owner.
 */
package app.keyboard;

import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  @Override
  public final void onGlobalLayout() {
    ActivityWatcher watcher = owner;
    Intrinsics.checkNotNullParameter(watcher, "this$0");
    android.graphics.Point screenSize = new android.graphics.Point();
    watcher.activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
    android.graphics.Rect visibleRect = new android.graphics.Rect();
    if (watcher.rootView != null) {
      watcher.rootView.getWindowVisibleDisplayFrame(visibleRect);
    }
    int orientation = watcher.activity.getResources().getConfiguration().orientation;
    // Example: a 2000 px display whose visible frame ends at 1200 gives 800. If rootView is null
    // the rect stays all zero, so the full display height is reported.
    int keyboardHeight = screenSize.y - visibleRect.bottom;
    if (keyboardHeight == 0) {
      keyboardHeight = 0;
    } else if (orientation == 1) {
      watcher.portraitKeyboardHeight = keyboardHeight;
    } else {
      watcher.landscapeKeyboardHeight = keyboardHeight;
    }
    watcher.onKeyboardChanged(keyboardHeight, orientation);
  }

  public KeyboardLayoutListener(ActivityWatcher owner) { this.owner = owner; }

  public final ActivityWatcher owner;
}
