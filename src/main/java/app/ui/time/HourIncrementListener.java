/*
 * Steps the TimeSelectedView's hour up by one on click, wrapping 23 to 0. It then rewrites the
 * tvHour text and passes the new hour and the unchanged minute to the view's TimeChangeListener,
 * when one is set.
 */
package app.ui.time;

import android.view.View;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.support.PreferenceUtils;

import java.util.Locale;

public final class HourIncrementListener implements View.OnClickListener {
    public final TimeSelectedView view;

    public HourIncrementListener(TimeSelectedView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        TimeSelectedView timeSelectedView = this.view;
        timeSelectedView.hour++;
        if (timeSelectedView.hour > 23) {
            // Example: hour 23 becomes 24 and is reset here to 0, which the %02d pattern below
            // turns into 00.
            timeSelectedView.hour = 0;
        }
        TextView tvHour = (TextView) timeSelectedView.findViewById(R.id.tvHour);
        Locale locale = Locale.getDefault();
        // The default locale is passed along with the %02d pattern, so hour 9 is formatted as 09.
        PreferenceUtils.setFormattedText(new Object[]{Integer.valueOf(timeSelectedView.hour)}, 1, locale, "%02d", "java.lang.String.format(locale, format, *args)", tvHour);
        TimeSelectedView.TimeChangeListener timeChangeListener = timeSelectedView.timeChangeListener;
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChanged(timeSelectedView.hour, timeSelectedView.minute);
        }
        // A redraw is requested last, after the field and the text are both updated.
        timeSelectedView.invalidate();
    }
}
