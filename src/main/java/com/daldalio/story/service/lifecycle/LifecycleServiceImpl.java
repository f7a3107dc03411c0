package com.daldalio.story.service.lifecycle;

import com.daldalio.story.service.logging.LoggingService;

public class LifecycleServiceImpl implements LifecycleService {
    public final LifecycleView view;
    public final LoggingService loggingService;

    public LifecycleServiceImpl(LifecycleView view, LoggingService loggingService) {
        this.view = view;
        this.loggingService = loggingService;
    }

    @Override
    public void start() {
        view.setOnResumeViewListener(() -> loggingService.log(view.getLogName() + " onResume"));
        view.setOnPauseViewListener(() -> loggingService.log(view.getLogName() + " onPause"));
        view.setOnDestroyViewListener(() -> loggingService.log(view.getLogName() + " onDestroy"));
    }
}
