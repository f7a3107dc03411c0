package com.daldalio.story.data.config.event.appmetrica;

import com.google.gson.annotations.SerializedName;

public class AppmetricaEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public AppmetricaEventParameter[] parameters;
}
