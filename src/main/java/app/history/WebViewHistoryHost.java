/*
 * Web view operations the history handler needs: two page-finish listener hooks, clearing history,
 * and reading the recent URL list.
 */
package app.history;

import com.simplewebinterface.listener.OnPageFinishLoadListener;
import com.simplewebinterface.listener.OnPageFinishedLoadListener;

public interface WebViewHistoryHost {
    void addOnPageFinishLoadListener(OnPageFinishLoadListener listener);
    void clearHistory();

    String[] getLastUrls();

    void addOnPageFinishedLoadListener(OnPageFinishedLoadListener listener);
}
