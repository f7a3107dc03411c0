/*
 * Requests attribution through AdjustService and copies its network, campaign, ad group and
 * creative fields into an AdjustInstallInfo for the caller. The onError callback is handed
 * straight to requestAttribution, so failures reach the caller unchanged.
 */
package app.installinfo.adjust;

import app.adjust.AdjustService;
import common.callback.ResultCallback;

import com.daldalio.story.data.installInfo.AdjustInstallInfo;

public class AdjustInfoSourceImpl implements AdjustInfoSource {
    public final AdjustService adjust;

    public AdjustInfoSourceImpl(AdjustService adjust) {
        this.adjust = adjust;
    }

    @Override
    public void fetchAdjustInfo(ResultCallback<AdjustInstallInfo> onInfo, ResultCallback<Exception> onError) {
        adjust.requestAttribution(adjustAttribution -> {
            AdjustInstallInfo info = new AdjustInstallInfo(
                    adjustAttribution.network,
                    adjustAttribution.campaign,
                    adjustAttribution.adgroup,
                    adjustAttribution.creative
            );
            // Delivery happens inside the attribution callback, so the caller hears back only when
            // requestAttribution invokes it.
            onInfo.onResult(info);
        }, onError);
    }
}
