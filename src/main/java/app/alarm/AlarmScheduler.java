/*
 * Sets or cancels a pair of exact wake-up alarms for one ConfigurationModel. The start alarm fires
 * at startHour:startMinute on the next configured weekday, and the end alarm at endHour:endMinute
 * plus one minute on that same date. Both target AlarmReceiver with the same action and differ
 * only in request code: id and id + 100000. This lets the disable branch rebuild matching
 * PendingIntents and cancel them. Weekdays are read from config.every as digits 0 to 6.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evtanix.applock.service.receiver.AlarmReceiver;

import kotlin.text.StringsKt;

import java.util.Calendar;

import app.database.ConfigurationModel;

public final class AlarmScheduler {
   public static final AlarmScheduler INSTANCE = new AlarmScheduler();

   public final void scheduleAlarm(Context context, ConfigurationModel config, boolean enable) {
      Object systemService = context.getSystemService(Context.ALARM_SERVICE);
      // Without an AlarmManager, nothing is set or cancelled.
      if(!(systemService instanceof AlarmManager)) {
         return;
      }

      AlarmManager alarmManager = (AlarmManager)systemService;
      if(enable) {
         int id = config.id;
         Intent startIntent = new Intent(context, AlarmReceiver.class);
         startIntent.setAction("ALARM_RECEIVER_ACTION");
         // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code, so scheduling again
         // replaces the earlier alarm rather than adding one.
         PendingIntent startBroadcast = PendingIntent.getBroadcast(context, id, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         Calendar calendar = Calendar.getInstance();
         // DAY_OF_WEEK runs 1 to 7, so today runs 0 (Sunday) to 6 (Saturday).
         calendar.setFirstDayOfWeek(Calendar.SUNDAY);
         int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
         calendar.set(Calendar.HOUR_OF_DAY, config.startHour);
         calendar.set(Calendar.MINUTE, config.startMinute);
         calendar.set(Calendar.SECOND, 0);

         // Find the first configured day (0 = Sunday), starting with today; -1 when none is.
         int day = today;
         boolean searching = true;
         // For example, with today 5 (Friday) and every "1", it tries 5, 6 and 0, then matches 1
         // on the fourth pass. If every holds no digit 0 to 6, the seventh miss sets -1 and no
         // alarm is set.
         for(int tried = 0; searching; tried++) {
            if(StringsKt.contains(config.every, String.valueOf(day), false)) {
               searching = false;
               continue;
            }
            if(tried == 6) {
               day = -1;
               break;
            }
            day = day < 6 ? day + 1 : 0;
         }

         if(day != -1) {
            // A later weekday stays in this Sunday-first week, and an earlier one moves a week
            // ahead. A match on today keeps today's date even if the start time has passed.
            if(day >= today) {
               calendar.set(Calendar.DAY_OF_WEEK, day + 1);
            } else if(day < today) {
               calendar.set(Calendar.DAY_OF_WEEK, day + 1);
               calendar.add(Calendar.DAY_OF_WEEK, 7);
            }

            long startTime = calendar.getTimeInMillis();
            int sdkInt = Build.VERSION.SDK_INT;
            if(sdkInt >= 23) {
               // From API 23 the alarm also fires in Doze.
               alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startTime, startBroadcast);
            } else {
               alarmManager.setExact(AlarmManager.RTC_WAKEUP, startTime, startBroadcast);
            }

            // The end alarm uses the id shifted by 100000 as its request code.
            int endId = config.id + 100000;
            Intent endIntent = new Intent(context, AlarmReceiver.class);
            endIntent.setAction("ALARM_RECEIVER_ACTION");
            PendingIntent endBroadcast = PendingIntent.getBroadcast(context, endId, endIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            calendar.set(Calendar.HOUR_OF_DAY, config.endHour);
            calendar.set(Calendar.MINUTE, config.endMinute);
            // The extra minute makes the end alarm fire one minute after endHour:endMinute, on the
            // date chosen for the start.
            calendar.add(Calendar.MINUTE, 1);
            calendar.set(Calendar.SECOND, 0);
            long endTime = calendar.getTimeInMillis();
            if(sdkInt >= 23) {
               alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, endTime, endBroadcast);
            } else {
               alarmManager.setExact(AlarmManager.RTC_WAKEUP, endTime, endBroadcast);
            }
         }
      } else {
         // The cancel branch rebuilds both PendingIntents with the same receiver, action and
         // request codes, so they match the scheduled ones.
         int id = config.id;
         Intent startIntent = new Intent(context, AlarmReceiver.class);
         startIntent.setAction("ALARM_RECEIVER_ACTION");
         PendingIntent startBroadcast = PendingIntent.getBroadcast(context, id, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
         alarmManager.cancel(startBroadcast);
         int endId = config.id + 100000;
         Intent endIntent = new Intent(context, AlarmReceiver.class);
         endIntent.setAction("ALARM_RECEIVER_ACTION");
         alarmManager.cancel(PendingIntent.getBroadcast(context, endId, endIntent, PendingIntent.FLAG_UPDATE_CURRENT));
      }
   }
}
