package com.daldalio.story.data.config.event.facebook;

import com.google.gson.annotations.SerializedName;

public class FacebookEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public FacebookEventParameter[] parameters;
}
