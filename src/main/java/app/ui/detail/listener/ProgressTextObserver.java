/*
 * Shows loading progress on the list screen as a percentage label, built from each observed
 * Integer and the activity's total.
 */
package app.ui.detail.listener;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;

import app.util.ViewUtils;

public final class ProgressTextObserver implements Observer {
    public ProgressTextObserver(DetailListActivity detailListActivity) {
        this.activity = detailListActivity;
    }

    public final DetailListActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DetailListActivity activity = this.activity;
        Integer it = (Integer) obj;
        // A total of 0 skips every update, which keeps the division below from dividing by zero.
        if (activity.total != 0) {
            // Integer division truncates: 30 of 120 gives 3000 / 120 = 25, shown as "25 %", and 1
            // of 3 gives 33. A count past the total, say 130 of 120, still sets "108 %" before the
            // check below hides the label.
            String percent = "" + it.intValue() * 100 / activity.total;
            ((TextView) activity.findViewById(R.id.tvAnimationLoading)).setText(percent + " %");
            int progress = it;
            int total = activity.total;
            TextView textView = (TextView) activity.findViewById(R.id.tvAnimationLoading);
            // The label is hidden once progress exceeds total and is shown while it is at or
            // below total, as on the album list.
            if (progress > total) {
                ViewUtils.hide(textView);
            } else {
                ViewUtils.show(textView);
            }
        }
    }
}
