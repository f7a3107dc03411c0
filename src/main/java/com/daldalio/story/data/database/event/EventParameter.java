/*
 * Holds one named string value of an event, which Gson maps under the keys name and value.
 */
package com.daldalio.story.data.database.event;

import com.google.gson.annotations.SerializedName;

import com.daldalio.story.data.config.event.database.DatabaseEventParameter;

public class EventParameter {
    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public EventParameter(String name, String value) {
        this.name = name;
        this.value =  value;
    }

    /**
     * Copies name and value from a database event parameter; a null argument throws
     * NullPointerException on the first field read.
     */
    public EventParameter(DatabaseEventParameter databaseEventParameter) {
        this.name = databaseEventParameter.name;
        this.value = databaseEventParameter.value;
    }
}
