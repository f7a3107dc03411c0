package app.deeplink.loader;

import app.story.core.common.util.callback.ActionCallback;
import app.story.core.common.util.callback.ResultCallback;

import com.daldalio.story.data.deepLink.DeepLink;

/**
 * Resolves a link, with separate callbacks for found, none available and failure.
 */
public interface DeepLinkRequest {

    void resolve(ResultCallback<DeepLink> getSuccessCallback,
                 ActionCallback getDenyCallback,
                 ResultCallback<Exception> getErrorCallback);
}
