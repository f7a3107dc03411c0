/*
 * Adapts the three outcomes of DeepLinkRequest to FacebookInstallInfo: a found link, no link
 * (wrapped as null), or an error passed through unchanged.
 */
package app.installinfo.facebook;

import app.deeplink.loader.DeepLinkRequest;

import com.daldalio.story.data.installInfo.FacebookInstallInfo;

import common.callback.ResultCallback;

public class FacebookInfoSourceImpl implements FacebookInfoSource {
    public final DeepLinkRequest deepLinkRequest;

    public FacebookInfoSourceImpl(DeepLinkRequest deepLinkRequest) {
        this.deepLinkRequest = deepLinkRequest;
    }

    @Override
    public void fetchFacebookInfo(ResultCallback<FacebookInstallInfo> onInfo, ResultCallback<Exception> onError) {
        // A deferred link makes the install inorganic; no link means organic.
        deepLinkRequest.resolve(deepLink -> onInfo.onResult(new FacebookInstallInfo(deepLink)),
                () -> onInfo.onResult(new FacebookInstallInfo(null)), onError);
    }
}
