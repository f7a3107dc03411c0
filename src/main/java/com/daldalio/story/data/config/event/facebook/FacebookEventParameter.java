package com.daldalio.story.data.config.event.facebook;

import com.google.gson.annotations.SerializedName;

public class FacebookEventParameter {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    public FacebookEventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
