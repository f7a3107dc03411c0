/*
 * Reports a configured event to YandexMetrica with its parameters resolved against the data map.
 * Each parameter value has every data key it contains replaced by that key's value. The results
 * are collected into a map keyed by parameter name and sent with the event name.
 */
package app.analytics.appmetrica;

import com.daldalio.story.data.config.event.appmetrica.AppmetricaEvent;
import com.daldalio.story.data.config.event.appmetrica.AppmetricaEventParameter;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class AppmetricaEventSenderImpl implements AppmetricaEventSender {

    @Override
    public void send(AppmetricaEvent event, Map<String, String> data) {
        // The map is filled inside an anonymous HashMap subclass's initializer, so put here adds
        // to the map being reported.
        YandexMetrica.reportEvent(event.name, new HashMap<String, Object>() {{
            for (AppmetricaEventParameter parameter : event.parameters) {
                String finalParamValue = parameter.value;

                if (data != null) {
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        if (finalParamValue.contains(entry.getKey())) {
                            finalParamValue = finalParamValue.replace(entry.getKey(), entry.getValue());
                        }
                    }
                }

                // Two parameters with the same name leave only the later value in the map.
                put(parameter.name, finalParamValue);
            }
        }});
    }
}
