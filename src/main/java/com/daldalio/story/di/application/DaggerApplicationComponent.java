package com.daldalio.story.di.application;

import android.content.Context;

import app.device.DeviceIdProvider;
import app.storage.prefs.PreferenceStore;

import c.d.a.d.c.n.m;

import com.app.core.di.service.ServiceModule;
import com.daldalio.story.di.webview.WebViewComponent;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.logging.LoggingService;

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
        return m.T(appModule.provideDeviceIdProvider(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public PreferenceStore getCacheService() {
        return m.T(appModule.providePreferenceStore(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public LoggingService getLoggingService() {
        return m.T(appModule.provideLoggingService(getIdUserService()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CallbackService getCallbackService(DaggerApplicationComponent component) {
        ServiceModule module = component.appModule;
        PreferenceStore preferenceStore = component.getCacheService();
        LoggingService loggingService = component.getLoggingService();
        DeviceIdProvider deviceIdProvider = component.getIdUserService();
        return m.e1(module,
                m.v1(module, preferenceStore, loggingService, m.p1(module, component.context), m.n1(module),
                        m.k1(module, deviceIdProvider)),
                m.l1(module, preferenceStore, loggingService, m.c1(module), m.o1(module, component.context),
                        m.m1(module, component.context), m.j1(module, deviceIdProvider), m.d1(module), m.t1(module)),
                m.w1(module, preferenceStore, loggingService, m.u1(module, component.context), m.r1(module)),
                m.f1(module, m.h1(module, m.i1(module, preferenceStore))));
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
