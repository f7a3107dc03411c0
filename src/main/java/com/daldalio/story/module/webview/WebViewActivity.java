/*
 * Hosts a SimpleWebView and exposes it to WebViewPresenter through the WebViewView interface.
 * onCreate builds the presenter and its services by hand from the application's Dagger component.
 * The presenter's constructor registers itself as the create listener, so the last call in
 * onCreate starts configuration and page loading. Most methods that touch the web view inflate the
 * layout on first use, so listeners can be attached before any explicit setup. Lifecycle events
 * and the back button are forwarded to listeners set through the setters, and launch data comes
 * from Intent extras, with config and install info decoded from JSON by Gson.
 */
package com.daldalio.story.module.webview;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.device.DeviceIdProvider;
import app.focus.WebViewFocusHandler;
import app.history.ClearHistoryHandler;
import app.storage.prefs.PreferenceStore;
import app.url.builder.DefaultStartUrlBuilder;

import com.google.gson.Gson;
import com.daldalio.story.R;
import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.config.progressBarConfig.ProgressBarConfig;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.daldalio.story.di.application.DaggerApplicationComponent;
import com.daldalio.story.di.application.provider.WebViewComponentProvider;
import com.daldalio.story.di.webview.WebViewComponent;
import com.daldalio.story.module.webview.listener.OnButtonBackListener;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.lifecycle.LifecycleServiceImpl;
import com.daldalio.story.service.logging.LoggingService;
import com.daldalio.story.service.loggingTitle.LoggingTitleServiceImpl;
import com.daldalio.story.service.loggingUri.LoggingUriServiceImpl;
import com.daldalio.story.service.modifier.ModifierServiceImpl;
import com.daldalio.story.service.modifiersLimit.ModifiersLimitServiceImpl;
import com.daldalio.story.service.shared.SharedService;
import com.daldalio.story.service.triggers.TriggersServiceImpl;
import com.daldalio.story.view.listener.create.OnCreateViewListener;
import com.daldalio.story.view.listener.lifecycle.OnDestroyViewListener;
import com.daldalio.story.view.listener.lifecycle.OnPauseViewListener;
import com.daldalio.story.view.listener.lifecycle.OnResumeViewListener;
import common.callback.ResultCallback;
import com.simplewebinterface.listener.OnDocumentReadyListener;
import com.simplewebinterface.listener.OnDocumentStartListener;
import com.simplewebinterface.listener.OnFindSelectorListener;
import com.simplewebinterface.listener.OnJavascriptResultListener;
import com.simplewebinterface.listener.OnPageFinishLoadListener;
import com.simplewebinterface.listener.OnPageFinishedLoadListener;
import com.simplewebinterface.listener.OnUrlChangeListener;
import com.simplewebinterface.main.SimpleWebView;

public class WebViewActivity extends AppCompatActivity implements WebViewView {

    /**
     * onResume, onPause, onDestroy and onCreate call these listeners without a null check, so each
     * must be set before its callback runs or a NullPointerException follows; only the back
     * listener is checked.
     */
    public OnResumeViewListener onResumeViewListener;
    public OnPauseViewListener onPauseViewListener;
    public OnDestroyViewListener onDestroyViewListener;
    public OnButtonBackListener onButtonBackListener;
    public OnCreateViewListener onCreateViewListener;
    /**
     * Both fields are filled at the end of onCreate through WebViewActivity_MembersInjector's
     * static helpers, using objects built there.
     */
    public WebViewPresenter webViewPresenter;
    public LoggingService loggingService;

    /**
     * Null until setContent runs. addUrlsToHistory and getLastUrls skip the lazy check, so they
     * need an earlier call to have created it.
     */
    public SimpleWebView easyWebView;

    /**
     * Inflates the layout and caches the web view. A second call would replace both, which is why
     * every caller first checks for null.
     */
    private void setContent() {
        setContentView(R.layout.activity_main);
        easyWebView = findViewById(R.id.easyWebView);
    }

