/*
 * Gson-mapped progress bar block grouping two optional sub-blocks; either one stays null when its
 * JSON key is missing.
 */
package com.daldalio.story.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ProgressBarConfig {

    @SerializedName("forModification")
    public ForModification forModification;

    @SerializedName("forWebSiteWithProgress")
    public ForWebSiteWithProgress forWebSiteWithProgress;
}
