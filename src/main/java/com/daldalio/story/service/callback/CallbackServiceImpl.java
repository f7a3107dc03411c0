package com.daldalio.story.service.callback;

import app.analytics.events.EventTracker;
import app.push.notify.PushDispatcher;

import com.app.core.service.property.PropertyService;
import com.daldalio.story.data.config.callback.CCallback;
import com.daldalio.story.data.config.event.Event;
import com.daldalio.story.data.config.property.Property;
import com.daldalio.story.data.config.push.Push;
import com.daldalio.story.service.condition.ConditionService;

import java.util.Map;

/**
 * The first callback with the name runs when its condition holds: its event, its property, its
 * push, then each of its nested callbacks in turn.
 */
public class CallbackServiceImpl implements CallbackService {
    public final PropertyService propertyService;
    public final EventTracker eventTracker;
    public final PushDispatcher pushDispatcher;
    public final ConditionService conditionService;

    public CallbackServiceImpl(PropertyService propertyService, EventTracker eventTracker, PushDispatcher pushDispatcher, ConditionService conditionService) {
        this.propertyService = propertyService;
        this.eventTracker = eventTracker;
        this.pushDispatcher = pushDispatcher;
        this.conditionService = conditionService;
    }

    @Override
    public void handle(String name, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes, Map<String, String> data) {
        for (CCallback callback : callbacks) {
            if (callback.name.equals(name)) {
                conditionService.check(callback.condition, holds -> {
                    if (holds) run(callback, callbacks, properties, events, pushes, data);
                }, Throwable::printStackTrace);
                return;
            }
        }
    }

    private void run(CCallback callback, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes, Map<String, String> data) {
        if (callback.eventName != null) eventTracker.track(callback.eventName, events, data);
        if (callback.propertyName != null) propertyService.set(callback.propertyName, properties, data);
        if (callback.pushName != null) pushDispatcher.dispatch(callback.pushName, pushes, data);
        if (callback.callbackNames != null) {
            for (String callbackName : callback.callbackNames) {
                handle(callbackName, callbacks, properties, events, pushes, data);
            }
        }
    }
}