    @Override
    public void addOnDocumentReady(OnDocumentReadyListener onDocumentReady) {
        if (easyWebView == null) setContent();
        easyWebView.addOnDocumentReady(onDocumentReady);
    }

    @Override
    public void addOnDocumentStartListener(OnDocumentStartListener onDocumentStartListener) {
        if (easyWebView == null) setContent();
        easyWebView.listeners.onDocumentStartListeners.add(onDocumentStartListener);
    }

    @Override
    public void addOnFindSelector(String selector, OnFindSelectorListener onFindSelector) {
        if (easyWebView == null) setContent();
        // Each call queues one action on the bridge that runs onSelectorFound with this listener.
        // The selector is placed verbatim between single quotes in the script, so it must be a
        // valid body for that literal. The script returns an empty string and its result is
        // ignored, so a match is reported only through the bridge.
        easyWebView.findSelectorBridge.actions.add(() -> easyWebView.onSelectorFound(onFindSelector));
        // Polls the page until the selector matches, then calls back through the onFindSelector bridge.
        easyWebView.evaluate("(function() {\n\tvar idIntervalOnFindSelector = setInterval(\n\t\tfunction(){ \n\t\t\tif ($('"
                + selector
                + "').length > 0) {\n\t\t\t\tclearInterval(idIntervalOnFindSelector);\n\t\t\t\tidIntervalOnFindSelector = null;\n\t\t\t\tonFindSelector.call();\n\t\t\t}\n\t\t}, 100);\n\treturn '';\n})();\n",
                SimpleWebView::ignoreResult);
    }

    @Override
    public void addOnPageFinishLoadListener(OnPageFinishLoadListener onPageFinishLoad) {
        if (easyWebView == null) setContent();
        easyWebView.listeners.onPageFinishLoadListeners.add(onPageFinishLoad);
    }

