package app.tracking.facebook;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.daldalio.story.data.config.property.platformProperty.FacebookProperty;

import java.util.Map;

/**
 * Each write sends a single-entry bundle named after the property.
 */
public class FacebookPropertyWriter implements FacebookPropertySink {
    public FacebookPropertyWriter() {

    }

    @Override
    public void write(FacebookProperty property, Map<String, String> parameters) {
        Bundle bundle = new Bundle();
        String value = property.value;
        // A null map sends the configured value as it is.
        if (parameters != null) {
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (value.contains(parameter.getKey())) {
                    value = value.replace(parameter.getKey(), parameter.getValue());
                }
            }
        }
        bundle.putString(property.name, value);
        AppEventsLogger.updateUserProperties(bundle, null);
    }
}
