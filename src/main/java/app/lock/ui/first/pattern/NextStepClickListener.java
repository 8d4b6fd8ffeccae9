/*
 * Sends each click straight to the activity's resetPin, just as ForwardClickListener does.
 */
package app.lock.ui.first.pattern;

import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NextStepClickListener implements View.OnClickListener {
  public NextStepClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The clicked view is ignored; only the activity captured at construction decides what
    // happens.
    activity.resetPin();
  }
}
