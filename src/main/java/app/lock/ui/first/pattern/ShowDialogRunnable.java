/*
 * Starts the activity's keyboardWatcher when run, and does nothing if that field is still null.
 */
package app.lock.ui.first.pattern;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.keyboard.ActivityWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogRunnable implements Runnable {
  public ShowDialogRunnable(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void run() {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ActivityWatcher keyboardWatcher;
    // The field is read when run executes, not at construction, so a watcher assigned after this
    // runnable was built is still started.
    keyboardWatcher = activity.keyboardWatcher;
    if (keyboardWatcher != null) {
      keyboardWatcher.start();
    }
  }
}
