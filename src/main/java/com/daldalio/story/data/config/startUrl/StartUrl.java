/*
 * Gson-mapped start URL block: a default URL, key and value parameters, and URLs paired with event
 * names, each null when absent.
 */
package com.daldalio.story.data.config.startUrl;

import com.google.gson.annotations.SerializedName;

public class StartUrl {

    @SerializedName("defaultUrl")
    public String defaultUrl;

    @SerializedName("parameters")
    public Parameter[] parameters;

    @SerializedName("urlOnEvents")
    public UrlOnEvent[] urlOnEvents;
}
