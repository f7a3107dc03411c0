/*
 * Gson-mapped key and value pair listed under the parameters of StartUrl.
 */
package com.daldalio.story.data.config.startUrl;

import com.google.gson.annotations.SerializedName;

public class Parameter {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
