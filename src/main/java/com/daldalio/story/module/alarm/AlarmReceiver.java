/*
 * Handles an alarm broadcast by building its own service graph by hand on each delivery, creating
 * the presenter and then firing the presenter's handler. The receiver also acts as the view: it
 * stores the incoming context and intent so that getCallbackName can read the callbackName string
 * extra later. The presenter registers itself through setOnReceiverListener while it is
 * constructed, and that is what lets the final onReceiverListener call reach it. The steps must
 * stay in this order: store the intent, build the presenter, then invoke the listener.
 */
package com.daldalio.story.module.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.core.di.alarm.AlarmComponent;
import com.app.core.di.alarm.AlarmModule;
import com.app.core.di.service.ServiceModule;
import com.app.core.module.alarm.listener.ReceiverListener;
import com.app.core.util.Helpers;
import com.daldalio.story.service.callback.CallbackService;
import app.config.loader.ConfigLoader;
import app.analytics.events.EventTracker;
import com.daldalio.story.service.logging.LoggingService;
import com.app.core.service.property.PropertyService;
import app.push.notify.PushDispatcher;
import app.storage.prefs.PreferenceStore;

public class AlarmReceiver extends BroadcastReceiver implements AlarmView {
    /**
     * Set through the members injector once onReceive has built the presenter.
     */
    public AlarmPresenter alarmPresenter;
    /**
     * Stays null until a presenter's constructor registers itself, and onReceive calls it last, so
     * it must be set before that step.
     */
    public ReceiverListener onReceiverListener;
    /**
     * Kept from the latest onReceive so that getCallbackName can read its extras.
     */
    public Intent intent;
    public Context context;

    /**
     * The platform creates receivers through a public no-argument constructor, so all setup
     * happens in onReceive.
     */
    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fields are assigned before the null checks, so a null argument is stored first and
        // then rejected with NullPointerException.
        this.context = context;
        this.intent = intent;
        if (context == null) {
            throw new NullPointerException();
        }
        if (intent == null) {
            throw new NullPointerException();
        }
        // The dependency graph is assembled by hand; the presenter registers itself as the receiver listener.
        AlarmComponent component = new AlarmComponent(new AlarmModule(), new ServiceModule(), context, intent, this);
        AlarmModule alarmModule = component.alarmModule;
        AlarmView view = component.view;
        ConfigLoader configService = Helpers.provideConfigLoader(component.serviceModule);
        PreferenceStore preferenceStore = component.preferenceStore();
        LoggingService loggingService = component.loggingService();
        ServiceModule serviceModule = component.serviceModule;
        // Property and event services each fan out to several sinks or senders built from the
        // service module; preferenceStore() and loggingService() are called again here instead of
        // reusing the locals above.
        PropertyService propertyService = Helpers.providePropertyService(serviceModule, component.preferenceStore(),
                component.loggingService(),
                Helpers.provideFirebasePropertySink(component.serviceModule, component.context),
                Helpers.provideFacebookPropertySink(component.serviceModule),
                Helpers.provideDatabasePropertySink(component.serviceModule, component.deviceIdProvider()));
        EventTracker eventService = Helpers.provideEventTracker(component.serviceModule, component.preferenceStore(),
                component.loggingService(), Helpers.provideAdjustEventSender(component.serviceModule),
                Helpers.provideFirebaseEventSender(component.serviceModule, component.context),
                Helpers.provideFacebookEventSender(component.serviceModule, component.context),
                Helpers.provideDatabaseEventSender(component.serviceModule, component.deviceIdProvider()),
                Helpers.provideAppmetricaEventSender(component.serviceModule),
                Helpers.provideMytrackerEventSender(component.serviceModule));
        PushDispatcher pushService = Helpers.providePushDispatcher(component.serviceModule, component.preferenceStore(),
                component.loggingService(), Helpers.provideNotifier(component.serviceModule, component.context),
                Helpers.provideMarker(component.serviceModule));
        // The callback service combines the property, event and push services with a condition
        // service whose country code check uses a loader backed by the preference store.
        CallbackService callbackService = Helpers.provideCallbackService(serviceModule, propertyService, eventService,
                pushService, Helpers.provideConditionService(serviceModule,
                        Helpers.provideCountryCodeConditionService(serviceModule,
                                Helpers.provideCountryCodeLoader(serviceModule, component.preferenceStore()))));
        // This check runs only after every service has been built from the component.
        if (alarmModule == null) {
            throw new NullPointerException();
        }
        // Constructing the presenter also registers it as this receiver's listener through
        // setOnReceiverListener.
        AlarmPresenter presenter = new AlarmPresenter(view, configService, preferenceStore, loggingService,
                callbackService);
        AlarmReceiver_MembersInjector.injectAlarmPresenter(this, presenter);

        // Runs the presenter's onReceiver, which loads the config and handles the callback named
        // in the intent.
        onReceiverListener.onReceiver();
    }

    @Override
    public void setOnReceiverListener(ReceiverListener onReceiverListener) {
        this.onReceiverListener = onReceiverListener;
    }

    @Override
    public String getCallbackName() {
        // Returns null when the intent has no callbackName extra.
        return intent.getStringExtra("callbackName");
    }
}
