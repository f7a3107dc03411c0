package com.daldalio.story.view.listener.lifecycle;

/**
 * Called when the view pauses.
 */
public interface OnPauseViewListener {
    void onPause();
}
