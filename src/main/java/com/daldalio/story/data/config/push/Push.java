/*
 * Gson-mapped push definition: a name plus small and big text collections, each null when absent.
 */
package com.daldalio.story.data.config.push;

import com.google.gson.annotations.SerializedName;

public class Push {

    @SerializedName("name")
    public String name;

    @SerializedName("collectionSmall")
    public PushCollection collectionSmall;

    @SerializedName("collectionBig")
    public PushCollection collectionBig;
}
