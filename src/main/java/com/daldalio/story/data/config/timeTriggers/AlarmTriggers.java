/*
 * Gson-mapped list of daily time triggers; null when the JSON omits it.
 */
package com.daldalio.story.data.config.timeTriggers;

import com.google.gson.annotations.SerializedName;

public class AlarmTriggers {

    @SerializedName("everydayAtCurrentTimes")
    public EverydayAtCurrentTime[] everydayAtCurrentTimes;
}
