/*
 * Registers web view listeners from a history config. URL triggers clear navigation history at
 * most once each, remembered through a stored marker. When caching is on, the latest URL list is
 * saved after each finished load.
 */
package app.history;

import app.storage.prefs.PreferenceStore;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.historyConfig.HistoryConfig;

public class ClearHistoryHandler implements HistoryConfigHandler {
    public final PreferenceStore storage;
    public final WebViewHistoryHost webView;

    public ClearHistoryHandler(WebViewHistoryHost _webView, PreferenceStore _storage) {
        this.webView = _webView;
        this.storage = _storage;
    }

    @Override
    public void apply(HistoryConfig config) {
        // A null trigger list registers no clearing listener at all.
        if (config.clearHistoryTriggers!=null) {
            webView.addOnPageFinishLoadListener(url -> {
                for (String trigger : config.clearHistoryTriggers) {
                    // The marker key is per trigger, e.g. "done" uses CLEAR_HISTORY_TRIGGERS_ONCE
                    // + "/done"; only its presence is checked, and it is written before clearing.
                    if (url.contains(trigger) && !storage.contains(Constant.CLEAR_HISTORY_TRIGGERS_ONCE + "/" + trigger)) {
                        storage.put(Constant.CLEAR_HISTORY_TRIGGERS_ONCE + "/" + trigger, "");
                        webView.clearHistory();
                    }
                }
            });
        }

        if(config.cache){
            // Uses the second page-finished hook; each load overwrites the saved array, so storage
            // holds only the latest list.
            webView.addOnPageFinishedLoadListener(url -> {
                String[] lastUrls = webView.getLastUrls();
                storage.put(Constant.WEB_VIEW_LAST_URLS, lastUrls);
            });
        }
    }
}
