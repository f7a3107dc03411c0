/*
 * Contract for sending one configured Adjust event together with substitution data.
 */
package app.analytics.adjust;

import com.daldalio.story.data.config.event.adjust.AdjustEvent;

import java.util.Map;

public interface AdjustEventSender {

    void send(AdjustEvent event, Map<String, String> data);
}
