package com.daldalio.story.service.loggingTitle;

/**
 * Logs the page title whenever a page finishes loading once started.
 */
public interface LoggingTitleService {
    void start();
}