    @Override
    public void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoad) {
        if (easyWebView == null) setContent();
        easyWebView.listeners.onPageFinishedLoadListeners.add(onPageFinishedLoad);
    }

    @Override
    public void addOnUrlChangeListener(OnUrlChangeListener onUrlChange) {
        if (easyWebView == null) setContent();
        easyWebView.listeners.onUrlChangeListeners.add(onUrlChange);
    }

    @Override
    public void addUrlsToHistory(String[] urls) {
        // URLs are pushed in array order. goBack pops from this same history, so the order here
        // decides which URL back navigation reaches first.
        for (String url : urls) {
            easyWebView.urlHistory.push(url);
        }
    }

    @Override
    public boolean canGoBack() {
        if (easyWebView == null) setContent();
        // True if the WebView has its own back entry or the extra history still holds URLs, which
        // matches the two branches of goBack.
        return easyWebView.webView.canGoBack() || easyWebView.urlHistory.size() > 0;
    }

    @Override
    public void clearHistory() {
        if (easyWebView == null) setContent();
        // Both histories are emptied, so canGoBack returns false until new navigation adds
        // entries.
        easyWebView.urlHistory.clear();
        easyWebView.webView.clearHistory();
    }

    @Override
    public void clickOnWebView() {
        if (easyWebView == null) setContent();
        // Simulates a zero-length tap at local point (0, 0): a down event and an up event with the
        // same timestamp and no meta state.
        long uptimeMillis = SystemClock.uptimeMillis();
        easyWebView.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_DOWN, 0.0F, 0.0F, 0));
        easyWebView.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_UP, 0.0F, 0.0F, 0));
    }

    @Override
    public void closeApplication() {
        // Finishes only this activity. The presenter's back handler calls it when canGoBack is
        // false.
        finish();
    }

    @Override
    public void evaluateJavascript(String code, ResultCallback<String> callBack) {
        if (easyWebView == null) setContent();
        // Adapts the app's ResultCallback first to the library listener and then to the
        // ValueCallback that WebView.evaluateJavascript expects. The result is WebView's
        // JSON-encoded value of the script's result.
        OnJavascriptResultListener onResult = callBack::onResult;
        easyWebView.webView.evaluateJavascript(code, onResult::onResult);
    }

    @Override
    public String getAdvertisingId() {
        // getStringExtra returns null when the starter did not put this key. The same holds for
        // the messaging token.
        return getIntent().getStringExtra("advertisingId");
    }

    @Override
    public Config getConfig() {
        // Each call parses the extra again and returns a new Config. A missing extra yields null,
        // because Gson returns null for null input.
        return new Gson().fromJson(getIntent().getStringExtra("config"), Config.class);
    }

    @Override
    public InstallInfo getInstallInfo() {
        return new Gson().fromJson(getIntent().getStringExtra("installInfo"), InstallInfo.class);
    }

    @Override
    public String[] getLastUrls() {
        // There is no lazy setup here, so the web view must already exist.
        return easyWebView.getUrlsFromHistory();
    }

    @Override
    public String getMessagingToken() {
        return getIntent().getStringExtra("messagingToken");
    }

    @Override
    public String getTitleFromPage() {
        if (easyWebView == null) setContent();
        return easyWebView.getTitle();
    }

    @Override
    public void goBack() {
        if (easyWebView == null) setContent();
        // The WebView's own back stack is used first. Only when it is empty is a URL popped from
        // the extra history and loaded. A page-finish listener is then added so onHistoryUrlLoaded
        // receives that URL and page; a new listener is added on each such step.
        if (easyWebView.webView.canGoBack()) {
            easyWebView.webView.goBack();
        } else if (easyWebView.urlHistory.size() > 0) {
            String url = easyWebView.urlHistory.pop();
            easyWebView.webView.loadUrl(url);
            easyWebView.listeners.onPageFinishLoadListeners.add(page -> easyWebView.onHistoryUrlLoaded(url, page));
        }
    }

    @Override
    public void loadUrl(String url) {
        // Posted to the UI thread, so it can be called from any thread, and the lazy layout setup
        // inside also runs on the UI thread.
        runOnUiThread(() -> {
            if (easyWebView == null) setContent();
           easyWebView.load(url);
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour never runs. With no listener set,
        // back does nothing; the presenter's listener goes back or finishes.
        if(onButtonBackListener != null) {
            onButtonBackListener.onClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the presenter and its services from the application component.
        WebViewComponent webViewComponent = ((WebViewComponentProvider) getApplication()).provideWebViewComponent();
        Intent intent = getIntent();
        DaggerApplicationComponent.WebViewComponentImpl webViewComponentImpl =
                (DaggerApplicationComponent.WebViewComponentImpl) webViewComponent;
        // Fails early without an intent, because the presenter reads all its launch data from the
        // extras.
        if (intent == null) {
            throw new NullPointerException();
        }
        DaggerApplicationComponent component = webViewComponentImpl.this$0;
        DeviceIdProvider idUserService = component.getIdUserService();
        PreferenceStore cacheService = component.getCacheService();
        LoggingService presenterLoggingService = component.getLoggingService();
        CallbackService callbackService = DaggerApplicationComponent.getCallbackService(component);
        CallbackService triggersCallbackService = DaggerApplicationComponent.getCallbackService(component);
        // Services that need to call into the screen receive this activity as their view. Each one
        // gets its own set of dependencies from the component. The limit service and the modifier
        // service each get a separate SharedService instance.
        TriggersServiceImpl triggersService = new TriggersServiceImpl(this, triggersCallbackService);
        DeviceIdProvider limitIdUserService = component.getIdUserService();
        // Precondition: the component's appModule must be set before the shared services are
        // created; otherwise a NullPointerException is thrown here.
        if (component.appModule == null) {
            throw new NullPointerException();
        }
        SharedService limitSharedService = new SharedService();
        ModifiersLimitServiceImpl modifiersLimitService =
                new ModifiersLimitServiceImpl(limitIdUserService, limitSharedService);
        if (component.appModule == null) {
            throw new NullPointerException();
        }
        SharedService modifierSharedService = new SharedService();
        DeviceIdProvider modifierIdUserService = component.getIdUserService();
        LoggingService modifierLoggingService = component.getLoggingService();
        ModifierServiceImpl modifierService =
                new ModifierServiceImpl(modifierSharedService, modifierIdUserService, modifierLoggingService, this);
        LoggingService uriLoggingService = component.getLoggingService();
        LoggingUriServiceImpl loggingUriService = new LoggingUriServiceImpl(uriLoggingService, this);
        LoggingService titleLoggingService = component.getLoggingService();
        LoggingTitleServiceImpl loggingTitleService = new LoggingTitleServiceImpl(this, titleLoggingService);
        PreferenceStore startUriCacheService = component.getCacheService();
        DeviceIdProvider startUriIdUserService = component.getIdUserService();
        DefaultStartUrlBuilder startUriService = new DefaultStartUrlBuilder(startUriCacheService, startUriIdUserService);
        LoggingService focusLoggingService = component.getLoggingService();
        WebViewFocusHandler focusService = new WebViewFocusHandler(focusLoggingService, this);
        LoggingService lifecycleLoggingService = component.getLoggingService();
        LifecycleServiceImpl lifecycleService = new LifecycleServiceImpl(this, lifecycleLoggingService);
        PreferenceStore historyCacheService = component.getCacheService();
        ClearHistoryHandler historyService = new ClearHistoryHandler(this, historyCacheService);
        // Constructing the presenter also starts the lifecycle service and sets the presenter as
        // this activity's create listener. The call at the end of this method depends on that.
        WebViewPresenter presenter = new WebViewPresenter(this, idUserService, cacheService, presenterLoggingService,
                callbackService, triggersService, modifiersLimitService, modifierService, loggingUriService,
                loggingTitleService, startUriService, focusService, lifecycleService, historyService);
        // Assigns the fields directly with the objects built above, without going through Provider
        // instances.
        WebViewActivity_MembersInjector.injectWebViewPresenter(this, presenter);
        WebViewActivity_MembersInjector.injectLoggingService(this, component.getLoggingService());

        // Runs WebViewPresenter.OnCreateView, which reads the extras, configures the page and
        // loads it. setContent has not run yet, so the layout is inflated by the first view method
        // that needs it.
        onCreateViewListener.OnCreateView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super runs first, then the listener. This and the two methods below throw if their
        // listener was never set.
        onDestroyViewListener.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseViewListener.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeViewListener.onResume();
    }

    @Override
    public void setKeyboardNotResizeContent() {
        // ADJUST_NOTHING leaves the layout unchanged when the soft keyboard opens. The method
        // below uses ADJUST_RESIZE, which shrinks the window content to fit above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public void setKeyboardResizeContent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setOnButtonBackListener(OnButtonBackListener onButtonBackListener) {
        this.onButtonBackListener = onButtonBackListener;
    }

    @Override
    public void setOnCreateViewListener(OnCreateViewListener onCreateViewListener) {
        this.onCreateViewListener = onCreateViewListener;
    }

    @Override
    public void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener) {
        this.onDestroyViewListener = onDestroyViewListener;
    }

    @Override
    public void setOnPauseViewListener(OnPauseViewListener onPauseViewListener) {
        this.onPauseViewListener = onPauseViewListener;
    }

    @Override
    public void setOnResumeViewListener(OnResumeViewListener onResumeViewListener) {
        this.onResumeViewListener = onResumeViewListener;
    }

    @Override
    public void setProgressBarConfig(ProgressBarConfig progressBarConfig) {
        if(easyWebView == null) setContent();
        // forModification wins when both are present. If neither is set, the web view's progress
        // settings stay unchanged.
        if(progressBarConfig.forModification != null) {
            easyWebView.setProgressForModification(progressBarConfig.forModification.delay);
        } else if(progressBarConfig.forWebSiteWithProgress != null) {
            easyWebView.setProgressForWebSiteWithProgress(progressBarConfig.forWebSiteWithProgress.closeProgress);
        }
    }

    @Override
    public String getLogName() {
        // A fixed log name, taken from the interface rather than the class name.
        return "WebViewView";
    }
}
