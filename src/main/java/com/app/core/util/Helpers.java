/*
 * Static proxies that call a ServiceModule factory and reject a null result, so a graph can obtain
 * each service with its collaborators passed in explicitly, plus a helper that flattens URI query
 * parameters into a map. None of the proxies cache anything. The caller decides the order of
 * construction and must build collaborators before their dependents.
 */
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

    /**
     * Private constructor: only the static members are used.
     */
    private Helpers() {
    }

    /**
     * The URI's query parameters, each name with its first value.
     */
    public static Map<String, String> queryParameters(Uri uri) {
        // LinkedHashMap keeps the order in which getQueryParameterNames returns the names.
        Map<String, String> parameters = new LinkedHashMap<>();
        // A URI without a query gives an empty map; an opaque URI such as a mailto one makes
        // getQueryParameterNames throw UnsupportedOperationException.
        for (String name : uri.getQueryParameterNames()) {
            // getQueryParameter gives the first value, so ?a=1&a=2 yields a=1.
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    /**
     * Each proxy below forwards to the ServiceModule method of the same name and throws
     * NullPointerException if that method returns null, so a missing service fails at wiring time
     * rather than on first use.
     */
    public static ConfigLoader provideConfigLoader(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideConfigLoader());
    }

    /**
     * Needs a PreferenceStore built beforehand, as does every proxy that takes collaborators.
     */
    public static CountryCodeCallback provideCountryCodeLoader(ServiceModule module, PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(module.provideCountryCodeLoader(preferenceStore));
    }

    /**
     * Takes the country code loader produced by the proxy above.
     */
    public static CountryCodeConditionService provideCountryCodeConditionService(ServiceModule module, CountryCodeCallback countryCodeLoader) {
        return Preconditions.checkNotNullFromProvides(module.provideCountryCodeConditionService(countryCodeLoader));
    }

    /**
     * Takes the country code condition service produced by the proxy above.
     */
    public static ConditionService provideConditionService(ServiceModule module, CountryCodeConditionService countryCodeConditionService) {
        return Preconditions.checkNotNullFromProvides(module.provideConditionService(countryCodeConditionService));
    }

    /**
     * Needs the property service, event tracker, push dispatcher and condition service, so it
     * comes last when wiring.
     */
    public static CallbackService provideCallbackService(ServiceModule module, PropertyService propertyService, EventTracker eventTracker,
                                                         PushDispatcher pushDispatcher, ConditionService conditionService) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCallbackService(propertyService, eventTracker, pushDispatcher, conditionService));
    }

    /**
     * Requires all three property sinks plus storage and logging.
     */
    public static PropertyService providePropertyService(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                         FirebasePropertySink firebaseSink, FacebookPropertySink facebookSink,
                                                         DatabasePropertySink databaseSink) {
        return Preconditions.checkNotNullFromProvides(
                module.providePropertyService(preferenceStore, loggingService, firebaseSink, facebookSink, databaseSink));
    }

    /**
     * The Firebase property sink is the only sink that needs a Context.
     */
    public static FirebasePropertySink provideFirebasePropertySink(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebasePropertySink(context));
    }

    public static FacebookPropertySink provideFacebookPropertySink(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFacebookPropertySink());
    }

    /**
     * Takes the device id provider, as the database event sender does.
     */
    public static DatabasePropertySink provideDatabasePropertySink(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabasePropertySink(deviceIdProvider));
    }

    /**
     * The six senders must be built first; they reach the module in the same order as these
     * parameters.
     */
    public static EventTracker provideEventTracker(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                   AdjustEventSender adjust, FirebaseEventSender firebase, FacebookEventSender facebook,
                                                   DatabaseEventSender database, AppmetricaEventSender appmetrica,
                                                   MytrackerEventSender mytracker) {
        return Preconditions.checkNotNullFromProvides(
                module.provideEventTracker(preferenceStore, loggingService, adjust, firebase, facebook, database,
                        appmetrica, mytracker));
    }

    /**
     * Like the AppMetrica and MyTracker proxies, needs nothing but the module.
     */
    public static AdjustEventSender provideAdjustEventSender(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAdjustEventSender());
    }

    /**
     * The Firebase and Facebook senders need a Context.
     */
    public static FirebaseEventSender provideFirebaseEventSender(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseEventSender(context));
    }

    public static FacebookEventSender provideFacebookEventSender(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideFacebookEventSender(context));
    }

    /**
     * The database sender needs the device id provider.
     */
    public static DatabaseEventSender provideDatabaseEventSender(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideDatabaseEventSender(deviceIdProvider));
    }

    public static AppmetricaEventSender provideAppmetricaEventSender(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAppmetricaEventSender());
    }

    public static MytrackerEventSender provideMytrackerEventSender(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMytrackerEventSender());
    }

    /**
     * Needs storage, logging, a notifier and a marker; the module reorders them for PushNotifier.
     */
    public static PushDispatcher providePushDispatcher(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                                       Notifier notifier, Marker marker) {
        return Preconditions.checkNotNullFromProvides(
                module.providePushDispatcher(preferenceStore, loggingService, notifier, marker));
    }

    /**
     * The notifier built here posts through the supplied Context.
     */
    public static Notifier provideNotifier(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideNotifier(context));
    }

    /**
     * Marker has no collaborators.
     */
    public static Marker provideMarker(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMarker());
    }
}
