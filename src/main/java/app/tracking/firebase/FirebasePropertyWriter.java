package app.tracking.firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daldalio.story.data.config.property.platformProperty.FirebaseProperty;

import java.util.Map;

/**
 * Only the context is kept, and the analytics instance is fetched again on every write.
 */
public class FirebasePropertyWriter implements FirebasePropertySink {
    public Context context;

    public FirebasePropertyWriter(Context context) {
        this.context = context;
    }

    @Override
    public void write(FirebaseProperty property, Map<String, String> parameters) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        String value = property.value;
        // A null map leaves the value unchanged. Keys absent from the value are skipped.
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (value.contains(parameter.getKey())) {
                    value = value.replace(parameter.getKey(), parameter.getValue());
                }
            }
        }
        String name = property.name;
        // The property name and the value go in as given.
        firebaseAnalytics.setUserProperty(name, value);
    }
}
