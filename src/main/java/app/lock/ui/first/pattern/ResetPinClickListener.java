/*
 * Calls reset on the activity's pinLock view on each click.
 */
package app.lock.ui.first.pattern;

import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.first.FirstAllActivity;
import com.midador.pinlock.PinLockView;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPinClickListener implements View.OnClickListener {
  public ResetPinClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    ((PinLockView) activity.findViewById(R.id.pinLock)).reset();
  }
}
