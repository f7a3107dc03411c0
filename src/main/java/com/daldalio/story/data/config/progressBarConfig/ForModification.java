/*
 * Gson-mapped progress bar setting; delay is null when absent.
 */
package com.daldalio.story.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ForModification {

    @SerializedName("delay")
    public Integer delay;
}
