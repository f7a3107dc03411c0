package com.daldalio.story.data.config.webViewTriggers;

import com.google.gson.annotations.SerializedName;

public class UrlTrigger {

    @SerializedName("address")
    public String address;

    @SerializedName("callbackName")
    public String callbackName;
}
