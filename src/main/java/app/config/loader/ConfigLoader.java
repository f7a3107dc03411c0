/*
 * Lets callers obtain a Config without knowing its source; errors travel on their own path.
 */
package app.config.loader;

import com.daldalio.story.data.config.Config;

import common.callback.ResultCallback;

/**
 * Loads the remote config; results and failures arrive through separate callbacks.
 */
public interface ConfigLoader {
    void load(ResultCallback<Config> onConfig, ResultCallback<Exception> onError);
}
