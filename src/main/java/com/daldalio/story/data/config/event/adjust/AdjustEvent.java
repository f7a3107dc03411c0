package com.daldalio.story.data.config.event.adjust;

import com.google.gson.annotations.SerializedName;

public class AdjustEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public AdjustEventParameter[] parameters;
}
