// Stand-in for AppMetrica's YandexMetrica: keeps the events it was sent in the list sent, as
// "<event> {<parameters>}".
package com.yandex.metrica;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class YandexMetrica {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        // Null attributes throw here; AppMetrica accepts null.
        sent.add(eventName + " " + new TreeMap<>(attributes));
    }
}
