package com.daldalio.story.service.loggingTitle;

import com.daldalio.story.service.logging.LoggingService;

public class LoggingTitleServiceImpl implements LoggingTitleService {
    public final LoggingTitleView view;
    public final LoggingService loggingService;

    public LoggingTitleServiceImpl(LoggingTitleView view, LoggingService loggingService) {
        this.view = view;
        this.loggingService = loggingService;
    }

    @Override
    public void start() {
        view.addOnPageFinishedLoadListener(url -> loggingService.log("title " + view.getTitleFromPage()));
    }
}
