/*
 * Looks up a property by exact name in a linear scan and applies the once rule using a marker key
 * in the preference store. It then fans out to the Firebase, Facebook and database sinks with the
 * same data map.
 */
package com.app.core.service.property;

import app.storage.prefs.PreferenceStore;
import app.tracking.database.DatabasePropertySink;
import app.tracking.facebook.FacebookPropertySink;
import app.tracking.firebase.FirebasePropertySink;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.property.Property;
import com.daldalio.story.service.logging.LoggingService;

import java.util.Map;

/**
 * Finds the property definition by name, logs it, then writes it to each sink whose platform
 * property is configured.
 */
public class PropertyServiceImpl implements PropertyService {
    public final PreferenceStore storage;
    public final LoggingService loggingService;
    public final FirebasePropertySink firebaseSink;
    public final FacebookPropertySink facebookSink;
    public final DatabasePropertySink databaseSink;

    public PropertyServiceImpl(PreferenceStore storage,
                               LoggingService loggingService,
                               FirebasePropertySink firebaseSink,
                               FacebookPropertySink facebookSink,
                               DatabasePropertySink databaseSink) {
        this.storage = storage;
        this.loggingService = loggingService;
        this.firebaseSink = firebaseSink;
        this.facebookSink = facebookSink;
        this.databaseSink = databaseSink;
    }

    @Override
    public void set(String name, Property[] properties, Map<String, String> data) {
        // Stays null if no name matches, and in that case set does nothing.
        Property currentProperty = null;

        for (Property property : properties) {
            // Each property.name must be non-null or equals throws; if names repeat, the first
            // match wins.
            if (property.name.equals(name)) {
                currentProperty = property;
                break;
            }
        }

        // As with events, a property with once set to true is written only until its marker exists.
        if (currentProperty != null && (currentProperty.once == null || !currentProperty.once || !storage.contains(Constant.PROPERTY_PATH + "/" + currentProperty.name))) {
            // Logs only the name, and does so before any sink runs.
            loggingService.log(currentProperty.name);

            if (currentProperty.firebaseProperty != null) {
                firebaseSink.write(currentProperty.firebaseProperty, data);
            }

            if (currentProperty.facebookProperty != null) {
                facebookSink.write(currentProperty.facebookProperty, data);
            }

            if (currentProperty.databaseProperty != null) {
                databaseSink.write(currentProperty.databaseProperty, data);
            }

            // The marker is stored whenever once is non-null, even when it is false, but only a
            // true once ever consults it.
            if (currentProperty.once != null) {
                // Only the key's presence matters; the empty value is never read here.
                storage.put(Constant.PROPERTY_PATH + "/" + currentProperty.name, "");
            }
        }
    }
}
