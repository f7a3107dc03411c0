package com.daldalio.story.service.loggingUri;

import com.simplewebinterface.listener.OnUrlChangeListener;

/**
 * A view that reports each change of its URL.
 */
public interface LoggingUriView {
    void addOnUrlChangeListener(OnUrlChangeListener onUrlChange);
}
