/*
 * Opens PolicyActivity from the first-run screen with an explicit intent that carries no extras.
 */
package app.lock.ui.first.pattern;

import android.content.Intent;
import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;
import com.evtanix.applock.ui.activity.policy.PolicyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPolicyClickListener implements View.OnClickListener {
  public OpenPolicyClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;


  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(activity, "context");

    Intent intent = new Intent(activity, PolicyActivity.class);
    // The current activity is not finished, so PolicyActivity opens on top of the setup screen.
    activity.startActivity(intent);
  }

}
