package com.daldalio.story.data.config.callback;

import com.google.gson.annotations.SerializedName;

public class Condition {

    @SerializedName("countryCodeConditions")
    public CountryCodeCondition[] countryCodeConditions;
}
