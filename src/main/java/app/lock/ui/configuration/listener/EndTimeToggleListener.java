/*
 * Toggles the end-time label's selected state when it is clicked, and shows the end-time picker
 * only while the label is selected.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.TextView;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.R;

public final class EndTimeToggleListener implements View.OnClickListener {
    public final View view;

    public EndTimeToggleListener(View view2) {
        this.view = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        View view3 = this.view;
        Intrinsics.checkNotNullParameter(view3, "$view");
        TextView tvTimeEnd = (TextView) view3.findViewById(R.id.tvTimeEnd);
        // The new state is the inverse of the current one. It is read back below to choose the
        // picker's visibility.
        tvTimeEnd.setSelected(!((TextView) view3.findViewById(R.id.tvTimeEnd)).isSelected());
        View timeSelectedEnd = view3.findViewById(R.id.timeSelectedEnd);
        Intrinsics.checkNotNullExpressionValue(timeSelectedEnd, "view.timeSelectedEnd");
        // The end label toggles independently of the start label, so both pickers can be visible
        // or hidden together.
        if (((TextView) view3.findViewById(R.id.tvTimeEnd)).isSelected()) {
            ViewUtils.show(timeSelectedEnd);
            return;
        }
        ViewUtils.hide(timeSelectedEnd);
    }
}
