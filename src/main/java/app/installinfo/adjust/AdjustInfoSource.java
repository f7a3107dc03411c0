/*
 * Contract for requesting Adjust attribution data, delivered as install info or as an exception.
 */
package app.installinfo.adjust;

import common.callback.ResultCallback;

import com.daldalio.story.data.installInfo.AdjustInstallInfo;

public interface AdjustInfoSource {
    void fetchAdjustInfo(ResultCallback<AdjustInstallInfo> onInfo, ResultCallback<Exception> onError);
}
