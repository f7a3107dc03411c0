/*
 * Gson-mapped limit; count stays null when the JSON omits it.
 */
package com.daldalio.story.data.config.modifiersLimit;

import com.google.gson.annotations.SerializedName;

public class ModifiersLimit {

    @SerializedName("count")
    public Integer count;
}
