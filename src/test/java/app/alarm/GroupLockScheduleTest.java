/*
 * Robolectric tests of group lock scheduling and of the time and day pickers. The first test reads
 * ShadowAlarmManager to check that the group's first alarm falls on its chosen weekday at 9:30,
 * that scheduling with false leaves no alarms, and that an empty day string schedules none. The
 * second clicks the pickers' arrows to check wrapping time fields and a day selection that cannot
 * become empty.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.EveryTimeView;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.database.ConfigurationModel;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class GroupLockScheduleTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void groupStartIsScheduledOnItsNextDayAndNoDayMeansNoAlarm() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Calendar numbers the days from Sunday at 1 to Saturday at 7, so subtracting one gives 0
        // to 6, the form used for the group's day string here.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The modulo keeps the result in 0 to 6 across the end of the week: Friday is 5, and (5 +
        // 2) % 7 = 0, Sunday.
        int inTwoDays = (today + 2) % 7;
        ConfigurationModel group = new ConfigurationModel(5, "Work", "com.example.chat", "", false, 9, 30, 17, 0, String.valueOf(inTwoDays), true);

        AlarmScheduler.INSTANCE.scheduleAlarm(context, group, true);
        Calendar start = Calendar.getInstance();
        // The first scheduled alarm is the one checked against the group's day and start time.
        start.setTimeInMillis(alarms.getScheduledAlarms().get(0).triggerAtTime);
        assertEquals(inTwoDays, start.get(Calendar.DAY_OF_WEEK) - 1);
        assertEquals(9, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        // Scheduling sets two alarms in all.
        assertEquals(2, alarms.getScheduledAlarms().size());

        AlarmScheduler.INSTANCE.scheduleAlarm(context, group, false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        group.every = "";
        AlarmScheduler.INSTANCE.scheduleAlarm(context, group, true);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void timeStepsWrapAndAtLeastOneDayStaysSelected() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TimeSelectedView time = new TimeSelectedView(activity, Robolectric.buildAttributeSet().build());
        time.findViewById(R.id.imageHourUp).performClick();
        // The three asserts expect each time field to wrap at its ends: the minute reaches 59 in
        // one step and comes back to 0 in the next.
        assertEquals(23, time.getHour());
        time.findViewById(R.id.imageMinuteUp).performClick();
        assertEquals(59, time.getMinute());
        time.findViewById(R.id.imageMinuteDown).performClick();
        assertEquals(0, time.getMinute());

        EveryTimeView days = new EveryTimeView(activity, Robolectric.buildAttributeSet().build());
        days.setEvery(List.of("1", "3"));
        View monday = days.findViewById(R.id.day1);
        monday.performClick();
        // Deselecting day 1 leaves only day 3, stored with a trailing comma.
        assertEquals("3,", days.getEvery());
        days.findViewById(R.id.day3).performClick();
        // A click on the last selected day is refused, so the string stays the same and the day
        // stays selected.
        assertEquals("3,", days.getEvery());
        assertTrue(days.findViewById(R.id.day3).isSelected());
    }
}
