/*
 * Click handler that also calls the held MoveActivity's onBackPressed. It behaves exactly like
 * BackClickListener, including the null check on the activity.
 */
package app.move;

import android.view.View;

import com.evtanix.applock.ui.activity.move.MoveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final MoveActivity activity;

    public CloseClickListener(MoveActivity moveActivity) {
        this.activity = moveActivity;
    }

    @Override
    public final void onClick(View view) {
        MoveActivity moveActivity = this.activity;
        Intrinsics.checkNotNullParameter(moveActivity, "this$0");
        moveActivity.onBackPressed();
    }
}
