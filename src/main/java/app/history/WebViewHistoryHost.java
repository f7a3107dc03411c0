package app.history;

import webview.listener.PageFinishLoadListener;
import webview.listener.PageFinishedLoadListener;

/**
 * Web view operations the history handling needs: load listeners, clearing history, and recent
 * URLs.
 */
public interface WebViewHistoryHost {
    void addOnPageFinishLoadListener(PageFinishLoadListener listener);
    void clearHistory();

    String[] getLastUrls();

    void addOnPageFinishedLoadListener(PageFinishedLoadListener listener);
}
