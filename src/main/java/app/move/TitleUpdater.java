/*
 * Runnable run on the UI thread after each progress step. It tells the adapter that row position-1
 * changed. For model mode 1 or 2, it then sets the toolbar title to the move-out or move-in text
 * followed by a done/total count. The title is left unchanged when the model is null or has any
 * other mode.
 */
package app.move;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.move.MoveActivity;

import app.lock.core.model.EncryptorModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

public final class TitleUpdater implements Runnable {
    public final MoveActivity activity;
    /**
     * 1-based count of files processed so far, taken from ScanProgress.index.
     */
    public final int position;

    public TitleUpdater(MoveActivity moveActivity, int position) {
        this.activity = moveActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        MaterialToolbar materialToolbar;
        String string;
        MoveActivity moveActivity = this.activity;
        int position = this.position;
        Intrinsics.checkNotNullParameter(moveActivity, "this$0");
        RecyclerView.Adapter adapter = moveActivity.adapter;
        if (adapter != null) {
            // Converts the 1-based position to a row index, so position 1 refreshes row 0. The
            // refresh is skipped if no adapter is set.
            adapter.notifyItemChanged(position - 1);
        }
        EncryptorModel encryptorModel = moveActivity.model;
        if (encryptorModel != null) {
            int mode = encryptorModel.mode;
            if (mode == 1) {
                materialToolbar = (MaterialToolbar) moveActivity.findViewById(R.id.toolbar);
                // Example: position 3 of 10 items gives the move-out string followed by " (3/10)",
                // with the numbers formatted for the default locale.
                string = String.format(Locale.getDefault(), "%s (%d/%d)", Arrays.copyOf(new Object[]{moveActivity.getString(R.string.title_move_out), Integer.valueOf(position), Integer.valueOf(moveActivity.items.size())}, 3));
            } else if (mode == 2) {
                materialToolbar = (MaterialToolbar) moveActivity.findViewById(R.id.toolbar);
                string = String.format(Locale.getDefault(), "%s (%d/%d)", Arrays.copyOf(new Object[]{moveActivity.getString(R.string.title_move_in), Integer.valueOf(position), Integer.valueOf(moveActivity.items.size())}, 3));
            } else {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(string, "java.lang.String.format(locale, format, *args)");
            materialToolbar.setTitle(string);
        }
    }
}
