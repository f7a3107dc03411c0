package c.d.a.d.c.n;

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

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's merged helper class: the null check and provider proxies of its dependency graph, and
 * small text and URI helpers.
 */
public final class m {

    private static final String NON_NULL = "Cannot return null from a non-@Nullable @Provides method";

    private m() {
    }

    /**
     * Returns obj, or throws NullPointerException with message when it is null.
     */
    public static <T> T T(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * text with every occurrence of key replaced by value.
     */
    public static String h0(String text, String key, String value) {
        return text.replace(key, value);
    }

    /**
     * The URI's query parameters, each name with its first value.
     */
    public static Map<String, String> N1(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }

    public static ConfigLoader g1(ServiceModule module) {
        return T(module.provideConfigLoader(), NON_NULL);
    }

    public static CountryCodeCallback i1(ServiceModule module, PreferenceStore preferenceStore) {
        return T(module.provideCountryCodeLoader(preferenceStore), NON_NULL);
    }

    public static CountryCodeConditionService h1(ServiceModule module, CountryCodeCallback countryCodeLoader) {
        return T(module.provideCountryCodeConditionService(countryCodeLoader), NON_NULL);
    }

    public static ConditionService f1(ServiceModule module, CountryCodeConditionService countryCodeConditionService) {
        return T(module.provideConditionService(countryCodeConditionService), NON_NULL);
    }

    public static CallbackService e1(ServiceModule module, PropertyService propertyService, EventTracker eventTracker,
                                     PushDispatcher pushDispatcher, ConditionService conditionService) {
        return T(module.provideCallbackService(propertyService, eventTracker, pushDispatcher, conditionService), NON_NULL);
    }

    public static PropertyService v1(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                     FirebasePropertySink firebaseSink, FacebookPropertySink facebookSink,
                                     DatabasePropertySink databaseSink) {
        return T(module.providePropertyService(preferenceStore, loggingService, firebaseSink, facebookSink, databaseSink), NON_NULL);
    }

    public static FirebasePropertySink p1(ServiceModule module, Context context) {
        return T(module.provideFirebasePropertySink(context), NON_NULL);
    }

    public static FacebookPropertySink n1(ServiceModule module) {
        return T(module.provideFacebookPropertySink(), NON_NULL);
    }

    public static DatabasePropertySink k1(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return T(module.provideDatabasePropertySink(deviceIdProvider), NON_NULL);
    }

    public static EventTracker l1(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                  AdjustEventSender adjust, FirebaseEventSender firebase, FacebookEventSender facebook,
                                  DatabaseEventSender database, AppmetricaEventSender appmetrica,
                                  MytrackerEventSender mytracker) {
        return T(module.provideEventTracker(preferenceStore, loggingService, adjust, firebase, facebook, database,
                appmetrica, mytracker), NON_NULL);
    }

    public static AdjustEventSender c1(ServiceModule module) {
        return T(module.provideAdjustEventSender(), NON_NULL);
    }

    public static FirebaseEventSender o1(ServiceModule module, Context context) {
        return T(module.provideFirebaseEventSender(context), NON_NULL);
    }

    public static FacebookEventSender m1(ServiceModule module, Context context) {
        return T(module.provideFacebookEventSender(context), NON_NULL);
    }

    public static DatabaseEventSender j1(ServiceModule module, DeviceIdProvider deviceIdProvider) {
        return T(module.provideDatabaseEventSender(deviceIdProvider), NON_NULL);
    }

    public static AppmetricaEventSender d1(ServiceModule module) {
        return T(module.provideAppmetricaEventSender(), NON_NULL);
    }

    public static MytrackerEventSender t1(ServiceModule module) {
        return T(module.provideMytrackerEventSender(), NON_NULL);
    }

    public static PushDispatcher w1(ServiceModule module, PreferenceStore preferenceStore, LoggingService loggingService,
                                    Notifier notifier, Marker marker) {
        return T(module.providePushDispatcher(preferenceStore, loggingService, notifier, marker), NON_NULL);
    }

    public static Notifier u1(ServiceModule module, Context context) {
        return T(module.provideNotifier(context), NON_NULL);
    }

    public static Marker r1(ServiceModule module) {
        return T(module.provideMarker(), NON_NULL);
    }
}
