/*
 * Names an event and carries its parameter list, keeping the list reference it was given, so a
 * null list passes through unchanged.
 */
package com.daldalio.story.data.database.event;

import java.util.List;

public class EventData {
    public String name;
    public List<EventParameter> parameters;

    public EventData(String name, List<EventParameter> parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
