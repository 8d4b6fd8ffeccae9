/*
 * Callback receiving the keyboard height in pixels and the current orientation.
 */
package app.keyboard;

public interface KeyboardHeightListener {
  void onKeyboardChanged(int keyboardHeightPx, int orientation);
}
