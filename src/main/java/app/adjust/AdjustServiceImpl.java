/*
 * Reads the Adjust SDK's current attribution synchronously and routes it to the success or the
 * error callback, with no waiting or retry.
 */
package app.adjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

import common.callback.ResultCallback;

public class AdjustServiceImpl implements AdjustService {

    @Override
    public void requestAttribution(ResultCallback<AdjustAttribution> onAttribution, ResultCallback<Exception> onError) {
        // Runs on the caller's thread, so whichever callback is chosen has finished before this
        // method returns.
        AdjustAttribution attribution = Adjust.getAttribution();
        // Adjust has no attribution until it has heard from its server.
        if (attribution == null) onError.onResult(new Exception("No Adjust attribution yet"));
        else onAttribution.onResult(attribution);
    }
}
