// Stand-in for the Adjust SDK's AdjustEvent (see Adjust).
package com.adjust.sdk;

import java.util.Map;
import java.util.TreeMap;

public class AdjustEvent {
    final String eventToken;
    final Map<String, String> partnerParameters = new TreeMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Stores any key and value, including null or empty ones, unlike the Adjust SDK, which rejects
     * those and logs an error.
     */
    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }
}
