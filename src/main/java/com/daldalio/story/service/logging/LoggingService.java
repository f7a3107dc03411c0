package com.daldalio.story.service.logging;

/**
 * Records one log text for this device.
 */
public interface LoggingService {
    void log(String text);
}
