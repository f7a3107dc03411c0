package app.url.builder;

import com.daldalio.story.data.config.startUrl.Parameter;
import com.daldalio.story.data.config.startUrl.StartUrl;

import java.util.HashMap;

/**
 * Template map from the start URL's parameter list. A later duplicate key replaces an earlier one.
 */
public class UrlParameters extends HashMap<String, String> {
    public final StartUrl url;
    public UrlParameters(DefaultStartUrlBuilder builder, StartUrl url) {
        super();

        this.url = url;
        // A null parameter list gives an empty map.
        if (url.parameters != null)
            for (Parameter parameter : url.parameters) {
                put(parameter.key, parameter.value);
            }
    }
}
