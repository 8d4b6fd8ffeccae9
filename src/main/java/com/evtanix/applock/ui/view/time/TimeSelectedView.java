/*
 * Shows an hour and a minute as two zero-padded numbers in an inflated layout, with four arrow
 * images and two tappable text fields whose click listeners are all handed this view. The hour and
 * minute fields hold the state; setHour and setMinute each store one value, rewrite the matching
 * TextView, and then report both values together to the one registered TimeChangeListener. The
 * setters look up their TextView on every call, so they rely on the constructor having inflated
 * the layout first.
 */
package com.evtanix.applock.ui.view.time;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtanix.applock.R;

import app.ui.time.HourDecrementListener;
import app.ui.time.HourIncrementListener;
import app.ui.time.MinuteDecrementListener;
import app.ui.time.MinuteIncrementListener;
import app.ui.time.TimeDialogOpenListener;
import app.ui.time.TimePickerOpenListener;

import java.util.Arrays;
import java.util.Locale;

public final class TimeSelectedView extends LinearLayout {
    public int hour;
    public int minute;
    public TimePickerDialog timePickerDialog;
    public TimeChangeListener timeChangeListener;

    public TimeSelectedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_time_selected, this, true);

        ImageView imageHourUp = findViewById(R.id.imageHourUp);
        imageHourUp.setOnClickListener(new HourDecrementListener(this));
        ImageView imageHourDown = findViewById(R.id.imageHourDown);
        imageHourDown.setOnClickListener(new HourIncrementListener(this));
        ImageView imageMinuteUp = findViewById(R.id.imageMinuteUp);
        imageMinuteUp.setOnClickListener(new MinuteDecrementListener(this));
        ImageView imageMinuteDown = findViewById(R.id.imageMinuteDown);
        imageMinuteDown.setOnClickListener(new MinuteIncrementListener(this));

        TextView tvHour = findViewById(R.id.tvHour);
        tvHour.setOnClickListener(new TimePickerOpenListener(this, context));
        TextView tvMinute = findViewById(R.id.tvMinute);
        tvMinute.setOnClickListener(new TimeDialogOpenListener(this, context));
        // Both fields are still 0 here, so the first display reads 00 and 00; no listener can be
        // set yet, so nothing is reported.
        setHour(hour);
        setMinute(minute);
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    public static final int defaultValue = 0;

    public final void setHour(int hour) {
        this.hour = hour;
        TextView textHour = findViewById(R.id.tvHour);
        Locale locale = Locale.getDefault();
        // "%02d" pads to two digits, so 7 shows as 07 while 12 stays 12; the default locale
        // decides which digit characters appear.
        String format = String.format(locale, "%02d", Arrays.copyOf(new Object[]{this.hour},
                1));
        textHour.setText(format);
        // Read into a local once so the null check and the call see the same listener.
        TimeChangeListener timeChangeListener = this.timeChangeListener;
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChanged(this.hour, this.minute);
        }
        invalidate();
    }

    public final void setMinute(int minute) {
        this.minute = minute;
        TextView textMinute = findViewById(R.id.tvMinute);
        Locale locale = Locale.getDefault();
        String format = String.format(locale, "%02d", Arrays.copyOf(new Object[]{this.minute}, 1));
        textMinute.setText(format);
        TimeChangeListener timeChangeListener = this.timeChangeListener;
        if (timeChangeListener != null) {
            timeChangeListener.onTimeChanged(this.hour, this.minute);
        }
        invalidate();
    }

    /**
     * Only one listener is kept: a second call replaces the first, and null stops the reports.
     */
    public final void setOnUpdateTimeSelectedListener(TimeChangeListener timeChangeListener) {
        this.timeChangeListener = timeChangeListener;
    }

    public interface TimeChangeListener {

        void onTimeChanged(int hour, int minute);
    }
}
