package com.daldalio.story.module.webview.listener;

/**
 * Called when the back button is pressed.
 */
public interface OnButtonBackListener {
    void onClick();
}
