package app.trigger.alarm;

import com.daldalio.story.data.config.timeTriggers.AlarmTriggers;

/**
 * Schedules the alarms described by one config block.
 */
public interface AlarmTriggerHandler {
    void handle(AlarmTriggers triggers);
}
