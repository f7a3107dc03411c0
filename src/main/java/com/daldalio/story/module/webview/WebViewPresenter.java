/*
 * Turns the launch data from the view into a configured, loaded page. OnCreateView reads the
 * config, install info, messaging token and advertising id, and may wait for the modifiers limit
 * check. configureAndShow then applies progress bar, keyboard, modifier, logging, trigger, focus
 * and history settings and installs back handling. show picks the URL to load last. The shown flag
 * from the limit check decides both whether modifiers are applied and what the start URL builder
 * receives.
 */
package com.daldalio.story.module.webview;

import android.net.Uri;

import app.device.DeviceIdProvider;
import app.focus.FocusCallback;
import app.history.HistoryConfigHandler;
import app.storage.prefs.PreferenceStore;
import app.url.builder.StartUrlBuilder;

import com.daldalio.story.data.Constant;
import com.daldalio.story.data.config.Config;
import com.daldalio.story.data.config.keyboardConfig.KeyboardConfig;
import com.daldalio.story.data.config.progressBarConfig.ProgressBarConfig;
import com.daldalio.story.data.installInfo.InstallInfo;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.lifecycle.LifecycleService;
import com.daldalio.story.service.logging.LoggingService;
import com.daldalio.story.service.loggingTitle.LoggingTitleService;
import com.daldalio.story.service.loggingUri.LoggingUriService;
import com.daldalio.story.service.modifier.ModifierService;
import com.daldalio.story.service.modifiersLimit.ModifiersLimitService;
import com.daldalio.story.service.triggers.TriggersService;
import com.daldalio.story.view.listener.create.OnCreateViewListener;

import java.util.ArrayList;
import java.util.Arrays;

public class WebViewPresenter implements OnCreateViewListener {
    public final WebViewView view;
    public final DeviceIdProvider idUserService;
    public final LoggingService loggingService;
    public final PreferenceStore cacheService;
    public final ModifiersLimitService modifiersLimitService;
    public final ModifierService modifierService;
    public final LoggingUriService loggingUriService;
    public final LoggingTitleService loggingTitleService;
    public final StartUrlBuilder startUriService;
    public final TriggersService triggersService;
    public final FocusCallback focusService;
    public final HistoryConfigHandler
            historyService;

    public WebViewPresenter(WebViewView view,
                            DeviceIdProvider idUserService,
                            PreferenceStore cacheService,
                            LoggingService loggingService,
                            CallbackService callbackService,
                            TriggersService triggersService,
                            ModifiersLimitService modifiersLimitService,
                            ModifierService modifierService,
                            LoggingUriService loggingUriService,
                            LoggingTitleService loggingTitleService,
                            StartUrlBuilder startUriService,
                            FocusCallback focusService,
                            LifecycleService lifecycleService,
                            HistoryConfigHandler historyService) {
        this.view = view;
        this.idUserService = idUserService;
        this.loggingService = loggingService;
        this.cacheService = cacheService;
        this.modifiersLimitService = modifiersLimitService;
        this.modifierService = modifierService;
        this.loggingUriService = loggingUriService;
        this.loggingTitleService = loggingTitleService;
        this.startUriService = startUriService;
        this.triggersService = triggersService;
        this.focusService = focusService;
        this.historyService = historyService;
        // The lifecycle service starts during construction, so it is running before the view
        // delivers its create event.
        lifecycleService.start();
        view.setOnCreateViewListener(this);
    }

    /**
     * The limit check runs only when a limit object exists and there is at least one modifier. For
     * example, an empty modifiers array goes straight to configuring with shown set to false.
     */
    private boolean checkModifiers(Config config) {
        return config.modifiersLimit != null && config.modifiers != null && config.modifiers.length != 0;
    }

