/*
 * Writes a configured event to the Firebase Realtime Database, with its parameter values resolved
 * against the data map. The root reference is taken once, at construction. Each send builds an
 * Event record holding the device id, the send time and the resolved parameters. It then writes
 * that record under a key made from the device and the millisecond.
 */
package app.analytics.database;

import app.device.DeviceIdProvider;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.daldalio.story.data.config.event.database.DatabaseEvent;
import com.daldalio.story.data.config.event.database.DatabaseEventParameter;
import com.daldalio.story.data.database.event.Event;
import com.daldalio.story.data.database.event.EventData;
import com.daldalio.story.data.database.event.EventParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseEventSenderImpl implements DatabaseEventSender {

    public final DeviceIdProvider deviceIdProvider;
    public final DatabaseReference databaseReference;

    public DatabaseEventSenderImpl(DeviceIdProvider deviceIdProvider) {
        this.deviceIdProvider = deviceIdProvider;
        this.databaseReference = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void send(DatabaseEvent event, Map<String, String> data) {
        // The time is read once, so the stored record and its key carry the same millisecond; two
        // sends from one device in the same millisecond share a key, and the later setValue
        // replaces the earlier record.
        long time = System.currentTimeMillis();

        List<EventParameter> parameters = new ArrayList<>();

        // A null parameter list still writes the event, with an empty parameter list.
        if (event.parameters != null) {
            for (DatabaseEventParameter parameter : event.parameters) {
                // For example, data {"{score}": "12"} turns the value "score={score}" into
                // "score=12".
                String finalParamValue = parameter.value;

                if (data != null) {
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (finalParamValue.contains(entry.getKey())) {
                            finalParamValue = finalParamValue.replace(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // Stored parameters keep the configured order.
                parameters.add(new EventParameter(parameter.name, finalParamValue));
            }
        }

        EventData eventData = new EventData(event.name, parameters);
        Event firebaseEvent = new Event(deviceIdProvider.getDeviceId(), time, eventData);

        // Stored under "events/<deviceId>:<timestamp>"
        databaseReference.child("events").child(deviceIdProvider.getDeviceId() + ":" + time).setValue(firebaseEvent);
    }
}
