package app.push.notify;

import com.daldalio.story.data.config.push.Push;

import java.util.Map;

/**
 * Shows the push named pushName from the given list.
 */
public interface PushDispatcher {
    public void dispatch(String pushName, Push[] pushes, Map<String, String> parameters);
}
