/*
 * Holds a single country code string, which Gson reads from or writes to JSON under the key
 * countryCode.
 */
package com.daldalio.story.data.contryCode;

import com.google.gson.annotations.SerializedName;

public class GetResponse {

    @SerializedName("countryCode")
    public String countryCode;

    public GetResponse(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
