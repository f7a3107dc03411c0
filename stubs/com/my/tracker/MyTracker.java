// Stand-in for the MyTracker SDK: keeps the events it was sent in the list sent, as
// "<event> {<parameters>}".
package com.my.tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MyTracker {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public static void trackEvent(String name, Map<String, String> eventParams) {
        sent.add(name + " " + new TreeMap<>(eventParams));
    }
}
