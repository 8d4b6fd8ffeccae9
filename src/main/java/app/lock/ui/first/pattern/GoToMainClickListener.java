/*
 * Ends the first-run flow. It writes false to two boolean flags in the view model's shared
 * preferences, opens MainActivity with IS_FROM_FIRST_ALL set to true, and finishes this activity.
 */
package app.lock.ui.first.pattern;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.evtanix.applock.ui.activity.first.FirstAllActivity;
import com.evtanix.applock.ui.activity.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoToMainClickListener implements View.OnClickListener {
  public GoToMainClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    SharedPreferences.Editor editor;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    editor = activity.getViewModel().appLockerPreferences.sharedPreferences.edit();


    editor.putBoolean("KEY_FINISH_ALL_ACTIVITY", false);

    // apply updates the in-memory preferences at once and writes to disk later, so MainActivity
    // already reads false for both keys when it starts.
    editor.apply();

    // Each flag gets its own editor and its own apply; both are queued before the intent is built.
    editor = activity.getViewModel().appLockerPreferences.sharedPreferences.edit();

    editor.putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false);

    editor.apply();

    Intrinsics.checkNotNullParameter(activity, "context");

    Intent intent = new Intent(activity, MainActivity.class);
    intent.putExtra("IS_FROM_FIRST_ALL", true);
    activity.startActivity(intent);
    // Finishing after startActivity means this setup screen is not left in the task beneath
    // MainActivity.
    activity.finish();
  }
}
