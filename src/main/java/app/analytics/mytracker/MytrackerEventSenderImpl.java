/*
 * Sends a configured event to MyTracker as a name plus a string map, after substituting each
 * replacement-map key into every parameter value. The tracker is called statically, so the class
 * holds no state.
 */
package app.analytics.mytracker;

import com.my.tracker.MyTracker;
import com.daldalio.story.data.config.event.mytracker.MytrackerEvent;
import com.daldalio.story.data.config.event.mytracker.MytrackerEventParameter;

import java.util.HashMap;
import java.util.Map;

public class MytrackerEventSenderImpl implements MytrackerEventSender {

    @Override
    public void track(MytrackerEvent event, Map<String, String> replacementMap) {
        // The map is filled in the initializer of an anonymous HashMap subclass, which reads the
        // captured event and replacementMap; when two parameters share a name, the last value
        // wins.
        Map<String, String> params = new HashMap<String, String>(){{
            for (MytrackerEventParameter param: event.parameters){
                String value = param.value;
                if(replacementMap!=null) {
                    for (Map.Entry<String, String> replaced : replacementMap.entrySet()) {
                        if (value.contains(replaced.getKey())) {
                            value = value.replace(replaced.getKey(), replaced.getValue());
                        }
                    }
                }
                put(param.name, value);
            }
        }};
        MyTracker.trackEvent(event.name, params);
    }
}
