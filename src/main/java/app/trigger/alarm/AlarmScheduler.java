package app.trigger.alarm;

import app.alarm.AlarmSetter;

import com.daldalio.story.data.config.timeTriggers.AlarmTriggers;
import com.daldalio.story.data.config.timeTriggers.EverydayAtCurrentTime;

public class AlarmScheduler implements AlarmTriggerHandler {
    public AlarmSetter scheduler;

    public AlarmScheduler(AlarmSetter alarmSetter) {
        this.scheduler = alarmSetter;
    }

    @Override
    public void handle(AlarmTriggers triggers) {
        // The time text must be "H:M", so "07:30" gives hours 7 and minutes 30. Text with no colon
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        for (EverydayAtCurrentTime everydayAtCurrentTime : triggers.everydayAtCurrentTimes) {
            String timeText = everydayAtCurrentTime.time;
            int hours = Integer.parseInt(timeText.split(":")[0]);
            int minutes = Integer.parseInt(timeText.split(":")[1]);
            // The arguments go minutes first, then hours.
            scheduler.set(minutes, hours, everydayAtCurrentTime.callbackName);
        }
    }
}
