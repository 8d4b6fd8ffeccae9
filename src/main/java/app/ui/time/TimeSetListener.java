/*
 * Receives the time picked in a TimePickerDialog and passes it to the TimeSelectedView, calling
 * setHour before setMinute.
 */
package app.ui.time;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.evtanix.applock.ui.view.time.TimeSelectedView;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final TimeSelectedView view;

    public TimeSetListener(TimeSelectedView view) {
        this.view = view;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hour, int minute) {
        TimeSelectedView view = this.view;
        view.setHour(hour);
        view.setMinute(minute);
    }
}
