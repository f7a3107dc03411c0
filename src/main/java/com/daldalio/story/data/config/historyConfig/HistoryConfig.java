package com.daldalio.story.data.config.historyConfig;

import com.google.gson.annotations.SerializedName;

public class HistoryConfig {

    @SerializedName("cache")
    public Boolean cache;

    @SerializedName("clearHistoryTriggers")
    public String[] clearHistoryTriggers;
}
