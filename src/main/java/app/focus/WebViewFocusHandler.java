/*
 * Moves keyboard focus to configured page elements. On each document start, every focus rule whose
 * address is a substring of the URL waits for its selector to appear. The handler then injects a
 * one-shot body click handler that focuses the element and simulates a click to trigger it.
 */
package app.focus;

import android.os.Handler;

import com.daldalio.story.service.logging.LoggingService;

import com.daldalio.story.data.config.focus.Focus;
import com.daldalio.story.module.webview.WebViewView;

public class WebViewFocusHandler implements FocusCallback {
    public final WebViewView webView;

    public WebViewFocusHandler(LoggingService statisticsTracker, WebViewView _webView) {
        this.webView = _webView;
    }

    @Override
    public void onFocus(Focus[] foci) {
        webView.addOnDocumentStartListener(url -> {
            for (Focus focus: foci){
                if (!url.contains(focus.address)){
                    continue;
                }
                webView.addOnFindSelector(focus.selector, () -> {
                    // The injected script relies on the page providing a jQuery-style $; the click
                    // handler unbinds itself after its first run, so focus is moved once per
                    // injection.
                    webView.evaluateJavascript("(function() {\n" +
                            "\t$('body').bind('click',function(){\n" +
                            "\t\t$('"+focus.selector+"').focus();\n" +
                            "\t\t$(this).unbind('click', arguments.callee);\n" +
                            "\t});\n" +
                            "})();", IgnoringConsumer.INSTANCE);


                    // Posted 100 ms later so the simulated click comes after the script injection
                    // has been issued.
                    runDelayed(webView::clickOnWebView, 100);
                });
            }
        });
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one.
     */
    public static void runDelayed(Runnable runnable, int delayMillis) {
        new Handler().postDelayed(runnable, delayMillis);
    }
}
