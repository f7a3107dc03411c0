/*
 * Gson-mapped daily trigger: a time string paired with a callback name.
 */
package com.daldalio.story.data.config.timeTriggers;

import com.google.gson.annotations.SerializedName;

public class EverydayAtCurrentTime {

    @SerializedName("time")
    public String time;

    @SerializedName("callbackName")
    public String callbackName;
}
