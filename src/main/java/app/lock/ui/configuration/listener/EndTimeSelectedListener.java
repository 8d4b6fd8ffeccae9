/*
 * Mirrors each change of the end-time picker into the end label as zero-padded hours and minutes.
 */
package app.lock.ui.configuration.listener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

public final class EndTimeSelectedListener implements TimeSelectedView.TimeChangeListener {
    public final View view;

    public EndTimeSelectedListener(View view) {
        this.view = view;
    }

    @Override
    public void onTimeChanged(int hour, int minute) {
        TextView tvTimeEnd = view.findViewById(R.id.tvTimeEnd);
        // For example, hour 9 and minute 30 give "09:30". Single digits always get a leading zero.
        String format = String.format("%02d:%02d", hour, minute);
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        tvTimeEnd.setText(format);
    }
}
