package com.daldalio.story.data.config.event.firebase;

import com.google.gson.annotations.SerializedName;

public class FirebaseEventParameter {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    public FirebaseEventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
