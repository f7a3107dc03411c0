package app.tracking.firebase;

import com.daldalio.story.data.config.property.platformProperty.FirebaseProperty;

import java.util.Map;

/**
 * Sets one configured user property in Firebase. The parameters map may be null.
 */
public interface FirebasePropertySink {
    void write(FirebaseProperty firebaseProperty, Map<String, String> parameters);
}
