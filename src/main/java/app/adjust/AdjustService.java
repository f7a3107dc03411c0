/*
 * Attribution lookup whose outcome arrives through one of two callbacks instead of a return value.
 */
package app.adjust;

import com.adjust.sdk.AdjustAttribution;

import common.callback.ResultCallback;

/**
 * Asks Adjust for this install's attribution.
 */
public interface AdjustService {
    void requestAttribution(ResultCallback<AdjustAttribution> onAttribution, ResultCallback<Exception> onError);
}
