/*
 * Links a user id and a boxed timestamp to one property name-value payload; the empty constructor
 * leaves all three fields null.
 */
package com.daldalio.story.data.database.property;

public class Property {
    public String idUser;
    public Long time;
    public PropertyData propertyData;

    public Property() {
    }

    public Property(String idUser, Long time, PropertyData propertyData) {
        this.idUser = idUser;
        this.time = time;
        this.propertyData = propertyData;
    }
}
