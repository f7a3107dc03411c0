package com.daldalio.story.service.triggers;

import android.net.Uri;

import com.app.core.util.Helpers;

import com.daldalio.story.data.config.callback.CCallback;
import com.daldalio.story.data.config.event.Event;
import com.daldalio.story.data.config.property.Property;
import com.daldalio.story.data.config.push.Push;
import com.daldalio.story.data.config.webViewTriggers.UrlTrigger;
import com.daldalio.story.data.config.webViewTriggers.WebViewTriggers;
import com.daldalio.story.module.webview.WebViewView;
import com.daldalio.story.service.callback.CallbackService;

public class TriggersServiceImpl implements TriggersService {
    public final WebViewView view;
    public final CallbackService callbackService;

    public TriggersServiceImpl(WebViewView view, CallbackService callbackService) {
        this.view = view;
        this.callbackService = callbackService;
    }

    @Override
    public void setTriggers(WebViewTriggers triggers, CCallback[] callbacks, Property[] properties, Event[] events, Push[] pushes) {
        // Every trigger whose address the new URL contains runs its callback, with the URL's query
        // parameters as data.
        view.addOnUrlChangeListener(url -> {
            for (UrlTrigger trigger : triggers.urlTriggers) {
                if (url.contains(trigger.address)) {
                    callbackService.handle(trigger.callbackName, callbacks, properties, events, pushes, Helpers.queryParameters(Uri.parse(url)));
                }
            }
        });
    }
}
