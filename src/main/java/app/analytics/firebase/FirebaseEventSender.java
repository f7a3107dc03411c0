/*
 * Contract for logging a configured event after substituting values from a replacement map.
 */
package app.analytics.firebase;

import com.daldalio.story.data.config.event.firebase.FirebaseEvent;

import java.util.Map;

public interface FirebaseEventSender {
    void track(FirebaseEvent event, Map<String, String> replacementMap);
}
