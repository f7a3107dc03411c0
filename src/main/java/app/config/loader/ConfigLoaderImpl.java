/*
 * Fetches and activates Firebase Remote Config, then parses the JSON in its "config" parameter
 * into Config with Gson. Fetch failures, parse errors and a missing value all go to onError.
 */
package app.config.loader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.daldalio.story.data.config.Config;

import common.callback.ResultCallback;

/**
 * Reads the config from the "config" parameter of Firebase Remote Config.
 */
public class ConfigLoaderImpl implements ConfigLoader {

    @Override
    public void load(ResultCallback<Config> onConfig, ResultCallback<Exception> onError) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Both callbacks run later in this completion listener, never during the load call itself.
        remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                onError.onResult(task.getException());
                return;
            }
            Config config;
            // Malformed JSON makes Gson throw a runtime exception, which is caught and passed on
            // so it does not escape the listener.
            try {
                config = new Gson().fromJson(remoteConfig.getString("config"), Config.class);
            } catch (RuntimeException e) {
                onError.onResult(e);
                return;
            }
            // An empty parameter parses to null.
            if (config == null) onError.onResult(new Exception("No config"));
            else onConfig.onResult(config);
        });
    }
}
