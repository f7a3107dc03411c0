/*
 * Contract for logging a configured event after substituting values from a replacement map.
 */
package app.analytics.facebook;

import com.daldalio.story.data.config.event.facebook.FacebookEvent;

import java.util.Map;

public interface FacebookEventSender {
    void track(FacebookEvent event, Map<String, String> replacementMap);
}
