package com.daldalio.story.service.triggers;

import com.daldalio.story.data.config.callback.CCallback;
import com.daldalio.story.data.config.event.Event;
import com.daldalio.story.data.config.property.Property;
import com.daldalio.story.data.config.push.Push;
import com.daldalio.story.data.config.webViewTriggers.WebViewTriggers;

/**
 * Runs the configured callbacks when the web view reaches a trigger's address.
 */
public interface TriggersService {
    void setTriggers(WebViewTriggers triggers, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes);
}
