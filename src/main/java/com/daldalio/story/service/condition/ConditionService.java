package com.daldalio.story.service.condition;

import com.daldalio.story.data.config.callback.Condition;

import common.callback.ResultCallback;

/**
 * Tells whether a callback's condition holds; a null condition holds.
 */
public interface ConditionService {
    void check(Condition condition, ResultCallback<Boolean> onResult, ResultCallback<Exception> onError);
}
