/*
 * Gson-mapped name and value pair handed to the Firebase property sink.
 */
package com.daldalio.story.data.config.property.platformProperty;

import com.google.gson.annotations.SerializedName;

public class FirebaseProperty {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;
}
