package com.daldalio.story.data.config.event.mytracker;

import com.google.gson.annotations.SerializedName;

public class MytrackerEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public MytrackerEventParameter[] parameters;
}
