/*
 * Logs a configured event to Firebase Analytics, sending each parameter as a string entry of a
 * Bundle keyed by parameter name. Before storing, each value has every replacement-map key
 * substituted, in map iteration order.
 */
package app.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.daldalio.story.data.config.event.firebase.FirebaseEvent;
import com.daldalio.story.data.config.event.firebase.FirebaseEventParameter;

import java.util.Map;

public class FirebaseEventSenderImpl implements FirebaseEventSender {
    public Context context;

    public FirebaseEventSenderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void track(FirebaseEvent event, Map<String, String> replacementMap) {
        // The analytics instance is looked up from the stored context on every call rather than
        // held in a field.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        // A null parameter list still logs the event, with an empty bundle.
        if (event.parameters != null) {
            for (FirebaseEventParameter param: event.parameters){
                String value = param.value;
                if(replacementMap!=null) {
                    for (Map.Entry<String, String> replaced : replacementMap.entrySet()) {
                        if (value.contains(replaced.getKey())) {
                            value = value.replace(replaced.getKey(), replaced.getValue());
                        }
                    }
                }
                // If two parameters share a name, the later value overwrites the earlier one in
                // the bundle.
                bundle.putString(param.name, value);
            }
        }
        mFirebaseAnalytics.logEvent(event.name, bundle);
    }
}
