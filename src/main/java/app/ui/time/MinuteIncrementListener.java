/*
 * Steps the TimeSelectedView's minute up by one on click, wrapping 59 to 0. It then rewrites the
 * tvMinute text and passes the unchanged hour and the new minute to the view's TimeChangeListener,
 * when one is set.
 */
package app.ui.time;

import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.support.PreferenceUtils;

import java.util.Locale;

public final class MinuteIncrementListener implements View.OnClickListener {
    public final TimeSelectedView view;

    public MinuteIncrementListener(TimeSelectedView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        TimeSelectedView timeSelectedView = this.view;
        timeSelectedView.minute++;
        if (timeSelectedView.minute > 59) {
            // Example: minute 59 becomes 60 and is reset here to 0, shown as 00; the hour does not
            // advance with it.
            timeSelectedView.minute = 0;
        }
        TextView tvMinute = (TextView) timeSelectedView.findViewById(R.id.tvMinute);
        Locale locale = Locale.getDefault();
        // The %02d pattern in the default locale turns minute 3 into 03.
        PreferenceUtils.setFormattedText(new Object[]{Integer.valueOf(timeSelectedView.minute)}, 1, locale, "%02d", "java.lang.String.format(locale, format, *args)", tvMinute);
        TimeSelectedView.TimeChangeListener timeChangeListener = timeSelectedView.timeChangeListener;
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChanged(timeSelectedView.hour, timeSelectedView.minute);
        }
        // A redraw is requested last, after the field and the text are both updated.
        timeSelectedView.invalidate();
    }
}
