package com.daldalio.story.data.config.callback;

import com.google.gson.annotations.SerializedName;

public class CountryCodeCondition {

    @SerializedName("countryCode")
    public String countryCode;

    @SerializedName("allow")
    public Boolean allow;
}
