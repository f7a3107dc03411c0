/*
 * Factory methods that construct each shared service from collaborators passed in by the caller.
 * The module holds no state, so every call builds a new object, and the caller wires the results
 * together. The graph runs from storage and device id, up through logging, the property and event
 * sinks, push dispatch and conditions, to CallbackService, which combines property setting, event
 * tracking, pushes and conditions.
 */
package com.app.core.di.service;

import android.content.Context;

import app.analytics.adjust.AdjustEventSender;
import app.analytics.adjust.AdjustEventSenderImpl;
import app.analytics.appmetrica.AppmetricaEventSender;
import app.analytics.appmetrica.AppmetricaEventSenderImpl;
import app.analytics.database.DatabaseEventSender;
import app.analytics.database.DatabaseEventSenderImpl;
import app.analytics.events.EventRouter;
import app.analytics.events.EventTracker;
import app.analytics.facebook.FacebookEventSender;
import app.analytics.facebook.FacebookEventSenderImpl;
import app.analytics.firebase.FirebaseEventSender;
import app.analytics.firebase.FirebaseEventSenderImpl;
import app.analytics.mytracker.MytrackerEventSender;
import app.analytics.mytracker.MytrackerEventSenderImpl;
import app.config.loader.ConfigLoader;
import app.config.loader.ConfigLoaderImpl;
import app.country.fetch.CountryCodeCallback;
import app.country.fetch.CountryCodeLoader;
import app.device.AndroidDeviceIdProvider;
import app.device.DeviceIdProvider;
import app.marker.Marker;
import app.marker.MarkerImpl;
import app.notification.Notifier;
import app.notification.NotifierImpl;
import app.push.notify.PushDispatcher;
import app.push.notify.PushNotifier;
import app.storage.prefs.PreferenceStore;
import app.storage.prefs.SharedPreferenceStore;
import app.tracking.database.DatabasePropertySink;
import app.tracking.database.DatabasePropertyWriter;
import app.tracking.facebook.FacebookPropertySink;
import app.tracking.facebook.FacebookPropertyWriter;
import app.tracking.firebase.FirebasePropertySink;
import app.tracking.firebase.FirebasePropertyWriter;

import com.app.core.service.property.PropertyService;
import com.app.core.service.property.PropertyServiceImpl;
import com.daldalio.story.service.callback.CallbackService;
import com.daldalio.story.service.callback.CallbackServiceImpl;
import com.daldalio.story.service.condition.ConditionService;
import com.daldalio.story.service.condition.ConditionServiceImpl;
import com.daldalio.story.service.condition.CountryCodeConditionService;
import com.daldalio.story.service.condition.CountryCodeConditionServiceImpl;
import com.daldalio.story.service.logging.LoggingService;
import com.daldalio.story.service.logging.LoggingServiceImpl;

/**
 * Creates the services that the alarm and web view graphs share.
 */
public class ServiceModule {

    /**
     * Preferences are backed by the given Context; PropertyService, EventTracker, PushDispatcher
     * and the country code loader all take a PreferenceStore.
     */
    public PreferenceStore providePreferenceStore(Context context) {
        return new SharedPreferenceStore(context);
    }

    /**
     * The device id feeds logging and the database event and property writers.
     */
    public DeviceIdProvider provideDeviceIdProvider(Context context) {
        return new AndroidDeviceIdProvider(context);
    }

    /**
     * Logging depends only on the device id provider.
     */
    public LoggingService provideLoggingService(DeviceIdProvider deviceIdProvider) {
        return new LoggingServiceImpl(deviceIdProvider);
    }

    /**
     * Needs no arguments, because the Firebase instance is looked up inside load.
     */
    public ConfigLoader provideConfigLoader() {
        return new ConfigLoaderImpl();
    }

    /**
     * Declared as CountryCodeCallback but built as CountryCodeLoader, which takes the preference
     * store.
     */
    public CountryCodeCallback provideCountryCodeLoader(PreferenceStore preferenceStore) {
        return new CountryCodeLoader(preferenceStore);
    }

