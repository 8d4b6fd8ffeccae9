/*
 * Observes String values for the detail screen. Each change closes the loading dialog and appends
 * the text as one new row of the LongTextView list.
 */
package app.ui.detail.listener;

import androidx.lifecycle.Observer;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailActivity;
import com.midador.library.customview.LongTextView;

public final class DetailTextObserver implements Observer {
    public DetailTextObserver(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DetailActivity activity = this.activity;
        String text = (String) obj;
        Dialog loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        LongTextView longTextView = (LongTextView) activity.findViewById(R.id.tvLongDetail);
        longTextView.items.add(text);
        RecyclerView.Adapter adapter = longTextView.adapter;
        int size = longTextView.items.size();
        // The text is added before notifying, so the new row sits at size - 1. With two rows
        // before, size becomes 3 and notifyItemRangeInserted(2, 1) is sent.
        adapter.notifyItemRangeInserted(size - 1, 1);
    }
}
