/*
 * Schedules a daily repeating broadcast to AlarmReceiver that carries the callback name as an
 * extra. The first trigger is the next occurrence of the given wall-clock time, and later triggers
 * follow one day apart.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daldalio.story.module.alarm.AlarmReceiver;

import java.util.Calendar;

public class AlarmSetterImpl implements AlarmSetter {
    public final Context context;

    public AlarmSetterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void set(int minutes, int hours, String callbackName) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("callbackName", callbackName);
        // The request code keeps one pending intent per callback name; setting it again replaces it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, callbackName.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Starts from now in the default time zone, then pins hour and minute with zero seconds;
        // for example, hours 9 and minutes 30 called at 10:00 give 09:30 today, which has passed,
        // so the first ring is 09:30 tomorrow.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hours);
        time.set(Calendar.MINUTE, minutes);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // A time already past today first rings tomorrow.
        if (time.getTimeInMillis() <= System.currentTimeMillis()) time.add(Calendar.DAY_OF_MONTH, 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
