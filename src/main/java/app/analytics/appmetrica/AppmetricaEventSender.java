/*
 * Contract for reporting one configured AppMetrica event together with substitution data.
 */
package app.analytics.appmetrica;

import com.daldalio.story.data.config.event.appmetrica.AppmetricaEvent;

import java.util.Map;

public interface AppmetricaEventSender {

    void send(AppmetricaEvent event, Map<String, String> data);
}
