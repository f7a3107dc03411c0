package com.daldalio.story.data.config.focus;

import com.google.gson.annotations.SerializedName;

public class Focus {

    @SerializedName("selector")
    public String selector;

    @SerializedName("address")
    public String address;
}
