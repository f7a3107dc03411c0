package com.daldalio.story.di.application;

import android.content.Context;

import app.device.DeviceIdProvider;
import app.storage.prefs.PreferenceStore;

import com.app.core.di.service.ServiceModule;
import com.app.core.util.Helpers;
import com.daldalio.story.di.webview.WebViewComponent;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.logging.LoggingService;

import dagger.internal.Preconditions;

/**
 * The application's dependency graph over the ServiceModule; each getter builds a fresh instance.
 */
public final class DaggerApplicationComponent {
    public final ServiceModule appModule;
    public final Context context;

    public DaggerApplicationComponent(ServiceModule appModule, Context context) {
        this.appModule = appModule;
        this.context = context;
    }

    public DeviceIdProvider getIdUserService() {
        return Preconditions.checkNotNullFromProvides(appModule.provideDeviceIdProvider(context));
    }

    public PreferenceStore getCacheService() {
        return Preconditions.checkNotNullFromProvides(appModule.providePreferenceStore(context));
    }

    public LoggingService getLoggingService() {
        return Preconditions.checkNotNullFromProvides(appModule.provideLoggingService(getIdUserService()));
    }

    public static CallbackService getCallbackService(DaggerApplicationComponent component) {
        ServiceModule module = component.appModule;
        PreferenceStore preferenceStore = component.getCacheService();
        LoggingService loggingService = component.getLoggingService();
        DeviceIdProvider deviceIdProvider = component.getIdUserService();
        return Helpers.provideCallbackService(module,
                Helpers.providePropertyService(module, preferenceStore, loggingService,
                        Helpers.provideFirebasePropertySink(module, component.context),
                        Helpers.provideFacebookPropertySink(module),
                        Helpers.provideDatabasePropertySink(module, deviceIdProvider)),
                Helpers.provideEventTracker(module, preferenceStore, loggingService,
                        Helpers.provideAdjustEventSender(module),
                        Helpers.provideFirebaseEventSender(module, component.context),
                        Helpers.provideFacebookEventSender(module, component.context),
                        Helpers.provideDatabaseEventSender(module, deviceIdProvider),
                        Helpers.provideAppmetricaEventSender(module),
                        Helpers.provideMytrackerEventSender(module)),
                Helpers.providePushDispatcher(module, preferenceStore, loggingService,
                        Helpers.provideNotifier(module, component.context), Helpers.provideMarker(module)),
                Helpers.provideConditionService(module, Helpers.provideCountryCodeConditionService(module,
                        Helpers.provideCountryCodeLoader(module, preferenceStore))));
    }

    /**
     * The web view screen's component; the screen reaches the application's services through this$0.
     */
    public static final class WebViewComponentImpl implements WebViewComponent {
        public final DaggerApplicationComponent this$0;

        public WebViewComponentImpl(DaggerApplicationComponent component) {
            this.this$0 = component;
        }
    }
}
