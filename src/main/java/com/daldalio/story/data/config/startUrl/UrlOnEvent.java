/*
 * Gson-mapped pair linking an event name to a URL string.
 */
package com.daldalio.story.data.config.startUrl;

import com.google.gson.annotations.SerializedName;

public class UrlOnEvent {

    @SerializedName("eventName")
    public String eventName;

    @SerializedName("url")
    public String url;
}
