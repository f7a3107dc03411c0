package com.daldalio.story.service.loggingUri;

import com.daldalio.story.service.logging.LoggingService;

public class LoggingUriServiceImpl implements LoggingUriService {
    public final LoggingService loggingService;
    public final LoggingUriView view;

    public LoggingUriServiceImpl(LoggingService loggingService, LoggingUriView view) {
        this.loggingService = loggingService;
        this.view = view;
    }

    @Override
    public void start() {
        view.addOnUrlChangeListener(url -> loggingService.log("url " + url));
    }
}
