/*
 * Writes each time picked in a TimeSelectedView into the tvTimeStart text of the held view as
 * zero-padded hours and minutes.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

public final class TimeTextUpdater implements TimeSelectedView.TimeChangeListener {
    public final View view;

    public TimeTextUpdater(View view) {
        this.view = view;
    }

    @Override // com.evtanix.applock.ui.view.time.TimeSelectedView.TimeChangeListener
    public void onTimeChanged(int hour, int minute) {
        TextView textView = (TextView) this.view.findViewById(R.id.tvTimeStart);
        // For example hour 7 and minute 5 give 07:05; values of 100 or more are not cut.
        textView.setText(String.format("%02d:%02d", hour, minute));
    }
}
