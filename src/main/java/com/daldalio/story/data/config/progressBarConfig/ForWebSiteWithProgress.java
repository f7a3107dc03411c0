/*
 * Gson-mapped progress bar setting; closeProgress is null when absent.
 */
package com.daldalio.story.data.config.progressBarConfig;

import com.google.gson.annotations.SerializedName;

public class ForWebSiteWithProgress {

    @SerializedName("closeProgress")
    public Integer closeProgress;
}
