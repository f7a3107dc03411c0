package com.daldalio.story.data.config.event.database;

import com.google.gson.annotations.SerializedName;

public class DatabaseEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public DatabaseEventParameter[] parameters;
}
