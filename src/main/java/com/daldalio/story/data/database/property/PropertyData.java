/*
 * Holds one property as a name and a string value, both null by default.
 */
package com.daldalio.story.data.database.property;

public class PropertyData {
    public String name;
    public String value;

    public PropertyData() {
    }

    public PropertyData(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
