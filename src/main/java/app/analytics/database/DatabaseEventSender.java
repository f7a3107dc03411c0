/*
 * Contract for storing one configured event record together with substitution data.
 */
package app.analytics.database;

import com.daldalio.story.data.config.event.database.DatabaseEvent;

import java.util.Map;

public interface DatabaseEventSender {

    void send(DatabaseEvent event, Map<String, String> data);
}
