/*
 * Contract for applying a configured property by name, with runtime data passed alongside the
 * property list.
 */
package com.app.core.service.property;

import com.daldalio.story.data.config.property.Property;

import java.util.Map;

/**
 * Sets a named property using a matching entry from the supplied list.
 */
public interface PropertyService {

    void set(String name, Property[] properties, Map<String, String> data);
}
