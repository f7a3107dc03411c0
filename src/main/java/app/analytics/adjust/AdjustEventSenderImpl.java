/*
 * Turns a configured event into an Adjust SDK event and tracks it. Each configured parameter value
 * acts as a template: every data key that appears in it is replaced by that key's value. The
 * result is attached as a partner parameter under the parameter's name, and the event is then
 * tracked.
 */
package app.analytics.adjust;

import com.adjust.sdk.Adjust;
import com.daldalio.story.data.config.event.adjust.AdjustEvent;
import com.daldalio.story.data.config.event.adjust.AdjustEventParameter;

import java.util.Map;

public class AdjustEventSenderImpl implements AdjustEventSender {

    @Override
    public void send(AdjustEvent event, Map<String, String> data) {
        com.adjust.sdk.AdjustEvent adjustEvent = new com.adjust.sdk.AdjustEvent(event.name);
        if (event.parameters != null) {
            // Every data key found inside a parameter value is replaced in map iteration
            // order, so keys that overlap depend on that order.
            for (AdjustEventParameter parameter : event.parameters) {
                String finalParameterValue = parameter.value;
                // A null data map leaves every parameter value exactly as configured.
                if (data != null) {
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (finalParameterValue.contains(entry.getKey())) {
                            // For example, value "level_{lvl}" with data {"{lvl}": "3"} becomes
                            // "level_3".
                            finalParameterValue = finalParameterValue.replace(entry.getKey(), entry.getValue());
                        }
                    }
                }

                adjustEvent.addPartnerParameter(parameter.name, finalParameterValue);
            }
        }

        // Tracking happens even when the configured event has no parameter list.
        Adjust.trackEvent(adjustEvent);
    }
}
