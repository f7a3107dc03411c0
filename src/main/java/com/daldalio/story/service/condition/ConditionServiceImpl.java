package com.daldalio.story.service.condition;

import com.daldalio.story.data.config.callback.Condition;

import common.callback.ResultCallback;

public class ConditionServiceImpl implements ConditionService {
    public final CountryCodeConditionService countryCodeConditionService;

    public ConditionServiceImpl(CountryCodeConditionService countryCodeConditionService) {
        this.countryCodeConditionService = countryCodeConditionService;
    }

    @Override
    public void check(Condition condition, ResultCallback<Boolean> onResult, ResultCallback<Exception> onError) {
        if (condition == null) onResult.onResult(true);
        else countryCodeConditionService.check(condition.countryCodeConditions, onResult, onError);
    }
}
