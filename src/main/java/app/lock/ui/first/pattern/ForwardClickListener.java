/*
 * Passes every click to the activity's resetPin and ignores which view was clicked.
 */
package app.lock.ui.first.pattern;

import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardClickListener implements View.OnClickListener {
  public ForwardClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // All of the work lives in resetPin; NextStepClickListener makes the same call, so both
    // buttons act alike.
    activity.resetPin();
  }
}
