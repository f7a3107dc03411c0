/*
 * Gson-mapped list of texts; null when the JSON omits it.
 */
package com.daldalio.story.data.config.push;

import com.google.gson.annotations.SerializedName;

public class PushCollection {

    @SerializedName("texts")
    public String[] texts;
}
