package app.tracking.facebook;

import com.daldalio.story.data.config.property.platformProperty.FacebookProperty;

import java.util.Map;

/**
 * Sends one configured property to Facebook. The parameters map may be null.
 */
public interface FacebookPropertySink {
    void write(FacebookProperty facebookProperty, Map<String, String> parameters);
}
