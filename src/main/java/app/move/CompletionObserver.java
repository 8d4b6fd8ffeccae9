/*
 * Observer of the move's Boolean completion flag. On TRUE it clears the activity's moving flag.
 * Unless the activity is finishing, it then posts a ShowDialogRunnable to the move list's
 * RecyclerView so the dialog is shown from that view's queue.
 */
package app.move;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.move.MoveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionObserver implements Observer {
    public final MoveActivity activity;

    public CompletionObserver(MoveActivity moveActivity) {
        this.activity = moveActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MoveActivity moveActivity = this.activity;
        Intrinsics.checkNotNullParameter(moveActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue((Boolean) obj, "it");
        // FALSE values are ignored, including the initial FALSE that MoveViewModel posts.
        if (!((Boolean) obj).booleanValue()) {
            return;
        }
        moveActivity.moving = false;
        if (!moveActivity.isFinishing()) {
            ((RecyclerView) moveActivity.findViewById(R.id.recyclerMove)).post(new ShowDialogRunnable(moveActivity));
        }
    }
}
