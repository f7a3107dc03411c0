package com.daldalio.story.data.config.inorganicConfig;

import com.google.gson.annotations.SerializedName;

public class InorganicConfig {

    @SerializedName("status")
    public Boolean status;

    public InorganicConfig(Boolean status) {
        this.status = status;
    }
}
