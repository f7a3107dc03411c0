/*
 * Reacts to an alarm by loading the config, then passing the view's callback name and the config's
 * callbacks, properties, events and pushes to the callback service.
 */
package com.daldalio.story.module.alarm;

import com.app.core.module.alarm.listener.ReceiverListener;
import com.daldalio.story.service.callback.CallbackService;
import app.config.loader.ConfigLoader;
import com.daldalio.story.service.logging.LoggingService;
import app.storage.prefs.PreferenceStore;
import com.app.core.util.listener.DefaultErrorListener;

public class AlarmPresenter implements ReceiverListener {

    public AlarmView view;
    public final ConfigLoader configService;
    public final CallbackService callbackService;
    public final LoggingService loggingService;

    public AlarmPresenter(
            AlarmView view,
            ConfigLoader configService,
            PreferenceStore preferenceStore,
            LoggingService loggingService,
            CallbackService callbackService
    ) {
        this.view = view;
        // Registers itself with the view while it is being constructed, so the view's receive
        // trigger reaches this presenter without any further wiring.
        this.view.setOnReceiverListener(this);
        this.configService = configService;
        this.callbackService = callbackService;
        this.loggingService = loggingService;
    }
    @Override
    public void onReceiver() {
        // The callback name is read inside the load callback, so it comes from the view when the
        // config arrives; load errors go to the shared default error listener.
        configService.load(config -> {
            String callbackName = this.view.getCallbackName();
            callbackService.handle(callbackName, config.callbacks, config.properties, config.events, config.pushes, null);
        }, DefaultErrorListener.INSTANCE);
    }
}
