package com.daldalio.story.data.config.event.firebase;

import com.google.gson.annotations.SerializedName;

public class FirebaseEvent {

    @SerializedName("name")
    public String name;

    @SerializedName("parameters")
    public FirebaseEventParameter[] parameters;
}
