/*
 * Contract for sending a configured event after substituting values from a replacement map.
 */
package app.analytics.mytracker;

import com.daldalio.story.data.config.event.mytracker.MytrackerEvent;

import java.util.Map;

public interface MytrackerEventSender {
    void track(MytrackerEvent event, Map<String, String> replacementMap);
}
