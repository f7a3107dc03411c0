package app.tracking.database;

import app.device.DeviceIdProvider;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.daldalio.story.data.config.property.platformProperty.DatabaseProperty;
import com.daldalio.story.data.database.property.Property;
import com.daldalio.story.data.database.property.PropertyData;

import java.util.Map;

/**
 * Stores each property as a record keyed by the device id and the time of writing.
 */
public class DatabasePropertyWriter implements DatabasePropertySink {
    public final DeviceIdProvider userProvider;
    public final DatabaseReference tracker;

    public DatabasePropertyWriter(DeviceIdProvider userProvider) {
        this.userProvider = userProvider;
        this.tracker = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void write(DatabaseProperty property, Map<String, String> parameters) {
        // Read once, so the record's timestamp and its document key always match.
        long timestamp = System.currentTimeMillis();
        String value = property.value;
        // A null map leaves the configured value unchanged. Keys that do not occur in the value
        // are skipped.
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (value.contains(parameter.getKey())) {
                    value = value.replace(parameter.getKey(), parameter.getValue());
                }
            }
        }
        PropertyData data = new PropertyData(property.name, value);
        Property property1 = new Property(userProvider.getDeviceId(),
                timestamp, data);
        // The key is deviceId:timestamp, so two writes in the same millisecond share one key.
        tracker.child("properties").child(userProvider.getDeviceId()
                + ":" + timestamp).setValue(property1);
    }
}
