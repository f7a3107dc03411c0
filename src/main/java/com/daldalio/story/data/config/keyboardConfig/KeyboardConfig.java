/*
 * Gson-mapped config block holding one optional keyboard name string.
 */
package com.daldalio.story.data.config.keyboardConfig;

import com.google.gson.annotations.SerializedName;

public class KeyboardConfig {

    @SerializedName("defaultKeyboard")
    public String defaultKeyboard;
}
