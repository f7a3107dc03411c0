/*
 * Gson-mapped config pair of an address string and a script string.
 */
package com.daldalio.story.data.config.modifier;

import com.google.gson.annotations.SerializedName;

public class Modifier {

    @SerializedName("address")
    public String address;

    @SerializedName("script")
    public String script;
}
