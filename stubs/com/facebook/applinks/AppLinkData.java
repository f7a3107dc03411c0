// Stand-in for Facebook's AppLinkData: answers with no deferred link unless a test sets
// deferredTargetUri.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    public static volatile Uri deferredTargetUri;
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /**
     * Calls back at once on the caller's thread; Facebook's SDK calls back later from a background
     * thread.
     */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        Uri uri = deferredTargetUri;
        completionHandler.onDeferredAppLinkDataFetched(uri == null ? null : new AppLinkData(uri));
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
