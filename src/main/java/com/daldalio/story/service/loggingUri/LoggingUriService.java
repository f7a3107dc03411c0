package com.daldalio.story.service.loggingUri;

/**
 * Logs every URL change once started.
 */
public interface LoggingUriService {
    void start();
}
