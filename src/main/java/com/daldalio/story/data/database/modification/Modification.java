/*
 * Records a primitive long time and an address string, which Gson maps to time and address; the
 * empty constructor leaves time at zero and address null.
 */
package com.daldalio.story.data.database.modification;

import com.google.gson.annotations.SerializedName;

public class Modification {
    @SerializedName("time")
    public long time;
    @SerializedName("address")
    public String address;

    public Modification() {
    }

    public Modification(long time, String address) {
        this.time = time;
        this.address = address;
    }
}
