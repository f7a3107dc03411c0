package com.app.core.util;

import android.content.Context;
import android.net.Uri;

import app.analytics.adjust.AdjustEventSender;
import app.analytics.appmetrica.AppmetricaEventSender;
import app.analytics.database.DatabaseEventSender;
import app.analytics.events.EventTracker;
import app.analytics.facebook.FacebookEventSender;
import app.analytics.firebase.FirebaseEventSender;
import app.analytics.mytracker.MytrackerEventSender;
import app.config.loader.ConfigLoader;
import app.country.fetch.CountryCodeCallback;
import app.device.DeviceIdProvider;
import app.marker.Marker;
import app.notification.Notifier;
import app.push.notify.PushDispatcher;
import app.storage.prefs.PreferenceStore;
import app.tracking.database.DatabasePropertySink;
import app.tracking.facebook.FacebookPropertySink;
import app.tracking.firebase.FirebasePropertySink;

import com.app.core.di.service.ServiceModule;
import com.app.core.service.property.PropertyService;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.condition.ConditionService;
import com.daldalio.story.service.condition.CountryCodeConditionService;
import com.daldalio.story.service.logging.LoggingService;

import dagger.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's merged helper class: the provider proxies of its dependency graph and a URI helper.
 */
public final class Helpers {

    private static final String NON_NULL = "Cannot return null from a non-@Nullable @Provides method";

    private Helpers() {
    }

    /**
     * The URI's query parameters, each name with its first value.
     */
    public static Map<String, String> queryParameters(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    public static ConfigLoader provideConfigLoader(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideConfigLoader(), NON_NULL);
    }

    public static CountryCodeCallback provideCountryCodeLoader(ServiceModule module, PreferenceStore preferenceStore) {
        return Preconditions.checkNotNull(module.provideCountryCodeLoader(preferenceStore), NON_NULL);
    }

    public static CountryCodeConditionService provideCountryCodeConditionService(ServiceModule module, CountryCodeCallback countryCodeLoader) {
        return Preconditions.checkNotNull(module.provideCountryCodeConditionService(countryCodeLoader), NON_NULL);
    }

    public static ConditionService provideConditionService(ServiceModule module, CountryCodeConditionService countryCodeConditionService) {
        return Preconditions.checkNotNull(module.provideConditionService(countryCodeConditionService), NON_NULL);
    }

    public static CallbackService provideCallbackService(ServiceModule module, PropertyService propertyService, EventTracker eventTracker,
                                                         PushDispatcher pushDispatcher, ConditionService conditionService) {
        return Preconditions.checkNotNull(module.provideCallbackService(propertyService, eventTracker, pushDispatcher, conditionService), NON_NULL);
    }

    public static PropertyService providePropertyService(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                         FirebasePropertySink firebaseSink, FacebookPropertySink facebookSink,
                                                         DatabasePropertySink databaseSink) {
        return Preconditions.checkNotNull(module.providePropertyService(preferenceStore, loggingService, firebaseSink, facebookSink, databaseSink), NON_NULL);
    }

    public static FirebasePropertySink provideFirebasePropertySink(ServiceModule module, Context context) {
        return Preconditions.checkNotNull(module.provideFirebasePropertySink(context), NON_NULL);
    }

    public static FacebookPropertySink provideFacebookPropertySink(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideFacebookPropertySink(), NON_NULL);
    }

    public static DatabasePropertySink provideDatabasePropertySink(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return Preconditions.checkNotNull(module.provideDatabasePropertySink(deviceIdProvider), NON_NULL);
    }

    public static EventTracker provideEventTracker(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                   AdjustEventSender adjust, FirebaseEventSender firebase, FacebookEventSender facebook,
                                                   DatabaseEventSender database, AppmetricaEventSender appmetrica,
                                                   MytrackerEventSender mytracker) {
        return Preconditions.checkNotNull(module.provideEventTracker(preferenceStore, loggingService, adjust, firebase, facebook, database,
                appmetrica, mytracker), NON_NULL);
    }

    public static AdjustEventSender provideAdjustEventSender(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideAdjustEventSender(), NON_NULL);
    }

    public static FirebaseEventSender provideFirebaseEventSender(ServiceModule module, Context context) {
        return Preconditions.checkNotNull(module.provideFirebaseEventSender(context), NON_NULL);
    }

    public static FacebookEventSender provideFacebookEventSender(ServiceModule module, Context context) {
        return Preconditions.checkNotNull(module.provideFacebookEventSender(context), NON_NULL);
    }

    public static DatabaseEventSender provideDatabaseEventSender(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return Preconditions.checkNotNull(module.provideDatabaseEventSender(deviceIdProvider), NON_NULL);
    }

    public static AppmetricaEventSender provideAppmetricaEventSender(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideAppmetricaEventSender(), NON_NULL);
    }

    public static MytrackerEventSender provideMytrackerEventSender(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideMytrackerEventSender(), NON_NULL);
    }

    public static PushDispatcher providePushDispatcher(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                       Notifier notifier, Marker marker) {
        return Preconditions.checkNotNull(module.providePushDispatcher(preferenceStore, loggingService, notifier, marker), NON_NULL);
    }

    public static Notifier provideNotifier(ServiceModule module, Context context) {
        return Preconditions.checkNotNull(module.provideNotifier(context), NON_NULL);
    }

    public static Marker provideMarker(ServiceModule module) {
        return Preconditions.checkNotNull(module.provideMarker(), NON_NULL);
    }
}
