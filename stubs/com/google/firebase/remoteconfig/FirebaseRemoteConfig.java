// Stand-in for Firebase Remote Config: serves the parameters of the JSON file named by system
// property firebase.remoteConfig (default stubs/remote-config.json); an object value is served as
// its JSON text.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("firebase.remoteConfig", "stubs/remote-config.json")))) {
            Map<String, JsonElement> parameters = JsonParser.parseReader(reader).getAsJsonObject().asMap();
            values.clear();
            parameters.forEach((key, value) -> values.put(key, value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            // Always true on success; Firebase gives false when the fetched values were already
            // active.
            return new Task<>(true, null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    public String getString(String key) {
        return values.getOrDefault(key, "");
    }
}
