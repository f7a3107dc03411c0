/*
 * Supplies Facebook install info to one of two callbacks; callers never get a direct result.
 */
package app.installinfo.facebook;

import com.daldalio.story.data.installInfo.FacebookInstallInfo;

import common.callback.ResultCallback;

public interface FacebookInfoSource {
    /**
     * Reports the Facebook deferred link as install info through onInfo, or a failure through onError.
     */
    void fetchFacebookInfo(ResultCallback<FacebookInstallInfo> onInfo, ResultCallback<Exception> onError);
}
