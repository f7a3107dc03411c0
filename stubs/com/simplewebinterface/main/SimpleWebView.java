// Stand-in for the SimpleWebView of the web interface library: a FrameLayout around a real
// android.webkit.WebView (JavaScript on) and a ProgressBar, with the members the app calls.
package com.simplewebinterface.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.simplewebinterface.listener.OnDocumentReadyListener;
import com.simplewebinterface.listener.OnDocumentStartListener;
import com.simplewebinterface.listener.OnFindSelectorListener;
import com.simplewebinterface.listener.OnJavascriptResultListener;
import com.simplewebinterface.listener.OnPageFinishLoadListener;
import com.simplewebinterface.listener.OnPageFinishedLoadListener;
import com.simplewebinterface.listener.OnUrlChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleWebView extends FrameLayout {
    public final WebView webView;
    public final ProgressBar progressBar;
    public final Listeners listeners = new Listeners();
    public final FindSelectorBridge findSelectorBridge = new FindSelectorBridge();
    /** Restored URLs that back goes through once the WebView's own history is empty. */
    public final Stack<String> urlHistory = new Stack<>();
    // Progress modes: the page stays hidden for delay ms after each load, or until the load
    // progress reaches closeProgress.
    private Integer delay;
    private Integer closeProgress;

    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(findSelectorBridge, "onFindSelector");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (delay != null || closeProgress != null) showPage(false);
                for (OnDocumentStartListener listener : listeners.onDocumentStartListeners) listener.onDocumentStart(url);
                for (OnUrlChangeListener listener : listeners.onUrlChangeListeners) listener.onUrlChange(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                for (OnPageFinishLoadListener listener : listeners.onPageFinishLoadListeners) listener.onPageFinishLoad(url);
                for (OnPageFinishedLoadListener listener : listeners.onPageFinishedLoadListeners) listener.onPageFinishedLoad(url);
                for (OnDocumentReadyListener listener : listeners.onDocumentReadyListeners) listener.onDocumentReady(url);
                if (delay != null) postDelayed(() -> showPage(true), delay);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (closeProgress != null && newProgress >= closeProgress) showPage(true);
            }
        });
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static class Listeners {
        public final List<OnDocumentStartListener> onDocumentStartListeners = new CopyOnWriteArrayList<>();
        public final List<OnUrlChangeListener> onUrlChangeListeners = new CopyOnWriteArrayList<>();
        public final List<OnPageFinishLoadListener> onPageFinishLoadListeners = new CopyOnWriteArrayList<>();
        public final List<OnPageFinishedLoadListener> onPageFinishedLoadListeners = new CopyOnWriteArrayList<>();
        public final List<OnDocumentReadyListener> onDocumentReadyListeners = new CopyOnWriteArrayList<>();
    }

    /** The page's onFindSelector object: each call runs the oldest queued action on the main thread. */
    public class FindSelectorBridge {
        public final Queue<Runnable> actions = new ConcurrentLinkedQueue<>();

        @JavascriptInterface
        public void call() {
            Runnable action = actions.poll();
            if (action != null) post(action);
        }
    }

    public void addOnDocumentReady(OnDocumentReadyListener listener) {
        listeners.onDocumentReadyListeners.add(listener);
    }

    public void onSelectorFound(OnFindSelectorListener listener) {
        listener.onFindSelector();
    }

    public void evaluate(String code, OnJavascriptResultListener listener) {
        webView.evaluateJavascript(code, listener::onResult);
    }

    public static void ignoreResult(String result) {
    }

    public void load(String url) {
        webView.loadUrl(url);
    }

    public String getTitle() {
        return webView.getTitle();
    }

    /** The restored URLs, oldest first, then the WebView's back list up to the current page. */
    public String[] getUrlsFromHistory() {
        List<String> urls = new ArrayList<>(urlHistory);
        WebBackForwardList history = webView.copyBackForwardList();
        for (int i = 0; i <= history.getCurrentIndex(); i++) urls.add(history.getItemAtIndex(i).getUrl());
        return urls.toArray(new String[0]);
    }

    /** Once the restored url has loaded, the WebView's history is cleared so back goes on through urlHistory. */
    public void onHistoryUrlLoaded(String url, String page) {
        if (url.equals(page)) webView.clearHistory();
    }

    public void setProgressForModification(int delay) {
        this.delay = delay;
    }

    public void setProgressForWebSiteWithProgress(int closeProgress) {
        this.closeProgress = closeProgress;
    }

    private void showPage(boolean shown) {
        webView.setVisibility(shown ? VISIBLE : INVISIBLE);
        progressBar.setVisibility(shown ? GONE : VISIBLE);
    }
}
