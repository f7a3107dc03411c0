package com.daldalio.story.view.listener.create;

/**
 * Called once the view is created and its launch data can be read.
 */
public interface OnCreateViewListener {
    void OnCreateView();
}
