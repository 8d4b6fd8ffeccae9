/*
 * Toggles the start-time label's selected state when it is clicked, and shows the start-time
 * picker only while the label is selected.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.TextView;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.R;

public final class StartTimeToggleListener implements View.OnClickListener {
    public final View view;

    public StartTimeToggleListener(View view2) {
        this.view = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view2) {
        View view3 = this.view;
        Intrinsics.checkNotNullParameter(view3, "$view");
        TextView tvTimeStart = (TextView) view3.findViewById(R.id.tvTimeStart);
        // The new state is the inverse of the current one. CustomizeTimeClickListener starts the
        // label selected, so the first click deselects it and hides the picker.
        tvTimeStart.setSelected(!((TextView) view3.findViewById(R.id.tvTimeStart)).isSelected());
        View timeSelectedStart = view3.findViewById(R.id.timeSelectedStart);
        Intrinsics.checkNotNullExpressionValue(timeSelectedStart, "view.timeSelectedStart");
        // The selected state just set is read back here, so the picker's visibility always matches
        // the label after each click.
        if (((TextView) view3.findViewById(R.id.tvTimeStart)).isSelected()) {
            ViewUtils.show(timeSelectedStart);
            return;
        }
        ViewUtils.hide(timeSelectedStart);
    }
}
