package app.storage.prefs;

import java.lang.reflect.Type;

/**
 * A typed key-value store. Check contains before calling get.
 */
public interface PreferenceStore {
    <T> void put(String key, T value);

    boolean contains(String key);

    <T> T get(String key, Type type);
}
