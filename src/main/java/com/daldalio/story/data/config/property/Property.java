/*
 * Gson-mapped property definition that PropertyServiceImpl matches by name, with optional blocks
 * for each platform.
 */
package com.daldalio.story.data.config.property;

import com.google.gson.annotations.SerializedName;

import com.daldalio.story.data.config.property.platformProperty.DatabaseProperty;
import com.daldalio.story.data.config.property.platformProperty.FacebookProperty;
import com.daldalio.story.data.config.property.platformProperty.FirebaseProperty;

public class Property {

    @SerializedName("name")
    public String name;

    /**
     * Boxed so that absence counts: null skips the marker, false stores it without checking it,
     * and true writes only until the marker exists.
     */
    @SerializedName("once")
    public Boolean once;

    @SerializedName("firebaseProperty")
    public FirebaseProperty firebaseProperty;

    @SerializedName("facebookProperty")
    public FacebookProperty facebookProperty;

    @SerializedName("databaseProperty")
    public DatabaseProperty databaseProperty;
}
