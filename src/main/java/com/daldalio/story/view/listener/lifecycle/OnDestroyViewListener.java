package com.daldalio.story.view.listener.lifecycle;

/**
 * Called when the view is destroyed.
 */
public interface OnDestroyViewListener {
    void onDestroy();
}
