package app.analytics.adjust;

import c.d.a.d.c.n.m;

import com.adjust.sdk.Adjust;
import com.daldalio.story.data.config.event.adjust.AdjustEvent;
import com.daldalio.story.data.config.event.adjust.AdjustEventParameter;

import java.util.Map;

public class AdjustEventSenderImpl implements AdjustEventSender {

    @Override
    public void send(AdjustEvent event, Map<String, String> data) {
        com.adjust.sdk.AdjustEvent adjustEvent = new com.adjust.sdk.AdjustEvent(event.name);
        if (event.parameters != null) {
            // Every data key found inside a parameter value goes through m.h0 in map iteration
            // order, so keys that overlap depend on that order.
            for (AdjustEventParameter parameter : event.parameters) {
                String finalParameterValue = parameter.value;
                if (data != null) {
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (finalParameterValue.contains(entry.getKey())) {
                            finalParameterValue = m.h0(finalParameterValue, entry.getKey(), entry.getValue());
                        }
                    }
                }

                // Values are sent as partner parameters. Null parameters or null data skip their
                // loops.
                adjustEvent.addPartnerParameter(parameter.name, finalParameterValue);
            }
        }

        Adjust.trackEvent(adjustEvent);
    }
}
