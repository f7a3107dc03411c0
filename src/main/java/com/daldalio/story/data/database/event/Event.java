/*
 * Pairs a user id and a boxed timestamp with an event payload; the empty constructor leaves all
 * three fields null.
 */
package com.daldalio.story.data.database.event;

public class Event {
    public String idUser;
    public Long time;
    public EventData eventData;

    public Event() {
    }

    public Event(String idUser, Long time, EventData eventData) {
        this.idUser = idUser;
        this.time = time;
        this.eventData = eventData;
    }
}
