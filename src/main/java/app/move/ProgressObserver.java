/*
 * Applies each ScanProgress to the activity's item list. The 1-based index marks items[index-1] as
 * selected and stores the reported path there. A TitleUpdater is then run on the UI thread to
 * refresh that row and the toolbar count.
 */
package app.move;

import androidx.lifecycle.Observer;

import com.evtanix.applock.ui.activity.move.MoveActivity;

import app.lock.core.model.FileItem;
import app.lock.core.model.ScanProgress;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProgressObserver implements Observer {
    public final MoveActivity activity;

    public ProgressObserver(MoveActivity moveActivity) {
        this.activity = moveActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MoveActivity moveActivity = this.activity;
        ScanProgress scanProgress = (ScanProgress) obj;
        Intrinsics.checkNotNullParameter(moveActivity, "this$0");
        int index = scanProgress.index;
        String path = scanProgress.path;
        // index must lie between 1 and items.size(); any other value throws. The stored path is
        // empty when that file's inline move failed.
        moveActivity.items.get(index - 1).selected = true;
        FileItem fileItem = moveActivity.items.get(index - 1);
        Objects.requireNonNull(fileItem);
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        fileItem.path = path;
        moveActivity.runOnUiThread(new TitleUpdater(moveActivity, index));
    }
}