    /**
     * Country code conditions are built on top of the country code loader.
     */
    public CountryCodeConditionService provideCountryCodeConditionService(CountryCodeCallback countryCodeLoader) {
        return new CountryCodeConditionServiceImpl(countryCodeLoader);
    }

    /**
     * The general condition service wraps the country code one.
     */
    public ConditionService provideConditionService(CountryCodeConditionService countryCodeConditionService) {
        return new ConditionServiceImpl(countryCodeConditionService);
    }

    /**
     * Top of the graph: it needs the property service, event tracker, push dispatcher and
     * condition service, so those must be built first.
     */
    public CallbackService provideCallbackService(PropertyService propertyService, EventTracker eventTracker,
                                                  PushDispatcher pushDispatcher, ConditionService conditionService) {
        return new CallbackServiceImpl(propertyService, eventTracker, pushDispatcher, conditionService);
    }

    /**
     * Takes storage and logging plus one sink per platform; PropertyServiceImpl writes to a sink
     * only when that platform's block is configured.
     */
    public PropertyService providePropertyService(PreferenceStore preferenceStore, LoggingService loggingService,
                                                  FirebasePropertySink firebaseSink, FacebookPropertySink facebookSink,
                                                  DatabasePropertySink databaseSink) {
        return new PropertyServiceImpl(preferenceStore, loggingService, firebaseSink, facebookSink, databaseSink);
    }

    /**
     * Of the three property sinks, only the Firebase writer takes a Context.
     */
    public FirebasePropertySink provideFirebasePropertySink(Context context) {
        return new FirebasePropertyWriter(context);
    }

    public FacebookPropertySink provideFacebookPropertySink() {
        return new FacebookPropertyWriter();
    }

    /**
     * The database writer uses the device id provider.
     */
    public DatabasePropertySink provideDatabasePropertySink(DeviceIdProvider deviceIdProvider) {
        return new DatabasePropertyWriter(deviceIdProvider);
    }

    /**
     * Passes storage, logging and the six platform senders to EventRouter in the order of its
     * constructor.
     */
    public EventTracker provideEventTracker(PreferenceStore preferenceStore, LoggingService loggingService,
                                            AdjustEventSender adjust, FirebaseEventSender firebase,
                                            FacebookEventSender facebook, DatabaseEventSender database,
                                            AppmetricaEventSender appmetrica, MytrackerEventSender mytracker) {
        return new EventRouter(preferenceStore, loggingService, adjust, firebase, facebook, database, appmetrica, mytracker);
    }

    /**
     * The Adjust, AppMetrica and MyTracker senders take no arguments, while the Firebase and
     * Facebook senders need a Context.
     */
    public AdjustEventSender provideAdjustEventSender() {
        return new AdjustEventSenderImpl();
    }

    public FirebaseEventSender provideFirebaseEventSender(Context context) {
        return new FirebaseEventSenderImpl(context);
    }

    public FacebookEventSender provideFacebookEventSender(Context context) {
        return new FacebookEventSenderImpl(context);
    }

    /**
     * Like the database property writer, the database event sender takes the device id provider.
     */
    public DatabaseEventSender provideDatabaseEventSender(DeviceIdProvider deviceIdProvider) {
        return new DatabaseEventSenderImpl(deviceIdProvider);
    }

    public AppmetricaEventSender provideAppmetricaEventSender() {
        return new AppmetricaEventSenderImpl();
    }

    public MytrackerEventSender provideMytrackerEventSender() {
        return new MytrackerEventSenderImpl();
    }

    /**
     * This parameter order differs from the constructor of PushNotifier, which takes the logging
     * service last.
     */
    public PushDispatcher providePushDispatcher(PreferenceStore preferenceStore, LoggingService loggingService,
                                                Notifier notifier, Marker marker) {
        return new PushNotifier(preferenceStore, notifier, marker, loggingService);
    }

    /**
     * The Notifier posts through the given Context.
     */
    public Notifier provideNotifier(Context context) {
        return new NotifierImpl(context);
    }

    public Marker provideMarker() {
        return new MarkerImpl();
    }
}
