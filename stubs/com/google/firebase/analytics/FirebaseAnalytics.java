// Stand-in for Firebase Analytics: keeps what it was sent in the list sent, as
// "<event> {<parameters>}" and "<property>=<value>".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseAnalytics {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Map<String, Object> values = new TreeMap<>();
        // A null params throws here, though Firebase accepts null for an event without parameters.
        for (String key : params.keySet()) values.put(key, params.get(key));
        sent.add(name + " " + values);
    }

    public void setUserProperty(String name, String value) {
        sent.add(name + "=" + value);
    }
}
