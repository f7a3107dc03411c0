package com.daldalio.story.service.loggingTitle;

import com.simplewebinterface.listener.OnPageFinishedLoadListener;

/**
 * A view that reports finished pages and gives the current page's title.
 */
public interface LoggingTitleView {
    void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoad);
    String getTitleFromPage();
}
