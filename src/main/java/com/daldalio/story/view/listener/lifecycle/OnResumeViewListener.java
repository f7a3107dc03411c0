package com.daldalio.story.view.listener.lifecycle;

/**
 * Called when the view resumes.
 */
public interface OnResumeViewListener {
    void onResume();
}
