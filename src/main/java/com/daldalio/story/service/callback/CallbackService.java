package com.daldalio.story.service.callback;

import com.daldalio.story.data.config.callback.CCallback;
import com.daldalio.story.data.config.event.Event;
import com.daldalio.story.data.config.property.Property;
import com.daldalio.story.data.config.push.Push;

import java.util.Map;

/**
 * Runs the named callback from the supplied list; data fills the values it sends.
 */
public interface CallbackService {
    void handle(String name, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes, Map<String, String> data);
}
