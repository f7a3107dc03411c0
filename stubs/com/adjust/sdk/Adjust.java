// Stand-in for the Adjust SDK: keeps the events it was sent in the list sent, as
// "<token> {<partner parameters>}", and answers an organic attribution unless a test sets another.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adjust {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    public static volatile AdjustAttribution attribution = new AdjustAttribution("Organic");

    /**
     * Only appends to sent, whereas the Adjust SDK queues the event for delivery to its servers.
     */
    public static void trackEvent(AdjustEvent event) {
        sent.add(event.eventToken + " " + event.partnerParameters);
    }

    /**
     * Returns whatever a test stored, Organic by default. The Adjust SDK instead returns the
     * attribution received from its servers, which is null until one arrives.
     */
    public static AdjustAttribution getAttribution() {
        return attribution;
    }
}