    /**
     * show runs last, after every service has been started or configured, so the page loads only
     * once all settings are in place.
     */
    private void configureAndShow(Config config, String messagingToken, String advertisingIdentifier, InstallInfo installInfo, Boolean shown) {
        setProgressBarConfig(config.progressBarConfig);
        setKeyboardConfig(config.keyboardConfig);
        // shown is a Boolean and is unboxed here. Callers pass either false or the value from
        // checkLimit.
        if(shown) modifierService.applyModifiers(config.modifiers);
        loggingUriService.start();
        loggingTitleService.start();
        // Triggers are set only when both webViewTriggers and callbacks exist. properties, events
        // and pushes are passed even if they are null.
        if(config.webViewTriggers != null && config.callbacks != null)
            triggersService.setTriggers(config.webViewTriggers, config.callbacks, config.properties, config.events, config.pushes);
        if(config.focuses != null) focusService.onFocus(config.focuses);
        if(config.historyConfig != null) historyService.apply(config.historyConfig);

        setOnButtonBackListener();

        show(config, messagingToken, advertisingIdentifier, installInfo, shown);
    }

    private void setKeyboardConfig(KeyboardConfig keyboardConfig) {
        if(keyboardConfig != null && keyboardConfig.defaultKeyboard != null) {
            // Matching is exact and case-sensitive. Any other value leaves the window's soft input
            // mode as it is.
            if(keyboardConfig.defaultKeyboard.equals("keyboardNotResizeContent")) view.setKeyboardNotResizeContent();
            if(keyboardConfig.defaultKeyboard.equals("keyboardResizeContent")) view.setKeyboardResizeContent();
        }
    }

    private void setOnButtonBackListener() {
        // Back first uses the view's combined history and finishes the activity only when nothing
        // is left.
        view.setOnButtonBackListener(() -> {
            if(view.canGoBack()) view.goBack();
            else view.closeApplication();
        });
    }

    private void setProgressBarConfig(ProgressBarConfig progressBarConfig) {
        if(progressBarConfig != null) view.setProgressBarConfig(progressBarConfig);
    }

    private void show(Config config, String messagingToken, String advertisingIdentifier, InstallInfo installInfo, Boolean shown) {
        // The start URI is built even when a cached URL ends up being loaded instead.
        Uri uri = startUriService.build(
                config.startUrl,
                idUserService.getDeviceId(),
                messagingToken,
                advertisingIdentifier,
                installInfo,
                shown);
        // Cached history is restored only when historyConfig.cache is true and the key is present;
        // otherwise the built URI is loaded. The stored array must contain at least one URL.
        if(config.historyConfig != null && config.historyConfig.cache) {
            if(cacheService.contains(Constant.WEB_VIEW_LAST_URLS)) {
                String[] lastUrls = cacheService.get(Constant.WEB_VIEW_LAST_URLS, String[].class);
                String[] urls = new String[] { };
                // Example: a cached [a, b, c] pushes [a, b] into history and loads c, while [a]
                // pushes nothing and loads a. The subList call drops the last element, which is
                // the one being loaded.
                if(lastUrls.length >= 2) {
                    urls = new ArrayList<>(Arrays.asList(lastUrls)).subList(0, lastUrls.length - 1).toArray(new String[0]);
                }
                view.addUrlsToHistory(urls);
                view.loadUrl(lastUrls[lastUrls.length - 1]);
            } else view.loadUrl(uri.toString());
        } else view.loadUrl(uri.toString());
    }

    @Override
    public void OnCreateView() {
        // Each getter reads the intent again, so the values are captured once here and reused
        // inside the callbacks.
        Config config = view.getConfig();
        InstallInfo installInfo = view.getInstallInfo();
        String messagingToken = view.getMessagingToken();
        String advertisingIdentifier = view.getAdvertisingId();

        if (checkModifiers(config)) {
            // Configuration runs from checkLimit's callbacks. On error the stack trace is printed and
            // the page is configured and loaded without modifiers.
            modifiersLimitService.checkLimit(config.modifiersLimit, shown -> configureAndShow(config, messagingToken, advertisingIdentifier, installInfo, shown), error -> {
                error.printStackTrace();
                configureAndShow(config, messagingToken, advertisingIdentifier, installInfo, false);
            });
        } else configureAndShow(config, messagingToken, advertisingIdentifier, installInfo, false);
    }
}
