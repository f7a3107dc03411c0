package com.daldalio.story.data.config.event.mytracker;

import com.google.gson.annotations.SerializedName;

public class MytrackerEventParameter {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    public MytrackerEventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
