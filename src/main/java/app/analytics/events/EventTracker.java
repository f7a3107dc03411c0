/*
 * Contract for dispatching a named event against an array of event configurations.
 */
package app.analytics.events;

import com.daldalio.story.data.config.event.Event;

import java.util.Map;

public interface EventTracker {

    void track(String name, Event[] events, Map<String, String> data);
}
