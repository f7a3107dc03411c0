/*
 * Resolves a deferred app link through the Facebook SDK and reports the outcome through one of
 * three callbacks. Link data with a target URI yields a DeepLink built from the URI string. Link
 * data without a URI is reported as an error with an empty message, and absent link data calls the
 * deny callback.
 */
package app.deeplink.loader;

import android.content.Context;
import android.net.Uri;

import common.callback.ActionCallback;
import common.callback.ResultCallback;

import com.facebook.applinks.AppLinkData;
import com.daldalio.story.data.deepLink.DeepLink;

public class DeepLinkLoader implements DeepLinkRequest {

    public Context context;

    public DeepLinkLoader(Context context) {
        this.context = context;
    }

    @Override
    public void resolve(ResultCallback<DeepLink> getSuccessCallback,
                        ActionCallback getDenyCallback,
                        ResultCallback<Exception> getErrorCallback) {

        // The callbacks run from the SDK's completion handler, not during resolve itself.
        AppLinkData.fetchDeferredAppLinkData(context, deepLinkData -> {
            if (deepLinkData != null) {
                Uri uri = deepLinkData.getTargetUri();
                if (uri != null) {
                    getSuccessCallback.onResult(new DeepLink(uri.toString()));
                } else {
                    getErrorCallback.onResult(new Exception(""));
                }
            } else {
                // No deferred link data available
                getDenyCallback.call();
            }
        });
    }
}
