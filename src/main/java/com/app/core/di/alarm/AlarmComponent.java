/*
 * Hand-written dependency graph for one alarm broadcast that builds services on demand from
 * ServiceModule and checks each result for null. loggingService builds its own DeviceIdProvider,
 * so a logger and a directly requested provider are separate objects.
 */
package com.app.core.di.alarm;

import android.content.Context;
import android.content.Intent;

import app.device.DeviceIdProvider;
import app.storage.prefs.PreferenceStore;

import com.app.core.di.service.ServiceModule;
import com.daldalio.story.module.alarm.AlarmView;
import com.daldalio.story.service.logging.LoggingService;

import dagger.internal.Preconditions;

/**
 * The dependency graph of one alarm broadcast: its modules, the broadcast's context and intent, and
 * the receiving view. Each accessor builds a fresh instance.
 */
public class AlarmComponent {
    public final AlarmModule alarmModule;
    public final ServiceModule serviceModule;
    public final Context context;
    public final Intent intent;
    public final AlarmView view;

    public AlarmComponent(AlarmModule alarmModule, ServiceModule serviceModule, Context context, Intent intent, AlarmView view) {
        this.alarmModule = alarmModule;
        this.serviceModule = serviceModule;
        this.context = context;
        this.intent = intent;
        this.view = view;
    }

    public PreferenceStore preferenceStore() {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(serviceModule.providePreferenceStore(context));
    }

    public LoggingService loggingService() {
        // Builds a new DeviceIdProvider for each logger rather than sharing one with the other
        // accessors.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideLoggingService(deviceIdProvider()));
    }

    public DeviceIdProvider deviceIdProvider() {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideDeviceIdProvider(context));
    }
}
