package com.daldalio.story.data.config.webViewTriggers;

import com.google.gson.annotations.SerializedName;

public class WebViewTriggers {

    @SerializedName("urlTriggers")
    public UrlTrigger[] urlTriggers;
}
