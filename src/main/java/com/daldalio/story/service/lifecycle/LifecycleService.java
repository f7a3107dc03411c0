package com.daldalio.story.service.lifecycle;

/**
 * Logs the view's resume, pause and destroy events once started.
 */
public interface LifecycleService {
    void start();
}
