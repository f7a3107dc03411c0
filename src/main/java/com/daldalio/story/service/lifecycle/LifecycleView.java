package com.daldalio.story.service.lifecycle;

import com.daldalio.story.view.listener.create.OnCreateViewListener;
import com.daldalio.story.view.listener.lifecycle.OnDestroyViewListener;
import com.daldalio.story.view.listener.lifecycle.OnPauseViewListener;
import com.daldalio.story.view.listener.lifecycle.OnResumeViewListener;

/**
 * A view whose lifecycle events can be listened to, with the name it logs under.
 */
public interface LifecycleView {
    String getLogName();
    void setOnCreateViewListener(OnCreateViewListener onCreateViewListener);
    void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener);
    void setOnPauseViewListener(OnPauseViewListener onPauseViewListener);
    void setOnResumeViewListener(OnResumeViewListener onResumeViewListener);
}
