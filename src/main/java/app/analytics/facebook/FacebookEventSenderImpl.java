/*
 * Turns a configured event into a logged app event: each parameter value gets every
 * replacement-map key substituted, then is stored in a Bundle under the parameter's name.
 */
package app.analytics.facebook;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.daldalio.story.data.config.event.facebook.FacebookEvent;
import com.daldalio.story.data.config.event.facebook.FacebookEventParameter;

import java.util.Map;

/**
 * Builds a Bundle of string parameters and passes it with the event name to the instance from AppEventsLogger.newLogger.
 */
public class FacebookEventSenderImpl implements FacebookEventSender {
    public final AppEventsLogger analytics;

    public FacebookEventSenderImpl(Context context) {
        analytics = AppEventsLogger.newLogger(context);
    }

    @Override
    public void track(FacebookEvent event, Map<String, String> replacementMap) {
        Bundle bundle = new Bundle();
        // An event with no parameter list is still logged, with an empty bundle.
        if (event.parameters != null) {
            for (FacebookEventParameter param: event.parameters){
                String value = param.value;
                // With a null map, values are sent exactly as configured; otherwise keys apply in
                // the map's iteration order, so text inserted by one replacement can be matched by
                // a later key.
                if(replacementMap!=null) {
                    for (Map.Entry<String, String> replaced : replacementMap.entrySet()) {
                        if (value.contains(replaced.getKey())) {
                            // replace swaps every occurrence, e.g. "id={uid}" with {uid} mapped to
                            // "42" becomes "id=42".
                            value = value.replace(replaced.getKey(), replaced.getValue());
                        }
                    }
                }
                bundle.putString(param.name, value);
            }
        }
        analytics.logEvent(event.name, bundle);
    }
}
