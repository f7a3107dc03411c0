// Stand-in for Facebook's AppEventsLogger: keeps what it was sent in the list sent, as
// "<event> {<parameters>}" and "user {<properties>}".
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AppEventsLogger {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Throws on a null Bundle, because values reads its keys, whereas Facebook's logEvent accepts
     * null parameters. It also records the event in a list rather than queueing it for upload.
     */
    public void logEvent(String eventName, Bundle parameters) {
        sent.add(eventName + " " + values(parameters));
    }

    public static void updateUserProperties(Bundle userProperties, Object callback) {
        sent.add("user " + values(userProperties));
    }

    private static Map<String, Object> values(Bundle bundle) {
        Map<String, Object> values = new TreeMap<>();
        for (String key : bundle.keySet()) values.put(key, bundle.get(key));
        return values;
    }
}
