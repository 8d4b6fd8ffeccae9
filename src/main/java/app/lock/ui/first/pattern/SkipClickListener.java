/*
 * Hands every click to the activity's skipSetup and ignores the clicked view.
 */
package app.lock.ui.first.pattern;

import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SkipClickListener implements View.OnClickListener {
  public SkipClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The listener keeps no state beyond the activity, so all decisions about skipping are made in
    // skipSetup.
    activity.skipSetup();
  }
}
