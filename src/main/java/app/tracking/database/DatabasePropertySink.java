package app.tracking.database;

import com.daldalio.story.data.config.property.platformProperty.DatabaseProperty;

import java.util.Map;

/**
 * Writes one configured property to the database. The parameters map may be null.
 */
public interface DatabasePropertySink {
    void write(DatabaseProperty property, Map<String, String> parameters);
}
