/*
 * Contract for fetching install info from named services within a timeout, reporting through
 * callbacks.
 */
package app.install.service;

import common.callback.ResultCallback;

import com.daldalio.story.data.installInfo.InstallInfo;

public interface InstallInfoFetcher {
    void fetch(int timeoutMillis, String[] serviceNames, ResultCallback<InstallInfo> onInfo, ResultCallback<Exception> onError);
}
