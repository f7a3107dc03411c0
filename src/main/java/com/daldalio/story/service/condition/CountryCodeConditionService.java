package com.daldalio.story.service.condition;

import com.daldalio.story.data.config.callback.CountryCodeCondition;

import common.callback.ResultCallback;

/**
 * Tells whether this device's country passes the entries; null entries pass.
 */
public interface CountryCodeConditionService {
    void check(CountryCodeCondition[] conditions, ResultCallback<Boolean> onResult, ResultCallback<Exception> onError);
}
