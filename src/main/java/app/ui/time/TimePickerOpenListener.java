/*
 * Opens a 24-hour TimePickerDialog seeded with the TimeSelectedView's current hour and minute. A
 * TimePickerListener then writes the chosen time back through setHour and setMinute.
 */
package app.ui.time;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import com.evtanix.applock.ui.view.time.TimeSelectedView;

public final class TimePickerOpenListener implements View.OnClickListener {
    public final TimeSelectedView view;
    public final Context context;

    public TimePickerOpenListener(TimeSelectedView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TimeSelectedView timeSelectedView = this.view;
        Context context = this.context;
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerListener(timeSelectedView), timeSelectedView.hour, timeSelectedView.minute, true);
        // The dialog is stored on the view before it is shown, replacing any dialog stored
        // earlier.
        timeSelectedView.timePickerDialog = timePickerDialog;
        timePickerDialog.show();
    }
}
