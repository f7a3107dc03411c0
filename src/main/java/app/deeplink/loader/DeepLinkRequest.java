/*
 * Contract for resolving a deferred deep link, reporting a found link, no link (deny) or an error
 * through separate callbacks.
 */
package app.deeplink.loader;

import common.callback.ActionCallback;
import common.callback.ResultCallback;

import com.daldalio.story.data.deepLink.DeepLink;

public interface DeepLinkRequest {

    void resolve(ResultCallback<DeepLink> getSuccessCallback,
                 ActionCallback getDenyCallback,
                 ResultCallback<Exception> getErrorCallback);
}
