/*
 * Toggles one day button and mirrors the change in the EveryTimeView's selectedIndexes, keyed by
 * dayIndex, while refusing to clear the last selected day.
 */
package app.ui.time;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.EveryTimeView;

import app.lock.util.ToastUtils;

public final class DayToggleListener implements View.OnClickListener {
    public final EveryTimeView everyTimeView;
    public final int dayIndex;
    public final Context context;

    @Override
    public final void onClick(View view) {
        EveryTimeView everyTimeView = this.everyTimeView;
        int dayIndex = this.dayIndex;
        Context context = this.context;
        // The selection flips first, and selectedIndexes changes only when the view is a TextView.
        view.setSelected(!view.isSelected());
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.isSelected()) {
                everyTimeView.selectedIndexes.add(Integer.valueOf(dayIndex));
            } else if (everyTimeView.selectedIndexes.size() > 1) {
                everyTimeView.selectedIndexes.remove(Integer.valueOf(dayIndex));
            } else {
                // At least one day has to stay selected.
                textView.setSelected(true);
                ToastUtils.show(context, R.string.msg_selected_every_time, 2);
            }
        }
    }

    public DayToggleListener(EveryTimeView everyTimeView, int dayIndex, Context context) {
        this.everyTimeView = everyTimeView;
        this.dayIndex = dayIndex;
        this.context = context;
    }
}
