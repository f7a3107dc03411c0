/*
 * Single-method contract for acting on a loaded history configuration.
 */
package app.history;

import com.daldalio.story.data.config.historyConfig.HistoryConfig;

public interface HistoryConfigHandler {
    void apply(HistoryConfig config);
}
