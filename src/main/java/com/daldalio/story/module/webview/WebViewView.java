/*
 * Defines the contract that the presenter and its services use to drive the screen. It covers
 * registering page listeners, navigating and managing history, running scripts, reading launch
 * data, adjusting keyboard and progress behaviour, and setting lifecycle and back listeners. It
 * extends the view interfaces used by the title logging, lifecycle, URI logging and history
 * services. The @Override marks show which methods those parent interfaces already declare.
 * WebViewActivity implements it.
 */
package com.daldalio.story.module.webview;

import app.history.WebViewHistoryHost;

import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.config.progressBarConfig.ProgressBarConfig;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.daldalio.story.module.webview.listener.OnButtonBackListener;
import com.daldalio.story.service.lifecycle.LifecycleView;
import com.daldalio.story.service.loggingTitle.LoggingTitleView;
import com.daldalio.story.service.loggingUri.LoggingUriView;
import com.daldalio.story.view.listener.create.OnCreateViewListener;
import com.daldalio.story.view.listener.lifecycle.OnDestroyViewListener;
import com.daldalio.story.view.listener.lifecycle.OnPauseViewListener;
import com.daldalio.story.view.listener.lifecycle.OnResumeViewListener;
import common.callback.ResultCallback;
import com.simplewebinterface.listener.OnDocumentReadyListener;
import com.simplewebinterface.listener.OnDocumentStartListener;
import com.simplewebinterface.listener.OnFindSelectorListener;
import com.simplewebinterface.listener.OnPageFinishLoadListener;
import com.simplewebinterface.listener.OnPageFinishedLoadListener;
import com.simplewebinterface.listener.OnUrlChangeListener;

public interface WebViewView extends LoggingTitleView,
        LifecycleView,
        LoggingUriView,
        WebViewHistoryHost {

    void addOnDocumentReady(OnDocumentReadyListener onDocumentReady);
    void addOnDocumentStartListener(OnDocumentStartListener onDocumentStartListener);
    /**
     * The listener is called once an element matching the selector appears on the current page.
     */
    void addOnFindSelector(String selector, OnFindSelectorListener onFindSelector);
    @Override
    void addOnPageFinishLoadListener(OnPageFinishLoadListener onPageFinishLoad);
    @Override
    void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoad);
    @Override
    void addOnUrlChangeListener(OnUrlChangeListener onUrlChange);
    /**
     * Adds URLs that later goBack calls can reach when the web view's own back stack is empty.
     */
    void addUrlsToHistory(String[] urls);
    /**
     * WebViewPresenter's back handler calls goBack when this is true and closeApplication
     * otherwise.
     */
    boolean canGoBack();
    @Override
    void clearHistory();
    void clickOnWebView();
    void closeApplication();
    void evaluateJavascript(String code, ResultCallback<String> callBack);
    /**
     * WebViewPresenter reads this and the next three getters once, in OnCreateView.
     */
    String getAdvertisingId();
    Config getConfig();
    InstallInfo getInstallInfo();
    @Override
    String[] getLastUrls();
    @Override
    String getLogName();
    String getMessagingToken();
    @Override
    String getTitleFromPage();
    void goBack();
    /**
     * May be called off the UI thread; WebViewActivity posts the load to the UI thread.
     */
    void loadUrl(String url);
    void setKeyboardNotResizeContent();
    void setKeyboardResizeContent();
    void setOnButtonBackListener(OnButtonBackListener onButtonBackListener);
    @Override
    void setOnCreateViewListener(OnCreateViewListener onCreateViewListener);
    @Override
    void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener);
    @Override
    void setOnPauseViewListener(OnPauseViewListener onPauseViewListener);
    @Override
    void setOnResumeViewListener(OnResumeViewListener onResumeViewListener);
    /**
     * Called only with a non-null config; WebViewPresenter checks for null first.
     */
    void setProgressBarConfig(ProgressBarConfig progressBarConfig);
}
