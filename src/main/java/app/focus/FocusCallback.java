/*
 * Callback that receives an array of focus rules to apply.
 */
package app.focus;

import com.daldalio.story.data.config.focus.Focus;

public interface FocusCallback {
    void onFocus(Focus[] foci);
}
