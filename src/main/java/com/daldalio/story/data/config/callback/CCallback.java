package com.daldalio.story.data.config.callback;

import com.google.gson.annotations.SerializedName;

public class CCallback {

    @SerializedName("name")
    public String name;

    @SerializedName("eventName")
    public String eventName;

    @SerializedName("propertyName")
    public String propertyName;

    @SerializedName("pushName")
    public String pushName;

    @SerializedName("callbackNames")
    public String[] callbackNames;

    @SerializedName("condition")
    public Condition condition;
}
