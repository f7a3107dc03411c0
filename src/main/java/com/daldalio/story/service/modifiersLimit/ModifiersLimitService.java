package com.daldalio.story.service.modifiersLimit;

import com.daldalio.story.data.config.modifiersLimit.ModifiersLimit;

import common.callback.ResultCallback;

/**
 * Tells whether modifiers may still be shown on this device.
 */
public interface ModifiersLimitService {
    void checkLimit(ModifiersLimit limit, ResultCallback<Boolean> onShown, ResultCallback<Exception> onError);
}
